/*
 * Binds a drawer heading row by copying the item's text into the layout's text view.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.drawer

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ItemDrawerTitleBinding

/**
 * Drawer設定用項目
 */
class DrawerTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var binding: ItemDrawerTitleBinding? = DataBindingUtil.bind(itemView)

    fun setBind(entity: IDrawerItem) {
        // Items of any other type leave the view untouched, so a recycled row keeps its previous
        // text.
        if (entity.itemType == IDrawerItem.ItemType.TITLE) {
            binding?.text?.text = entity.text
        }
    }
}
