/*
 * Base for pager pages, keeping an optional title, a width and the argument bundle.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page

import android.os.Bundle

abstract class PagerItem(
    private val title: CharSequence?,
    private val width: Float,
    val args: Bundle
) {

    companion object

}
