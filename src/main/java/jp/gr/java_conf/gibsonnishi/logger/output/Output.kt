/*
 * Output receives a Context and a write flag, but neither is stored as a property, and the
 * three-argument constructor passes only the first two on. Logger.output accepts it and returns
 * Logger.
 */
package jp.gr.java_conf.gibsonnishi.logger.output

import android.content.Context
import jp.gr.java_conf.gibsonnishi.logger_preference_extension.IOPreferenceDataStore

class Output(context: Context, isWrite: Boolean) {
    constructor(context: Context, isWrite: Boolean, useCrashHandling: Boolean): this(context, isWrite)

    /**
     * Accepts null and returns this same instance, so calls can be chained.
     */
    fun addPreferenceDataStore(dataStore: IOPreferenceDataStore?) = this
}
