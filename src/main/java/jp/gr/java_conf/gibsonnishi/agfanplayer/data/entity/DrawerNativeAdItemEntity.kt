package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.drawer.IDrawerItem

/**
 * A native ad slot in the drawer. adNumber picks the ad: 0 top, 1 middle, 2 bottom.
 */
data class DrawerNativeAdItemEntity(val adNumber: Int) : IDrawerItem {
    override val id: Int = 0
    override val itemType: IDrawerItem.ItemType = IDrawerItem.ItemType.AD
    override val text: String = ""
    override val iconResId: Int = 0
    override val separatorColor: Int = 0
    override val separatorColorRes: Int = 0

    class Builder(private val adNumber: Int) {
        fun build() = DrawerNativeAdItemEntity(adNumber)
    }
}
