package jp.gr.java_conf.gibsonnishi.logger.output.exception

/**
 * An error worth recording that does not stop the app.
 */
class NonFatalException(message: String) : Exception(message)
