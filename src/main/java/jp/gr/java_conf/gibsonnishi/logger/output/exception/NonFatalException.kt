package jp.gr.java_conf.gibsonnishi.logger.output.exception

/**
 * An error that the app reports (Logger.fbE) and goes on after.
 */
class NonFatalException(message: String) : Exception(message)
