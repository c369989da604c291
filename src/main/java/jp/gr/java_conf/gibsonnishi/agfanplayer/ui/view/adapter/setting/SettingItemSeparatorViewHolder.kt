/*
 * Holds a separator row: it binds the inflated view when constructed and is never filled with
 * data, because the adapter skips it on bind.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.setting

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ItemSettingSeparatorBinding

class SettingItemSeparatorViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    private var binding: ItemSettingSeparatorBinding? = null

    init {
        binding = DataBindingUtil.bind(itemView)
    }

}
