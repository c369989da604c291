/*
 * Feeds TimetablePagerItems to a ViewPager2 at activity level, using the activity's support
 * fragment manager and lifecycle. Each page fragment is built by the item at that position with
 * the activity's class loader. getTitleItems exposes the titles so a tab layout can label the
 * pages.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page.timetable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page.FragmentPageTitle
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page.FragmentPagerItem

class TimetablePagerItemAdapter(private val fa: FragmentActivity, private val pages: TimetablePagerItems) :
    FragmentStateAdapter(fa.supportFragmentManager, fa.lifecycle) {

    private val count: Int = pages.size

    private fun getPagerItem(position: Int): FragmentPagerItem {
        return pages.get(position)
    }

    override fun createFragment(position: Int): Fragment {
        val item = getPagerItem(position)
        return item.instantiate(fa.classLoader, fa.supportFragmentManager, position)
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    fun getTitleItems(): FragmentPageTitle = pages.titles

}
