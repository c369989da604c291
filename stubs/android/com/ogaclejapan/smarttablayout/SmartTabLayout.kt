// A stand-in for SmartTabLayout (the served smarttablayout 2.0.0 works with ViewPager v1 only): a
// scrollable row with one tab (TextView) per page title that follows a ViewPager2. Tapping a tab
// selects its page; a page change selects its tab.
package com.ogaclejapan.smarttablayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * This stub reads none of the library's stl_ layout attributes and draws no tab indicator. A
 * selected tab differs from the rest only by full opacity against 0.5.
 */
class SmartTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    private val tabStrip = LinearLayout(context).also { addView(it) }
    private var viewPager: ViewPager2? = null
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    private val tabSelector = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            for (i in 0 until tabStrip.childCount) tabStrip.getChildAt(i).apply {
                isSelected = i == position
                alpha = if (isSelected) 1f else 0.5f
            }
            tabStrip.getChildAt(position)?.let { smoothScrollTo(it.left - (width - it.width) / 2, 0) }
        }
    }

    fun setViewPager(viewPager: ViewPager2, adapter: RecyclerView.Adapter<*>, items: TabTitleProvider) {
        this.viewPager?.unregisterOnPageChangeCallback(tabSelector)
        this.viewPager = viewPager
        tabStrip.removeAllViews()
        for (position in 0 until adapter.itemCount) {
            tabStrip.addView(TextView(context).apply {
                text = items.getPageTitle(position)
                gravity = Gravity.CENTER
                val padding = (16 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding / 2, padding, padding / 2)
                setOnClickListener { viewPager.currentItem = position }
            })
        }
        viewPager.registerOnPageChangeCallback(tabSelector)
        tabSelector.onPageSelected(viewPager.currentItem)
    }

    fun setOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback?) {
        onPageChangeCallback?.let { viewPager?.unregisterOnPageChangeCallback(it) }
        onPageChangeCallback = callback
        callback?.let { viewPager?.registerOnPageChangeCallback(it) }
    }
}
