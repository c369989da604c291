/*
 * An abstract IOPreferenceDataStore that keeps the private name passed to its constructor.
 */
package jp.gr.java_conf.gibsonnishi.logger_preference_extension

abstract class LogOutputDataStore(private val name: String) : IOPreferenceDataStore {

}
