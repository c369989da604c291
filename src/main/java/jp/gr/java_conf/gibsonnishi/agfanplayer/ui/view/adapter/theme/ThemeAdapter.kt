/*
 * Shows a list of themes and marks the one whose theme value equals selectedTheme, which starts at
 * 0. setList replaces the contents and redraws every row. Each bind gives the row a click handler
 * that first records the clicked theme as selected and then calls the lambda from
 * setOnItemClickListener.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.theme

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.theme.ThemeEntity

class ThemeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null

    private var selectedTheme: Int = 0

    private val items: MutableList<ThemeEntity> = mutableListOf()

    fun setList(items: List<ThemeEntity>) {
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // are not seen here.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.list_item_theme,
                parent,
                false
            )

        return ThemeItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Rows are checked by theme value, not by position: with selectedTheme 2, only rows whose
        // theme is 2 bind as checked.
        if(holder is ThemeItemViewHolder) {
            holder.setBind(
                items[position],
                selectedTheme == items[position].theme
            )

            holder.setOnHolderClickListener {
                setSelectedTheme(it.theme)
                onItemClickListener?.onClick(it)
            }
        }
    }

    fun setSelectedTheme(selectedTheme: Int) {
        // There is no notify call here, so rows already on screen keep their old check until they
        // are bound again.
        this.selectedTheme = selectedTheme
    }

    fun setOnItemClickListener(onItemClick: (entity: ThemeEntity) -> Unit) {
        onItemClickListener = object : OnItemClickListener {
            override fun onClick(entity: ThemeEntity) {
                onItemClick(entity)
            }
        }
    }

    interface OnItemClickListener {
        fun onClick(entity: ThemeEntity)
    }
}
