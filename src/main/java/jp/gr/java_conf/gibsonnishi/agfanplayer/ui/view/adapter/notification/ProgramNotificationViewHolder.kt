/*
 * Binds one notification schedule to a data-bound list row. The row shows the title, the time in
 * Tokyo (plus the local time when the device uses another zone), a 1-based row number, the margin
 * in minutes and icons for the dialog, tone and repeat options. Delete and row taps go through a
 * listener that the adapter sets right after setBind. The click handlers read that listener at tap
 * time, so the order of the two calls does not matter.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.notification

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.NotificationScheduleEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ListItemNotificationBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.TimeZoneUtil
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.timeZone

class ProgramNotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Both formats share one pattern and differ in locale and zone. The same instant prints as
     * Tokyo wall time here and as device wall time below.
     */
    private val jpFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.JAPANESE)
            .timeZone(TimeZoneUtil.tokyo)

    private val localFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
            .timeZone(TimeZone.getDefault())

    private val onItemDeleteStub: (entity: NotificationScheduleEntity) -> Unit = {}
    private val onItemClickStub: (entity: NotificationScheduleEntity) -> Unit = {}

    /**
     * If binding yields null, setBind skips every field and sets only the row click.
     */
    private var binding: ListItemNotificationBinding? = DataBindingUtil.bind(itemView)
    private var onHolderItemClickListener: OnHolderItemClickListener? = null

    // Shows Tokyo time only when the device is in Tokyo's zone, otherwise both times
    private fun timeFormat(time: Long): String {
        return if (TimeZone.getDefault().id == TimeZoneUtil.tokyo.id) jpFormat.format(time)
        else {
            // On a device in another zone the result has two lines, Tokyo first, each prefixed by
            // its zone's display name.
            val tokyo = "${TimeZoneUtil.tokyo.displayName}:${jpFormat.format(time)}"
            val local = "${TimeZone.getDefault().displayName}:${localFormat.format(time)}"
            "$tokyo\n$local"
        }
    }

    fun setBind(entity: NotificationScheduleEntity) {
        binding?.let { binding ->
            val position = bindingAdapterPosition + 1
            binding.title.setHtml(entity.title)
            binding.date.text = timeFormat(entity.time)
            binding.leftNumber.text = "$position"
            // timeMargin is in milliseconds and is shown in minutes, so 300000 becomes 5.
            binding.ignitionMargin.text = itemView.context.getString(
                R.string.item_notification_ignition_margin,
                entity.timeMargin / 1000 / 60
            )

            binding.optionDialog.visibility = if (entity.dialog) View.VISIBLE else View.GONE
            binding.optionTone.visibility = if (entity.tone) View.VISIBLE else View.GONE
            binding.optionRepeat.visibility = if (entity.repeat) View.VISIBLE else View.GONE

            binding.delete.setOnClickListener { onHolderItemClickListener?.onDelete(entity) }
        }
        itemView.setOnClickListener { onHolderItemClickListener?.onItemClick(entity) }
    }

    fun setOnItemHolderClickListener(
        onItemDelete: (entity: NotificationScheduleEntity) -> Unit,
        onItemClick: (entity: NotificationScheduleEntity) -> Unit
    ) {
        onHolderItemClickListener = object : OnHolderItemClickListener {
            override fun onDelete(entity: NotificationScheduleEntity) = onItemDelete(entity)
            override fun onItemClick(entity: NotificationScheduleEntity) = onItemClick(entity)
        }
    }

    interface OnHolderItemClickListener {
        fun onDelete(entity: NotificationScheduleEntity)
        fun onItemClick(entity: NotificationScheduleEntity)
    }
}
