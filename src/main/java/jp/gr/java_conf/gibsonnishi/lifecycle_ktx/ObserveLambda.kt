/*
 * Function wrapper that forwards each value, null included, to the lambda.
 */
package jp.gr.java_conf.gibsonnishi.lifecycle_ktx

private class ObserveLambda<T>(private val observer: (T?) -> Unit) : (T?) -> Unit {
    override fun invoke(value: T?) {
        observer.invoke(value)
    }
}
