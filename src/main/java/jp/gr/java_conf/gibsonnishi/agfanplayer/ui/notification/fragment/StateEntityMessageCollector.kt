/*
 * Builds the summary text for a loaded schedule entity from its time, formatted in the Tokyo zone,
 * followed by its title on the next line.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import jp.gr.java_conf.gibsonnishi.agfanplayer.util.TimeZoneUtil
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.timeZone

import kotlinx.coroutines.flow.FlowCollector

class StateEntityMessageCollector(
    private val collector: FlowCollector<String>,
    private val store: NotificationEditStore
) : FlowCollector<NotificationEditAction<*>> {
    override suspend fun emit(value: NotificationEditAction<*>) {
        value as NotificationEditAction.LoadEntity

        // A new formatter is built for each emission and pinned to the Tokyo zone, whatever the
        // device zone is.
        val sdf = SimpleDateFormat(
            "yyyy/MM/dd HH:mm", Locale.JAPANESE
        ).timeZone(TimeZoneUtil.tokyo)

        // 端末のタイムゾーンが東京以外なら両方の時刻を並べる
        val message = if (TimeZone.getDefault().id == TimeZoneUtil.tokyo.id) {
            // When the device is already in Tokyo, the result is one line of time followed by the
            // title.
            sdf.format(value.data.time).plus("\n").plus(value.data.title)
        } else {
            // Otherwise the result has three lines: the Tokyo zone name and time, then the device
            // zone name and the time from resourceProvider, then the title.
            TimeZoneUtil.tokyo.displayName.plus(":").plus(sdf.format(value.data.time)).plus("\n")
                .plus(TimeZone.getDefault().displayName).plus(":")
                .plus(
                    store.resourceProvider.getTimeString(
                        value.data.time, "yyyy/MM/dd HH:mm"

                    )
                ).plus("\n")
                .plus(value.data.title)
        }

        collector.emit(message)
    }
}
