/*
 * Binds a drawer menu row through data binding: the text, an icon shown only when its resource id
 * is positive, and a click that reports the entry's id. An entity of any other item type is
 * ignored and leaves the row and its click listener untouched.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.drawer

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ItemDrawerContentsBinding

class DrawerItemViewHolder
    (itemView: View) : RecyclerView.ViewHolder(itemView) {
    // Null if the view has no binding. Then setBind only sets the click listener.
    private var binding: ItemDrawerContentsBinding? = DataBindingUtil.bind(itemView)

    fun setBind(entity: IDrawerItem, onItemClick: (id: Int) -> Unit) {
        if (entity.itemType != IDrawerItem.ItemType.ITEM) {
            return
        }
        binding?.let {
            it.text.setText(entity.text)
            it.iconImage.visibility = when {
                entity.iconResId > 0 -> {
                    View.VISIBLE
                }
                else -> View.GONE
            }
            if (entity.iconResId > 0) {
                it.iconImage.setIcon(entity.iconResId, true)
            }
        }
        itemView.setOnClickListener {
            onItemClick(entity.id)
        }
    }
}
