/*
 * Wraps an AsyncListDiffer in a RecyclerView adapter, so subclasses hand whole lists to submitList
 * and the differ works out the changes on the config's background executor. It reports inserts,
 * removals, moves and changes through a local ListUpdateCallback to an AdapterListUpdateCallback,
 * which issues the matching notify calls on this adapter. getItem, getItemCount and currentList
 * all read the differ's current list, so a submitted list shows there only once its diff has been
 * applied.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

abstract class ListAdapter<T, VH : RecyclerView.ViewHolder>(config: AsyncDifferConfig<T>)
    : RecyclerView.Adapter<VH>() {

    private var mDiffer: AsyncListDiffer<T>
    /**
     * Built on first use, which comes only when the differ reports an update; it turns each update
     * into the adapter's notifyItem calls.
     */
    private val adapterListUpdateCallback: AdapterListUpdateCallback by lazy {
        AdapterListUpdateCallback(this)
    }
    private val listUpdateCallback = object : ListUpdateCallback {
        override fun onChanged(position: Int, count: Int, payload: Any?) {
            adapterListUpdateCallback.onChanged(position, count, payload)
        }

        override fun onInserted(position: Int, count: Int) {
            adapterListUpdateCallback.onInserted(position, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            adapterListUpdateCallback.onMoved(fromPosition, toPosition)
        }

        override fun onRemoved(position: Int, count: Int) {
            adapterListUpdateCallback.onRemoved(position, count)
        }
    }

    init {
        // Runs after listUpdateCallback is initialized above, since the differ needs that
        // callback.
        mDiffer = AsyncListDiffer(listUpdateCallback, config)
    }

    protected fun getItem(position: Int): T {
        return mDiffer.currentList[position]
    }

    override fun getItemCount(): Int {
        return mDiffer.currentList.size
    }

    /**
     * Returns at once. If the list is the same instance as the current one, the differ does
     * nothing, so pass a new list after changing items.
     */
    fun submitList(list: List<T>) {
        mDiffer.submitList(list)
    }

    val currentList: List<T>
        get() = mDiffer.currentList
}
