/*
 * Shows drawer entries (menu items, titles, separators, native ad slots and placeholder rows) in a
 * RecyclerView, and picks a view holder by each entry's item type. Ads come from a NativeAdNetwork
 * that holds three ads. initAd builds it as a nend list for ad type 100 and as an AdMob list
 * otherwise. Its callbacks update two maps keyed by number. When a slot is bound before its ad
 * exists, its position is kept so a later ready or error callback can refresh that row. Once three
 * load results are in, the time is recorded, the listener gets the results and every ad slot is
 * redrawn.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.drawer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.AdMobNativeList
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.NativeAdNetwork
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.NendNativeList
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.DrawerNativeAdItemEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.ListAdapter
import jp.gr.java_conf.gibsonnishi.logger.Logger
import java.util.concurrent.TimeUnit

class DrawerAdapter : ListAdapter<IDrawerItem, RecyclerView.ViewHolder>(differConfig) {

    companion object {
        /**
         * Items count as the same only when they are equal. Contents compare icon, id and text
         * only, so a change in any other field does not rebind the row.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<IDrawerItem>() {
            override fun areItemsTheSame(oldItem: IDrawerItem, newItem: IDrawerItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: IDrawerItem, newItem: IDrawerItem): Boolean {
                return oldItem.iconResId == newItem.iconResId
                        && oldItem.id == newItem.id
                        && oldItem.text == newItem.text
            }
        }

        private val differConfig = AsyncDifferConfig.Builder(diffCallback)
            .build()
    }

    /**
     * Stays 0 until initAd switches it. 100 means nend, both in initAd and in onBindViewHolder.
     */
    private var adType = 0L
    private var adMobNativeList: NativeAdNetwork = AdMobNativeList(3)
    private var onItemClickListener: OnItemClickListener? = null
    private var onLoadedListener: OnLoadedListener? = null
    /**
     * Wall-clock millis when the latest set of three results completed. 0 means no complete load,
     * and isAdExpired treats that as not expired.
     */
    private var previousLoadedTime = 0L

    /**
     * Load results in order of arrival, key 0 for the first. onBindViewHolder reads this map by ad
     * number, and only an entry of false marks a slot as failed.
     */
    private val nativeAdLoadedOrErrorList = mutableMapOf<Int, Boolean>()
    /**
     * Maps an ad number to the adapter position of a slot that was bound while its ad was still
     * missing.
     */
    private val loadAdReady = mutableMapOf<Int, Int>()

    /**
     * Added to the activity in initAd. On destroy it releases the ads, clears both maps and
     * removes itself.
     */
    private val defaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            destroy()
            owner.lifecycle.removeObserver(this)
        }
    }

    private fun destroy() {
        adMobNativeList.destroy()
        loadAdReady.clear()
        nativeAdLoadedOrErrorList.clear()
    }

    /**
     * For example, a load 1,800,000 ms ago counts as expired, while one 1,799,999 ms ago does not.
     */
    private fun isAdExpired(): Boolean {
        return if (previousLoadedTime == 0L) {
            false
        } else {
            val elapsedTime = System.currentTimeMillis() - previousLoadedTime
            Logger.d("elapsedTime=$elapsedTime")
            elapsedTime >= TimeUnit.MINUTES.toMillis(30)
        }
    }

    /**
     * Skipped while the network is still loading. Otherwise it rebinds every row with id 900, so
     * each slot picks up its ad or its error state.
     */
    private fun notifyItemChangedAd() {
        if (adMobNativeList.isLoading()) {
            Logger.d("notifyItemChangedAd -> isLoading")
            return
        }
        val adPosList = mutableListOf<Int>()
        // Drawer items with id 900 are native ad slots
        this.currentList.forEachIndexed { index, iDrawerItem ->
            if (iDrawerItem.id == 900) {
                adPosList.add(index)
            }
        }
        adPosList.forEach {
            notifyItemChanged(it)
        }
        adPosList.clear()
    }

    private fun setLoadedState(isSuccess: Boolean) {
        // The next key equals the number of results so far. Example: the first result goes to key
        // 0. If it is false and slot 0 was waiting, that row is refreshed to show the error.
        val size = nativeAdLoadedOrErrorList.size.takeIf { it > 0 } ?: 0
        Logger.d("loadedState index:${size}, success:$isSuccess")
        nativeAdLoadedOrErrorList[size] = isSuccess
        if (!isSuccess && loadAdReady.containsKey(size)) {
            val adIndex = loadAdReady[size]!!
            Logger.d("error index:$adIndex")
            notifyItemChanged(adIndex)
        }
        // True on the third result, and again on any later one until destroy clears the map.
        if (nativeAdLoadedOrErrorList.size >= 3) {
            previousLoadedTime = System.currentTimeMillis()
            onLoadedListener?.onLoaded(nativeAdLoadedOrErrorList)
            notifyItemChangedAd()
        }
    }

    /**
     * The item type id doubles as the viewType that onCreateViewHolder matches.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType.id
    }

    /**
     * Ignored while ads are loading. Otherwise it drops the old ads and state first, and replaces
     * the network only when the ad type differs.
     */
    fun initAd(activity: FragmentActivity, adType: Long) {
        Logger.d("initAd, native adType=$adType")
        if (adMobNativeList.isLoading()) {
            Logger.d("initAd native -> isLoading")
            return
        }
        // Clearing the maps makes the results of the new round start again at key 0.
        destroy()
        if (this.adType != adType) {
            this.adType = adType
            Logger.d("switch native adType=$adType")
            // Ad type 100 selects nend, anything else AdMob
            adMobNativeList = when (adType) {
                100L -> NendNativeList(3)
                else -> AdMobNativeList(3)
            }
        }
        Logger.d("adMobNativeList tag=${adMobNativeList.tag()}")
        // LifecycleRegistry ignores an observer that is already added, so repeated init calls
        // register it only once.
        activity.lifecycle.addObserver(defaultLifecycleObserver)

        // The first callback receives the number of a ready ad and refreshes the slot waiting for
        // it. The second receives each success or failure. The third does nothing.
        adMobNativeList.initNativeAd(activity,
            { index: Int ->
                if (loadAdReady.containsKey(index)) {
                    val adIndex = loadAdReady[index]!!
                    Logger.d("ready native index:$adIndex")
                    notifyItemChanged(adIndex)
                }
            },
            { isSuccess: Boolean ->
                setLoadedState(isSuccess)
            },
            {
            })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = getItem(position)
        // DrawerTempViewHolder matches no branch, so those rows get no binding.
        when (holder) {
            is DrawerItemViewHolder -> {
                holder.setBind(entity) {
                    onItemClickListener?.onClick(it)
                }
            }
            is DrawerTitleViewHolder -> {
                holder.setBind(entity)
            }
            is DrawerSeparatorViewHolder -> {
                holder.setBind(entity)
            }
            is DrawerNativeAdViewHolder -> {
                // The cast throws if an AD-type row holds any other entity.
                val nativeEntity = entity as DrawerNativeAdItemEntity
                // nend ads come from getNendAdNative and others from getNativeAd. Apart from that,
                // both branches behave the same.
                if (adType == 100L) {
                    val nativeAd = adMobNativeList.getNendAdNative(nativeEntity.adNumber)
                    val isAdError = (nativeAdLoadedOrErrorList[nativeEntity.adNumber] == false)
                    if (nativeAd == null) {
                        loadAdReady[nativeEntity.adNumber] = position
                    }
                    holder.setBind(nativeAd, isAdError)
                } else {
                    val nativeAd = adMobNativeList.getNativeAd(nativeEntity.adNumber)
                    val isAdError = (nativeAdLoadedOrErrorList[nativeEntity.adNumber] == false)
                    if (nativeAd == null) {
                        Logger.d("native loadAdReady:${nativeEntity.adNumber}")
                        loadAdReady[nativeEntity.adNumber] = position
                    }
                    holder.setBind(nativeAd, isAdError)
                }
            }
        }
    }

    /**
     * TEMP rows reuse the separator layout. Any unknown type id throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == IDrawerItem.ItemType.ITEM.id -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_drawer_contents, parent, false)
                DrawerItemViewHolder(view)
            }
            viewType == IDrawerItem.ItemType.TITLE.id -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_drawer_title, parent, false)
                DrawerTitleViewHolder(view)
            }
            viewType == IDrawerItem.ItemType.SEPARATOR.id -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_drawer_separator, parent, false)
                DrawerSeparatorViewHolder(view)
            }
            viewType == IDrawerItem.ItemType.AD.id -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_drawer_native_ad, parent, false)
                DrawerNativeAdViewHolder(view)
            }
            viewType == IDrawerItem.ItemType.TEMP.id -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_drawer_separator, parent, false)
                DrawerTempViewHolder(view)
            }
            else -> throw IllegalArgumentException("viewType error")
        }
    }

    fun reloadAd(
        activity: FragmentActivity,
        adType: Long,
        onLoaded: (loadedList: Map<Int, Boolean>) -> Unit
    ) {
        // Reloads only when the last full load is at least 30 minutes old or the ad type differs.
        // The new callback fires after the next three results.
        if (isAdExpired() || this.adType != adType) {
            Logger.d("reloadAd")
            // Cleared so the freshness check starts over once the new load completes.
            previousLoadedTime = 0L
            onLoadedListener = object : OnLoadedListener {
                override fun onLoaded(loadedList: Map<Int, Boolean>) {
                    onLoaded(loadedList)
                }
            }
            initAd(activity, adType)
        } else {
            Logger.d("Ad within the validity period")
        }
    }

    /**
     * Each bound item row passes its entity id to this lambda when clicked.
     */
    fun setOnItemClickListener(onClick: (id: Int) -> Unit) {
        onItemClickListener = object : OnItemClickListener {
            override fun onClick(id: Int) {
                onClick(id)
            }
        }
    }

    interface OnItemClickListener {
        fun onClick(id: Int)
    }

    interface OnLoadedListener {
        fun onLoaded(loadedList: Map<Int, Boolean>)
    }
}
