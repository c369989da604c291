/*
 * Callbacks that AutoClearedValue calls on the stored value as the fragment view's lifecycle
 * changes.
 */
package jp.gr.java_conf.gibsonnishi.lifecycle_ktx.autocleared

interface AutoClearedLifecycle {
    fun onCreate()

    fun onResume()

    fun onPause()

    fun onDestroy()
}
