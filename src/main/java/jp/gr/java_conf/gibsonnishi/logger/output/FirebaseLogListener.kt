/*
 * The Logger fb* methods call this contract to forward a message with an integer priority and to
 * record throwables.
 */
package jp.gr.java_conf.gibsonnishi.logger.output

interface FirebaseLogListener {
    fun onMessage(log: String, priority: Int)
    fun recordException(throwable: Throwable)
}
