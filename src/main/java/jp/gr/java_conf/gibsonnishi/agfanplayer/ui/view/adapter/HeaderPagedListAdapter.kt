/*
 * Gives subclasses a PagingDataAdapter base with no added members, so paged item lists are diffed
 * with the supplied callback.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class HeaderPagedListAdapter<T : Any, VH : RecyclerView.ViewHolder>
    (diffCallback: DiffUtil.ItemCallback<T>) : PagingDataAdapter<T, VH>(diffCallback)
