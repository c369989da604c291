/*
 * Callback for asking that a program be registered, together with its week index.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.DailyProgramEntity

interface TimerRegistrationActionListener {
    fun onRequestRegistration(entity: DailyProgramEntity, weekIndex: Int)
}
