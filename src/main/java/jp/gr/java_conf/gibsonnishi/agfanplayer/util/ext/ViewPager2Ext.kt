package jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

// Raises the inner RecyclerView's touch slop via reflection so a swipe must travel farther to page
@Suppress("UNCHECKED_CAST")
fun ViewPager2.reduceDragSensitivity() {
    // These private field names are looked up by string; if absent, getDeclaredField throws
    // NoSuchFieldException.
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView

    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    // Example: a slop of 8 becomes 64.
    touchSlopField.set(recyclerView, touchSlop * 8)
}
