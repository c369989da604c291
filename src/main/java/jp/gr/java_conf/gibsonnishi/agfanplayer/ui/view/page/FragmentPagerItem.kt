/*
 * Describes one pager page by fragment class name and argument bundle, and builds that fragment on
 * demand through the fragment manager's fragment factory. Callers create items through the of
 * factories, which default the width to 1 and the args to a new empty bundle. instantiate writes
 * the page position into the bundle before attaching it as the fragment's arguments, so the
 * fragment can read it back with getPosition.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentPagerItem private constructor(
    title: CharSequence?,
    width: Float,
    private val className: String,
    args: Bundle
) : PagerItem(title, width, args) {

    fun instantiate(classLoader: ClassLoader, fragmentManager: FragmentManager, position: Int): Fragment {
        setPosition(args, position)

        return fragmentManager.fragmentFactory.instantiate(classLoader, className).apply {
            arguments = args
        }
    }

    companion object {

        fun of(title: CharSequence, width: Float, clazz: Class<*>, args: Bundle): FragmentPagerItem {
            return FragmentPagerItem(title, width, clazz.name, args)
        }

        fun of(title: CharSequence, clazz: Class<*>): FragmentPagerItem {
            return of(title, 1f, clazz, Bundle())
        }

        fun of(title: CharSequence, clazz: Class<*>, args: Bundle): FragmentPagerItem {
            return of(title, 1f, clazz, args)
        }

        internal fun setPosition(args: Bundle, position: Int) {
            args.putInt(POSITION, position)
        }

        /**
         * Returns 0 when args is null or lacks the position key, so a fragment that was not built
         * through instantiate reads as position 0.
         */
        fun getPosition(args: Bundle?): Int {
            return when {
                hasPosition(args) -> args!!.getInt(POSITION)
                else -> 0
            }
        }

        fun hasPosition(args: Bundle?): Boolean = args != null && args.containsKey(POSITION)

        private const val POSITION = "FragmentHomePagerItem:Position"
    }

}
