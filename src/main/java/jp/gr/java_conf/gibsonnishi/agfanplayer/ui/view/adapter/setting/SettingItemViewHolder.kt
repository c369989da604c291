/*
 * Fills a plain setting row from an entity: the detail text is shown only when non-empty, the icon
 * only for a positive id, and the title text always. setBind installs a row click handler that
 * captures the bound entity, and setOnViewHolderClickListener wraps the adapter's lambda. The
 * handler reads that wrapper when a tap happens, so a tap before the wrapper is set does nothing.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.setting

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.setting.SettingEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ItemSettingContentsBinding

class SettingItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var binding: ItemSettingContentsBinding? = null
    private var onItemClickListener: OnViewHolderClickListener? = null

    init {
        binding = DataBindingUtil.bind(itemView)
    }

    fun setBind(entity: SettingEntity) {
        binding?.run {
            detail.run {
                // An empty detail collapses the view with GONE and clears any stale text left from
                // a recycled row.
                when (entity.detail.isEmpty()) {
                    true -> {
                        visibility = View.GONE
                        text = ""
                    }
                    false -> {
                        visibility = View.VISIBLE
                        text = entity.detail
                    }
                }
            }

            iconImage.apply {
                when (entity.iconImageId > 0) {
                    true -> {
                        visibility = View.VISIBLE
                        setIcon(entity.iconImageId, true)
                    }
                    false -> visibility = View.INVISIBLE
                }
            }

            text.text = entity.text
        }
        // Replaces the handler from an earlier bind so that a tap reports this entity.
        itemView.setOnClickListener {
            onItemClickListener?.onClick(entity)
        }

    }


    fun setOnViewHolderClickListener(onItemClick: (SettingEntity) -> Unit) {
        onItemClickListener = object : SettingItemViewHolder.OnViewHolderClickListener {
            override fun onClick(entity: SettingEntity) {
                onItemClick.invoke(entity)
            }
        }
    }

    interface OnViewHolderClickListener {
        fun onClick(entity: SettingEntity)
    }

}
