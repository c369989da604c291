/*
 * Shows notification schedules in a paged RecyclerView list. It inflates one notification row per
 * item and hands the binding to ProgramNotificationViewHolder. Click and delete callbacks
 * registered through setOnItemClickListener are kept in a single listener field. Every holder
 * forwards its taps through that field, so all rows follow the most recent registration. The
 * companion diff callback decides which rows DiffUtil treats as the same item and which need
 * redrawing.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.notification

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.NotificationScheduleEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.HeaderPagedListAdapter

class ProgramNotificationAdapter :
    HeaderPagedListAdapter<NotificationScheduleEntity, RecyclerView.ViewHolder>(diffCallback) {

    private var onItemClickListener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Paged items can be null placeholders. Those, and holders of any other type, are left
        // unbound.
        getItem(position)?.let { item ->
            if (holder !is ProgramNotificationViewHolder) return@let
            holder.setBind(item)
            // The lambdas read onItemClickListener when a row is tapped, not when it is bound. A
            // listener set after binding still receives the clicks, and with none set, taps do
            // nothing.
            holder.setOnItemHolderClickListener(
                onItemDelete = { onItemClickListener?.onDelete(it) },
                onItemClick = { onItemClickListener?.onItemClick(it) }
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_notification,
            parent,
            false
        )

        return ProgramNotificationViewHolder(view)
    }

    fun setOnItemClickListener(
        onItemClick: (entity: NotificationScheduleEntity) -> Unit,
        onDelete: (entity: NotificationScheduleEntity) -> Unit
    ) {
        this.onItemClickListener = object : OnItemClickListener {
            override fun onItemClick(entity: NotificationScheduleEntity) = onItemClick(entity)
            override fun onDelete(entity: NotificationScheduleEntity) = onDelete(entity)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(entity: NotificationScheduleEntity)
        fun onDelete(entity: NotificationScheduleEntity)
    }

    companion object {
        /**
         * Two items count as the same only when they are equal as whole objects. Once matched, a
         * row is redrawn when id, dialog, repeat or timeMargin differ.
         */
        private val diffCallback =
            object : DiffUtil.ItemCallback<NotificationScheduleEntity>() {
                override fun areItemsTheSame(
                    oldItem: NotificationScheduleEntity,
                    newItem: NotificationScheduleEntity
                ): Boolean = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: NotificationScheduleEntity,
                    newItem: NotificationScheduleEntity
                ): Boolean {
                    return oldItem.id == newItem.id &&
                            oldItem.dialog == newItem.dialog &&
                            oldItem.repeat == newItem.repeat &&
                            oldItem.timeMargin == newItem.timeMargin
                }
            }
    }
}
