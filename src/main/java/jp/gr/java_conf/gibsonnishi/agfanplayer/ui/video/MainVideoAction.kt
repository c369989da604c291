/*
 * Defines the closed set of Flux actions for the main video screen. Each subclass carries its
 * payload in data, typed by T. Because the class is sealed, a when over these actions can cover
 * every case without an else branch, and adding a subclass makes such whens incomplete.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.DialogFragmentState
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.FinishEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.MessageEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.drawer.IDrawerItem
import jp.gr.java_conf.gibsonnishi.flux.Action

sealed class MainVideoAction<T> : Action<T> {
    /**
     * The Int payload has no meaning of its own here; the code that sends and reads it decides it.
     */
    class ChangeProvideType(override val data: Int) : MainVideoAction<Int>()
    class DialogState(override val data: DialogFragmentState) : MainVideoAction<DialogFragmentState>()
    /**
     * Several actions carry only a Boolean, so the subclass type is what tells them apart.
     */
    class EmergencyMode(override val data: Boolean) : MainVideoAction<Boolean>()
    class FetchRemoteConfig(override val data: Boolean) : MainVideoAction<Boolean>()
    class FinishActivity(override val data: FinishEntity) : MainVideoAction<FinishEntity>()
    class ForceFetchWebServicesAll(override val data: Boolean) : MainVideoAction<Boolean>()
    /**
     * The drawer items are delivered as one whole list, not one item at a time.
     */
    class LoadDrawerList(override val data: List<IDrawerItem>) : MainVideoAction<List<IDrawerItem>>()
    /**
     * Information and title both carry a plain String, and only the action type separates them.
     */
    class LoadInformation(override val data: String) : MainVideoAction<String>()
    class LoadTitle(override val data: String) : MainVideoAction<String>()
    class OnPauseActivity(override val data: Boolean) : MainVideoAction<Boolean>()
    class ShowMessage(override val data: MessageEntity) : MainVideoAction<MessageEntity>()
    class TakeScreenShot(override val data: Boolean) : MainVideoAction<Boolean>()
}
