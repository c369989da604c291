/*
 * Shows a paged list of DailyProgramEntity rows by creating a ProgramViewHolder for each row and
 * filling it from the entity at that position. Clicks go from the holder's lambdas to the single
 * OnItemClickListener held here, which setAdapterListener builds from two caller lambdas. The
 * holder reads that field only when a click happens, so the listener can be set before or after
 * rows are bound.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.program

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.DailyProgramEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.HeaderPagedListAdapter

class ProgramPagedAdapter : HeaderPagedListAdapter<DailyProgramEntity, RecyclerView.ViewHolder>(diffCallback) {

    interface OnItemClickListener {
        fun onItemClick(entity: DailyProgramEntity)
        fun onLinkClick(uri: Uri)
    }

    /**
     * Null until setAdapterListener runs, and while it is null the safe calls below drop row and
     * link clicks.
     */
    private var onItemClickListener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position with no item, or a holder that isn't a ProgramViewHolder, leaves the row as
        // it is.
        val entity = getItem(position) ?: return
        val viewHolder = holder as? ProgramViewHolder ?: return

        viewHolder.setBind(entity)
        viewHolder.setOnHolderItemClickListener({
            onItemClickListener?.onItemClick(it)
        }, {
            onItemClickListener?.onLinkClick(it)
        })
    }

    /**
     * viewType is ignored, so every row inflates list_item_program.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_program, parent, false)
        return ProgramViewHolder(view)
    }

    /**
     * Replaces any earlier listener. Each call wraps the two lambdas so onBindViewHolder can
     * forward clicks through one interface.
     */
    fun setAdapterListener(onItemClick: (DailyProgramEntity) -> Unit, onLinkClick: (Uri) -> Unit) {
        onItemClickListener = object : OnItemClickListener {
            override fun onItemClick(entity: DailyProgramEntity) {
                onItemClick.invoke(entity)
            }

            override fun onLinkClick(uri: Uri) {
                onLinkClick.invoke(uri)
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<DailyProgramEntity>() {
            override fun areItemsTheSame(oldItem: DailyProgramEntity, newItem: DailyProgramEntity): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: DailyProgramEntity, newItem: DailyProgramEntity): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
