/*
 * Binds a drawer divider row by painting its separator from the item's color resource or raw
 * color; items of any other type are ignored.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.drawer

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ItemDrawerSeparatorBinding

/**
 * Drawer設定用 Divider
 */
class DrawerSeparatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var binding: ItemDrawerSeparatorBinding? = DataBindingUtil.bind(itemView)

    fun setBind(entity: IDrawerItem) {
        if (entity.itemType == IDrawerItem.ItemType.SEPARATOR) {
            // A positive value is taken as a resource id. Zero or below falls back to the raw
            // separatorColor int, so res 0 with color 0xFF000000 paints black.
            if (entity.separatorColorRes > 0) {
                binding?.separator?.setBackgroundResource(entity.separatorColorRes)
            } else {
                binding?.separator?.setBackgroundColor(entity.separatorColor)
            }
        }
    }
}
