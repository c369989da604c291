/*
 * Builds the list of web pages shown in a pager, each one backed by WebPageFragment. The
 * four-argument add records the title in titles and packs the url and two button labels into a
 * bundle under fixed keys. The single-argument add appends an item without touching titles, so
 * titles and items can differ in length. create returns the same instance the Creator keeps
 * filling.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page.setup

import android.os.Bundle

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup.WebPageFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page.FragmentPageTitle
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page.FragmentPagerItem
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page.PagerItems

class WebPagerItems : PagerItems<FragmentPagerItem>() {

    companion object {
        fun with(): Creator = Creator()

        class Creator {

            private val items = WebPagerItems()

            fun add(title: CharSequence, url: String, buttonLeftText: String, buttonRightText: String): Creator {
                items.titles.add(title)

                val bundle = Bundle()
                    .apply {
                        putString("url.key", url)
                        putString("custom_button_left.key", buttonLeftText)
                        putString("custom_button_right.key", buttonRightText)
                    }

                return add(FragmentPagerItem.of(title, WebPageFragment::class.java, bundle))
            }

            fun add(item: FragmentPagerItem): Creator {
                items.add(item)
                return this
            }

            fun create(): WebPagerItems = items

        }
    }

    val titles = FragmentPageTitle()

}
