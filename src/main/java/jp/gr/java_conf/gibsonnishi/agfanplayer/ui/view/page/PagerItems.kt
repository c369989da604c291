/*
 * Base list type for pager items. Each override here only forwards to ArrayList, so it behaves as
 * a plain mutable list; the shown subclasses add a title list alongside it.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page

abstract class PagerItems<T : PagerItem> : ArrayList<T>() {

    override val size: Int
        get() {
            return super.size
        }

    override fun contains(element: T): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: T): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: T): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: T): Boolean {
        return super.remove(element)
    }

}
