/*
 * Closed set of flux actions for the player service; each subclass fixes its payload type through
 * Action's generic data property, so receivers can branch exhaustively with when.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.service

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.information.ServiceInformationEntity
import jp.gr.java_conf.gibsonnishi.flux.Action

sealed class PlayerServiceAction<T> : Action<T> {
    /**
     * Data is a constant false, so only the subclass type signals the request.
     */
    class RequestInformation : PlayerServiceAction<Boolean>() {
        override val data = false
    }

    class Thumbnail : PlayerServiceAction<ServiceInformationEntity?>() {
        override val data: ServiceInformationEntity? = null
    }
    class LoadInformation(override val data: ServiceInformationEntity) :
        PlayerServiceAction<ServiceInformationEntity>()

    class FinishEvent(override val data: Boolean) : PlayerServiceAction<Boolean>()
}
