/*
 * A standalone (Boolean) -> Unit visibility callback with the controller's inline logic: on a
 * changed value it updates isSystemVisibility, then notifies the listener.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business

import jp.gr.java_conf.gibsonnishi.logger.Logger

private class SystemUiVisibleChange(
    private val controller: SystemUiController
) : (Boolean) -> Unit {
    override fun invoke(newVisible: Boolean) {
        if (controller.isSystemVisibility != newVisible) {
            Logger.d("systemUiVisibleChange [change]:$newVisible")
            controller.isSystemVisibility = newVisible
            controller.onVisibilityChangeListener?.onChanged(newVisible)
        }
    }
}
