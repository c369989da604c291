/*
 * Fills a switch-style setting row from an entity and reports both row taps and switch toggles to
 * one callback. The adapter calls setBind and then setOnViewHolderClickListener on each bind. The
 * click handlers read the listener field when they fire, so a listener set after setBind is still
 * used. setBind does nothing for entities whose item type is not SWITCH, which leaves the row as
 * it was last bound.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.setting

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.setting.SettingEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ItemSettingSwicthBinding

class SettingItemSwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var binding: ItemSettingSwicthBinding? = null
    private var onItemClickListener: OnViewHolderClickListener? = null

    init {
        binding = DataBindingUtil.bind(itemView)
    }

    fun setBind(entity: SettingEntity) {
        if (entity.itemType == SettingEntity.ItemType.SWITCH) {
            binding?.apply {
                detail.run {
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
                // Clearing the listener before setting isChecked keeps the state change on a
                // recycled row from firing the callback for the new entity.
                settingSwitch.setOnCheckedChangeListener(null)
                settingSwitch.isChecked = entity.isCheckedSwitch
                settingSwitch.setOnCheckedChangeListener { _, _ ->
                    onItemClickListener?.onClick(entity)
                }
                iconImage.apply {
                    // Ids of zero or below mean no icon. INVISIBLE keeps the icon's space in the
                    // layout, unlike the GONE used for an empty detail.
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
            itemView.setOnClickListener {
                onItemClickListener?.onClick(entity)
            }
        }
    }

    fun setOnViewHolderClickListener(onItemClick: (SettingEntity) -> Unit) {
        onItemClickListener = object : OnViewHolderClickListener {
            override fun onClick(entity: SettingEntity) {
                onItemClick.invoke(entity)
            }
        }
    }

    interface OnViewHolderClickListener {
        fun onClick(entity: SettingEntity)
    }
}
