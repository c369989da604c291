/*
 * Turns dispatcher events into text for the notification screen. Limit events become localized
 * strings, and registration messages pass through unchanged. It also exposes the repository's
 * paged schedule list and clears the action creator along with the store.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.NotificationScheduleRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.flux.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProgramNotificationStore(
    dispatcher: ProgramNotificationDispatcher,
    val actionCreator: ProgramNotificationActionCreator,
    resourceProvider: ResourceProvider,
    notificationScheduleRepository: NotificationScheduleRepository
) : Store() {

    /**
     * Each event's data fills the resource's format argument when a collector receives it.
     */
    val registrationLimit: Flow<String> = dispatcher.onRegistrationLimit
        .map {
            resourceProvider.getString(R.string.program_list_registration_limit, it.data)
        }

    val repeatLimit: Flow<String> = dispatcher.onRepeatLimit
        .map {
            resourceProvider.getString(R.string.program_list_repeat_limit, it.data)
        }

    val registrationMessage: Flow<String> = dispatcher.onRegistrationMessage
        .map {
            it.data
        }

    /**
     * The repository is queried once, at construction, and every reader shares that flow.
     */
    val loadPagedList = notificationScheduleRepository.loadPagedList().flow

    override fun onCleared() {
        super.onCleared()

        // Runs after the base cleanup, so the action creator ends with the store.
        actionCreator.onCleared()
    }
}
