/*
 * Declares a singleton object with no members, state or behavior.
 */
package jp.gr.java_conf.gibsonnishi.logger

object LoggerViewerIntent {

}
