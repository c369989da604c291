/*
 * Builds the seven timetable pages, one TimetableFragment per day title read from string
 * resources. Order matters here: the TimetablePagerItems constructor fills titles first, and only
 * then does the Creator's init walk those titles and add one item each. As a result, the item at
 * position n carries title n. Calling the constructor directly, without Creator, yields the titles
 * but an empty item list.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page.timetable

import android.content.Context

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable.TimetableFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page.FragmentPageTitle
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page.FragmentPagerItem
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page.PagerItems

class TimetablePagerItems(context: Context) : PagerItems<FragmentPagerItem>() {

    companion object {
        fun with(context: Context): Creator = Creator(context)

        class Creator(context: Context) {

            private val items = TimetablePagerItems(context)

            fun create(): TimetablePagerItems = items

            // One timetable page per title
            init {
                items.titles.item.forEach { title ->
                    items.add(FragmentPagerItem.of(title, TimetableFragment::class.java))
                }
            }

        }
    }

    /**
     * Declared above the init block that fills it, since Kotlin runs property initializers and
     * init blocks in source order.
     */
    val titles = FragmentPageTitle()
    init {
        titles.add(context.getString(R.string.timetable_title_first_day))
        titles.add(context.getString(R.string.timetable_title_second_day))
        titles.add(context.getString(R.string.timetable_title_third_day))
        titles.add(context.getString(R.string.timetable_title_forth_day))
        titles.add(context.getString(R.string.timetable_title_fifth_day))
        titles.add(context.getString(R.string.timetable_title_sixth_day))
        titles.add(context.getString(R.string.timetable_title_seventh_day))
    }


}
