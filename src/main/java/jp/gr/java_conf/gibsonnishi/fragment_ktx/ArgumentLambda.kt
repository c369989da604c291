/*
 * Reads one key from a fragment's arguments when invoked; requireArguments throws if the fragment
 * has none.
 */
package jp.gr.java_conf.gibsonnishi.fragment_ktx

import android.os.Build
import androidx.fragment.app.Fragment

@Suppress("UNUSED_VARIABLE")
private class ArgumentLambda(
    private val key: String,
    private val thisArgument: Fragment
) : Function0<Any?> {
    override fun invoke(): Any? {
        val sdkInt = Build.VERSION.SDK_INT
        return thisArgument.requireArguments().get(key)
    }
}
