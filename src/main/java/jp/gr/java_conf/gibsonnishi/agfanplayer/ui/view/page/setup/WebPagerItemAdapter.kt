/*
 * Feeds a WebPagerItems list to a ViewPager2 as child fragments of the hosting fragment.
 * createFragment looks up the item at the position and has it instantiate its fragment through the
 * host's child fragment manager, using the host's class loader. Titles come from the list's
 * FragmentPageTitle.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page.setup

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page.FragmentPageTitle
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page.FragmentPagerItem

class WebPagerItemAdapter(private val fragment: Fragment, private val pages: WebPagerItems) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    /**
     * Read once at construction, unlike getItemCount, so items added to pages later do not show up
     * here.
     */
    val count: Int = pages.size
    val titleItems: FragmentPageTitle = pages.titles

    private fun getPagerItem(position: Int): FragmentPagerItem {
        return pages.get(position)
    }

    override fun createFragment(position: Int): Fragment {
        val item = getPagerItem(position)
        return item.instantiate(fragment.requireContext().classLoader, fragment.childFragmentManager, position)
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    /**
     * Returns an empty string instead of throwing when no title exists at the position: for
     * example, with 2 titles and position 2, the size check catches it.
     */
    fun pageTitle(position: Int): String {
        return if (pages.titles.item.isEmpty()) {
            ""
        } else if (pages.titles.item.size <= position) {
            ""
        } else {
            pages.titles.getPageTitle(position).toString()
        }
    }

}
