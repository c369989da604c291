/*
 * Holds tab titles in the order they were added and hands the title at a tab position to the tab
 * layout; a position past the end throws.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page

import com.ogaclejapan.smarttablayout.TabTitleProvider

class FragmentPageTitle : TabTitleProvider {

    val item: MutableList<CharSequence> = mutableListOf()

    fun add(title: CharSequence) {
        item.add(title)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return item[position]
    }

}
