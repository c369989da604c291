/*
 * Subtype of AutoClearedLifecycle that adds no callbacks of its own.
 */
package jp.gr.java_conf.gibsonnishi.lifecycle_ktx.autocleared

interface AutoClearedDestroyEvent : AutoClearedLifecycle
