/*
 * Holds a drawer row built from the settings separator layout, with its separator hidden on
 * creation; the row has no bind method.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.drawer

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ItemSettingSeparatorBinding

class DrawerTempViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var binding: ItemSettingSeparatorBinding? = DataBindingUtil.bind(itemView)

    init {
        binding?.separator?.visibility = View.GONE
    }
}
