/*
 * Exposes the edit screen's events and display state as typed flows, each built by wrapping one
 * dispatcher action stream in an adapter flow. The dispatcher's loaded-entity stream feeds three
 * of these flows, and cacheScheduleEntity reads that stream's current value directly instead of
 * collecting it. Clearing the store also clears its action creator.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.NotificationScheduleEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.flux.Store
import kotlinx.coroutines.flow.Flow

/**
 * resourceProvider is internal so that StateEntityMessageCollector, which receives this store, can
 * format times with it.
 */
class NotificationEditStore(
    private val dispatcher: NotificationEditDispatcher,
    val actionCreator: NotificationEditActionCreator,
    internal val resourceProvider: ResourceProvider
) : Store() {
    // region Event系

    /**
     * 画面を閉じる
     */
    val eventDismiss: Flow<Boolean> = EventDismissFlow(dispatcher.onDismiss)

    /**
     * 時間編集の初期値として渡すテキスト
     */
    val eventTargetTime: Flow<String> =
        EventTargetTimeFlow(dispatcher.onLoadTargetTime)

    // endregion

    // region Flow系
    /**
     * 編集するためのテキストフィールドの文字列(通知タイミング)
     */
    val stateEditTime: Flow<String> = StateEditTimeFlow(dispatcher.onLoadEntity)

    /**
     * 登録ボタンの有効化
     */
    val stateEnableRegistrationButton: Flow<Boolean> =
        StateEnableRegistrationButtonFlow(dispatcher.onEnableRegistrationButton)

    /**
     * 通知予約の概要(番組時刻/タイトル)
     */
    val stateEntityMessage: Flow<String> = StateEntityMessageFlow(dispatcher.onLoadEntity, this)

    /**
     * 通知予約データ
     */
    val stateScheduleEntity: Flow<NotificationScheduleEntity> =
        StateScheduleEntityFlow(dispatcher.onLoadEntity)

    // endregion

    // region Cache系
    val cacheScheduleEntity: NotificationScheduleEntity? get() {
        // The held value is cast to a nullable LoadEntity, so a null value yields null and any
        // other action type throws.
        return (dispatcher.onLoadEntity.value as NotificationEditAction.LoadEntity?)?.data
    }

    // endregion


    override fun onCleared() {
        super.onCleared()
        actionCreator.onCleared()
    }
}
