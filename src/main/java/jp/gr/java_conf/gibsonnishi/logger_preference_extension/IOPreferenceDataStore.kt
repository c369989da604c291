/*
 * An interface with no members, which Output.addPreferenceDataStore accepts and LogOutputDataStore
 * implements.
 */
package jp.gr.java_conf.gibsonnishi.logger_preference_extension

interface IOPreferenceDataStore {


}
