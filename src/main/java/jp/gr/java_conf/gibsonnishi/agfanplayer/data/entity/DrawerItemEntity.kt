/*
 * Immutable drawer row data with a builder. item(), title() and separator() fix the row type, and
 * the builder sets the rest; separatorColorRes keeps its default of 0.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.drawer.IDrawerItem

/**
 * An item, title or separator row of the drawer. Unset values stay 0 or empty.
 */
data class DrawerItemEntity(
    override val id: Int,
    override val itemType: IDrawerItem.ItemType,
    override val text: String,
    override val iconResId: Int,
    override val separatorColor: Int,
    override val separatorColorRes: Int = 0
) : IDrawerItem {

    /**
     * Unset fields keep 0 or an empty string. For example, separator().separatorColor(c).build()
     * gives id 0, text "" and iconResId 0.
     */
    class Builder(private val itemType: IDrawerItem.ItemType) {
        private var id = 0
        private var text = ""
        private var iconResId = 0
        private var separatorColor = 0

        fun id(id: Int) = apply { this.id = id }

        fun text(text: String) = apply { this.text = text }

        fun iconImageId(resId: Int) = apply { this.iconResId = resId }

        fun separatorColor(color: Int) = apply { this.separatorColor = color }

        /**
         * build() passes only five values, so rows made here always have separatorColorRes 0.
         */
        fun build() = DrawerItemEntity(id, itemType, text, iconResId, separatorColor)
    }

    companion object {
        fun item() = Builder(IDrawerItem.ItemType.ITEM)

        fun title() = Builder(IDrawerItem.ItemType.TITLE)

        fun separator() = Builder(IDrawerItem.ItemType.SEPARATOR)
    }
}
