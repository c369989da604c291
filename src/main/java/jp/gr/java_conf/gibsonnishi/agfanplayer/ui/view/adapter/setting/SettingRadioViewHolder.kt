/*
 * Binds one setting row: text, an optional detail line and a radio button whose checked state
 * comes only from the value passed to setBind. Clicks on the button or on the row pass the entity
 * and that bound flag to the lambda given through setOnViewHolderClickListener. The lambda is read
 * when the click happens, so it may be set before or after binding.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.setting

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.setting.SettingRadioEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ItemSettingRadioBinding
import jp.gr.java_conf.gibsonnishi.android_view_ktx.setSafeClickListener

class SettingRadioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var onViewHolderClickListener: OnViewHolderClickListener? = null

    private var binding: ItemSettingRadioBinding? = DataBindingUtil.bind(itemView)

    fun setBind(
        entity: SettingRadioEntity,
        isChecked: Boolean
    ) {

        binding?.let {

            // An empty detail hides the line and clears its text, so a recycled row shows nothing
            // left over from its previous item.
            if (entity.detail.isEmpty()) {
                it.detail.visibility = View.GONE
                it.detail.text = ""
            } else {
                it.detail.visibility = View.VISIBLE
                it.detail.text = entity.detail
            }

            it.text.text = entity.text

            it.settingRadio.setSafeClickListener {
                // Puts the button back to the bound state, so a tap does not change it by itself;
                // the listener decides what happens next.
                setSelectedChanged(isChecked)
                onViewHolderClickListener?.onClick(entity, isChecked)
            }
        }

        itemView.setSafeClickListener {
            onViewHolderClickListener?.onClick(entity, isChecked)
        }

        setSelectedChanged(isChecked)
    }

    private fun setSelectedChanged(isSelected: Boolean) {

        binding?.settingRadio?.isChecked = isSelected
    }

    fun setOnViewHolderClickListener(onItemClick: (entity: SettingRadioEntity, isChecked: Boolean) -> Unit) {
        onViewHolderClickListener = object : OnViewHolderClickListener {
            override fun onClick(entity: SettingRadioEntity, isChecked: Boolean) {
                onItemClick(entity, isChecked)
            }
        }
    }

    interface OnViewHolderClickListener {
        fun onClick(entity: SettingRadioEntity, isChecked: Boolean)
    }
}
