/*
 * Shows a single-choice list of radio entities and keeps track of one selected row. selectIndex
 * holds the chosen entity's index value, which comes from setSelect or from a tap. selectPosition
 * holds the adapter position of the row last bound or tapped as selected. A tap moves the
 * selection, redraws the previously selected position and the tapped one, and then tells the
 * listener.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.setting

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.setting.SettingRadioEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.ListAdapter

/**
 * ListAdapter for SettingRadio
 * @property onItemClickListener RecyclerView Item Click Listener
 * @property selectIndex Default Selected Index of SettingRadioEntity
 * @property selectPosition Current Viewholder Position
 */
class SettingRadioAdapter : ListAdapter<SettingRadioEntity, RecyclerView.ViewHolder>(differConfig) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SettingRadioEntity>() {
            override fun areItemsTheSame(
                oldEntity: SettingRadioEntity,
                newEntity: SettingRadioEntity
            ) = oldEntity == newEntity

            override fun areContentsTheSame(
                oldEntity: SettingRadioEntity,
                newEntity: SettingRadioEntity
            ) = oldEntity.index == newEntity.index
        }
        private val differConfig = AsyncDifferConfig.Builder(diffCallback).build()
    }

    private var onItemClickListener: OnItemClickListener? = null
    private var selectIndex = 0
    private var selectPosition = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = getItem(position)
        when (holder) {
            is SettingRadioViewHolder -> {
                // Selection is matched by the entity's index field, not its list position. For
                // example, selectIndex 2 enables the entity whose index is 2, wherever it sits in
                // the list.
                val isEnable = (selectIndex == entity.index)
                if (isEnable) {
                    // Recording the position here lets a later tap know which row to redraw as
                    // deselected.
                    selectPosition = holder.bindingAdapterPosition
                }
                holder.setBind(entity, isEnable)
                holder.setOnViewHolderClickListener { it, _ ->
                    val previousIndex = selectPosition
                    selectPosition = holder.bindingAdapterPosition
                    selectIndex = it.index
                    notifyItemChanged(holder.bindingAdapterPosition)
                    notifyItemChanged(previousIndex)
                    onItemClickListener?.onSettingItemClick(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_setting_radio, parent, false)
        return SettingRadioViewHolder(view)
    }

    fun setOnItemClickListener(listener: SettingRadioAdapter.OnItemClickListener) {
        onItemClickListener = listener
    }

    /**
     * Stores the index without notifying the adapter, so rows already on screen keep their old
     * state until they are rebound.
     */
    fun setSelect(select: Int) {
        selectIndex = select
    }

    interface OnItemClickListener {
        fun onSettingItemClick(entity: SettingRadioEntity)
    }
}
