/*
 * Shows one theme row with its name, a check mark set from the caller's flag and a background
 * taken from the theme's sampleColor. Clicks on the row go to the lambda set through
 * setOnHolderClickListener, which is read when the click happens.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.theme

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.theme.ThemeEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ListItemThemeBinding

class ThemeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var onHolderClickListener: OnHolderClickListener? = null

    private var binding: ListItemThemeBinding? = DataBindingUtil.bind(itemView)

    fun setBind(
        entity: ThemeEntity,
        isChecked: Boolean
    ) {
        binding?.let {
            it.text.text = entity.name
            it.check.isChecked = isChecked
        }

        // sampleColor is passed as a resource id, so it must name a drawable or color resource.
        itemView.setBackgroundResource(entity.sampleColor)

        // Set again on each bind, replacing the handler left from the row's previous item.
        itemView.setOnClickListener {
            onHolderClickListener?.onClick(entity)
        }
    }

    fun setOnHolderClickListener(onItemClick: (entity: ThemeEntity) -> Unit) {
        onHolderClickListener = object : OnHolderClickListener {
            override fun onClick(entity: ThemeEntity) {
                onItemClick(entity)
            }
        }
    }

    interface OnHolderClickListener {
        fun onClick(entity: ThemeEntity)
    }
}
