/*
 * Two entry points that build an AutoClearedValue bound to a fragment. The second takes the JVM
 * name autoClearedOf for Java callers.
 */
@file:JvmName("AutoClearedValueKt")

package jp.gr.java_conf.gibsonnishi.lifecycle_ktx.autocleared

import androidx.fragment.app.Fragment

fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> {
    return AutoClearedValue(this)
}

/**
 * Same as [autoCleared], for the given fragment.
 */
@JvmName("autoClearedOf")
fun <T : Any> autoCleared(fragment: Fragment): AutoClearedValue<T> = AutoClearedValue(fragment)
