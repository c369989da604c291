/*
 * Plugs ErrorHandlingCall into Retrofit: for service methods returning Call<X>, get builds an
 * Adapter that reports X as the body type and wraps each created call. For other return types it
 * returns null, so Retrofit asks the next factory.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ErrorHandlingCallAdapterFactory : CallAdapter.Factory() {
    private class Adapter<T>(private val responseType: Type) : CallAdapter<T, Call<T>> {
        override fun adapt(call: Call<T>): Call<T> {
            return ErrorHandlingCall(call)
        }

        override fun responseType(): Type {
            return responseType
        }
    }

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        require(returnType is ParameterizedType) { "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>" }
        // For Call<? extends Foo> this yields Foo, the type the body converters must produce.
        val responseType: Type = getParameterUpperBound(0, returnType)
        return Adapter<Any>(responseType)
    }
}
