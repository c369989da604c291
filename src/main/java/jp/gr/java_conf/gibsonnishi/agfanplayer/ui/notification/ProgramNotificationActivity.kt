/*
 * Shows the paged list of program notifications and the registration and repeat limits, and passes
 * every user action to the injected store's action creator. onCreate wires the adapter's row and
 * delete clicks, observes the store's limit, message and paged-list streams and the adapter's load
 * state, and then requests the limits. The store and binding are lazy, so neither is created
 * before the onCreate steps that use them. Both a back-stack listener and the restore branch hide
 * the program button while NotificationEditFragment is shown.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.paging.LoadState

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityProgramNotificationBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.notification.ProgramNotificationAdapter
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.initOftenUseLinearLayout
import jp.gr.java_conf.gibsonnishi.flux.observeLunchResumed
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider
import jp.gr.java_conf.gibsonnishi.fragment_ktx.existByTag

//番組の予約通知を一覧表示するアクティビティ
class ProgramNotificationActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var storeProvider: StoreProvider

    private val adapter = ProgramNotificationAdapter()

    /**
     * Lazy because storeProvider is only set during super.onCreate, and reading the lateinit field
     * earlier would throw.
     */
    private val store by lazy { storeProvider.get(this, ProgramNotificationStore::class) }

    /**
     * The first access calls setContentView, so the layout is inflated when recyclerView is first
     * set up, after setTheme has run.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityProgramNotificationBinding>(
            this,
            R.layout.activity_program_notification
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //テーマの設定
        store.actionCreator.setTheme(this)

        // 登録編集フラグメントが表示されている時、番組表に戻るボタンを非表示にする
        supportFragmentManager.addOnBackStackChangedListener {
            binding.buttonProgram.visibility =
                if (supportFragmentManager.existByTag("NotificationEditFragment")) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

        binding.recyclerView.initOftenUseLinearLayout()
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(
            //行のクリック動作を登録
            { entity ->
                store.actionCreator.showNotificationEditFragment(
                    R.id.notification_edit_container,
                    this@ProgramNotificationActivity,
                    entity
                )
            },
            //行の削除ボタンのクリック動作を登録
            { entity ->
                store.actionCreator.showDeleteSnackBar(
                    binding.root,
                    getString(R.string.delete_notifi),
                    entity
                )
            }
        )

        //番組表ボタンのクリックリスナー
        binding.buttonProgram.setOnClickListener {
            store.actionCreator.showProgramActivity(this)
        }

        /* 登録可能数と繰り返し可能数を表示 */
        store.registrationLimit.observeLunchResumed(this) {
            binding.maxCount.text = it
        }
        store.repeatLimit.observeLunchResumed(this) {
            binding.maxRepeat.text = it
        }

        store.registrationMessage.observeLunchResumed(this) { message ->
            store.actionCreator.showSnackBar(binding.root, message)
        }

        /* 読み込み状態のリスナー */
        adapter.loadStateFlow.observeLunchResumed(this) { loadState ->
            val isListEmpty = loadState.refresh is LoadState.NotLoading
                    && loadState.append.endOfPaginationReached
                    && adapter.itemCount == 0

            // 番組が0件の時、リストの上に注意書きを表示
            binding.emptyLayout.isVisible = isListEmpty
        }

        /* RoomのDBから取得したデータをリストに流す */
        store.loadPagedList.observeLunchResumed(this) {
            adapter.submitData(it)
        }

        //通知の登録可能数と繰り返し登録可能数の最大値を取得
        store.actionCreator.fetchNotifyLimit()

        if (savedInstanceState == null) {
            //起動時はバックスタックのゴーストを残さない
            store.actionCreator.ghostClear()
        } else {
            // The listener is added after super.onCreate has restored the back stack, so it does
            // not run for that restore, and the button is set from the current fragments here.
            binding.buttonProgram.isVisible =
                !supportFragmentManager.existByTag("NotificationEditFragment")
        }
    }

    companion object {
        /**
         * SINGLE_TOP reuses the activity when it is already on top instead of starting another
         * copy.
         */
        fun intent(activity: Activity): Intent = Intent(activity, ProgramNotificationActivity::class.java).run {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }
}
