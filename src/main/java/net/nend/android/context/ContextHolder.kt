package net.nend.android.context

import android.content.Context
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

/**
 * This object has a internal Context for SDK use
 * We can assign the `Context` using `setContext` method
 */
object ContextHolder {

    /**
     * Held weakly so this object never keeps the Context alive; getContext returns null once it is
     * collected.
     */
    private var contextRef = WeakReference<Context?>(null)

    @JvmStatic
    fun getContext(): Context? = contextRef.get()

    @JvmStatic
    fun setContext(aliveContext: Context?) {
        contextRef = WeakReference(aliveContext)
    }
}
