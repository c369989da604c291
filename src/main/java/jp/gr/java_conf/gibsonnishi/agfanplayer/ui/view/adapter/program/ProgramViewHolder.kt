/*
 * Fills one list_item_program row from a DailyProgramEntity: linked title and personality text,
 * the time range, the movie, sound and live icons, the description and an optional image loaded by
 * Glide. Clicks on the row, the add icon, links and the image all go to one
 * OnHolderItemClickListener, which setOnHolderItemClickListener builds from two lambdas. The views
 * read that field only at click time, so setBind and the listener setter can run in either order.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.program

import android.net.Uri
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.DailyProgramEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ListItemProgramBinding

class ProgramViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var binding: ListItemProgramBinding?

    init {
        // If the view cannot be bound this stays null, and setBind then sets only the row click.
        binding = DataBindingUtil.bind(itemView)
    }

    interface OnHolderItemClickListener {
        fun onItemClick(entity: DailyProgramEntity)
        fun onLinkClick(uri: Uri)
    }

    private var onHolderItemClickListener: OnHolderItemClickListener? = null
    private val onItemClickStub: (DailyProgramEntity) -> Unit = {}
    private val onLinkClickStub: (Uri) -> Unit = {}

    /**
     * Runs on every bind and replaces each click handler with one that captures the current
     * entity, so a recycled row does not report the program it showed before.
     */
    fun setBind(entity: DailyProgramEntity) {

        binding?.apply {
            title.setHtml(entity.linkedTitle())
            title.setOnUrlClickListener { _, uri -> onHolderItemClickListener?.onLinkClick(uri) }
            personality.setHtml(entity.linkedPersonality())
            personality.setOnUrlClickListener { _, uri -> onHolderItemClickListener?.onLinkClick(uri) }
            iconAdd.setOnClickListener { onHolderItemClickListener?.onItemClick(entity) }
            // For example, start 10:00 and end 10:30 show as "10:00 - 10:30".
            startTime.text = "${entity.start} - ${entity.end}"
            iconMovie.visibility = if (entity.isMovie) View.VISIBLE else View.GONE
            // The movie and sound icons exclude each other, so exactly one of them shows.
            iconSound.visibility = if (entity.isMovie) View.GONE else View.VISIBLE
            iconLive.visibility = if (entity.isLive) View.VISIBLE else View.GONE

            description.text = entity.description

            // An empty imageUrl hides the image and removes its click handler, so a recycled row
            // cannot open the earlier program's titleLink.
            if (entity.imageUrl.isNotEmpty()) {
                image.visibility = View.VISIBLE
                image.setOnClickListener {
                    onHolderItemClickListener?.onLinkClick(Uri.parse(entity.titleLink))
                }

                Glide.with(itemView)
                        .load(entity.imageUrl)
                        .into(image)

            } else {
                image.visibility = View.GONE
                image.setOnClickListener(null)
            }

        }

        itemView.setOnClickListener { onHolderItemClickListener?.onItemClick(entity) }
    }

    fun setOnHolderItemClickListener(onItemClick: (DailyProgramEntity) -> Unit, onLinkClick: (Uri) -> Unit) {
        onHolderItemClickListener = object : OnHolderItemClickListener {
            override fun onItemClick(entity: DailyProgramEntity) {
                onItemClick.invoke(entity)
            }

            override fun onLinkClick(uri: Uri) {
                onLinkClick.invoke(uri)
            }
        }
    }
}
