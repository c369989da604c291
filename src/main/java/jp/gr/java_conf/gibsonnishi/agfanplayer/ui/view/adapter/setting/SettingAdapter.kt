/*
 * Shows a mixed list of settings entities in a RecyclerView and picks one of three row layouts for
 * each entity from its item type. getItemViewType passes the entity's ItemType id to
 * onCreateViewHolder, which maps it to a holder class. onBindViewHolder then fills that holder and
 * sends its taps to the single listener stored by setOnItemClickListener. Separator rows get no
 * data and no click handling. Each click reads the listener field when it fires, so a listener set
 * after binding still receives taps.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.setting

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.setting.SettingEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.ListAdapter

class SettingAdapter : ListAdapter<SettingEntity, RecyclerView.ViewHolder>(differConfig) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SettingEntity>() {
            override fun areItemsTheSame(
                oldEntity: SettingEntity,
                newEntity: SettingEntity
            ) = oldEntity == newEntity

            override fun areContentsTheSame(
                oldEntity: SettingEntity,
                newEntity: SettingEntity
            ) = oldEntity.id == newEntity.id
        }
        private val differConfig = AsyncDifferConfig.Builder(diffCallback).build()
    }

    private var onItemClickListener: OnItemClickListener? = null

    override fun getItemViewType(position: Int): Int {
        // The returned id must match one of the ids handled in onCreateViewHolder, or holder
        // creation throws.
        return getItem(position).itemType.id
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = getItem(position)
        when (holder) {
            is SettingItemViewHolder -> {
                holder.setBind(entity)
                // This lambda is reinstalled on every bind. The holder supplies the entity, and
                // the lambda only forwards it to whatever listener is set when the tap happens.
                holder.setOnViewHolderClickListener {
                    onItemClickListener?.onSettingItemClick(it)
                }
            }
            is SettingItemSwitchViewHolder -> {
                holder.setBind(entity)
                holder.setOnViewHolderClickListener {
                    onItemClickListener?.onSettingItemClick(it)
                }
            }
            is SettingItemSeparatorViewHolder -> {
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // These two item types share one layout and holder, so they render the same way in
            // this adapter.
            SettingEntity.ItemType.REQUEST_ACTIVITY.id, SettingEntity.ItemType.REQUEST_FRAGMENT.id -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_setting_contents, parent, false)
                SettingItemViewHolder(view)
            }
            SettingEntity.ItemType.SWITCH.id -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_setting_swicth, parent, false)
                SettingItemSwitchViewHolder(view)
            }
            SettingEntity.ItemType.SEPARATOR.id -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_setting_separator, parent, false)
                SettingItemSeparatorViewHolder(view)
            }
            else -> {
                // Any id not listed above fails here as soon as the RecyclerView asks for a holder
                // of that type.
                throw IllegalArgumentException("viewType error")
            }
        }
    }

    /**
     * Replaces any earlier listener; until one is set, row taps are ignored.
     */
    fun setOnItemClickListener(listener: SettingAdapter.OnItemClickListener) {
        onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onSettingItemClick(entity: SettingEntity)
    }
}
