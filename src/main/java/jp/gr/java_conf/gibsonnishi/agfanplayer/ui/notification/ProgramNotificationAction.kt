/*
 * Defines the three payloads the notification screen's dispatcher carries: a Long registration
 * limit, a Long repeat limit and a String result message.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification

import jp.gr.java_conf.gibsonnishi.flux.Action

sealed class ProgramNotificationAction<out T> : Action<T> {
    //通知登録可能な番組数のアクション
    class RegistrationLimit(override val data: Long) : ProgramNotificationAction<Long>()

    //リピートの上限値のアクション
    class RepeatLimit(override val data: Long) : ProgramNotificationAction<Long>()

    //登録結果のメッセージアクション
    class RegistrationMessage(override val data: String) : ProgramNotificationAction<String>()
}
