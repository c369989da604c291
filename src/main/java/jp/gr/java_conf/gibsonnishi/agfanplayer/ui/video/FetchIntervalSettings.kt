/*
 * Sets the minimum fetch interval on a Firebase Remote Config settings builder, which limits how
 * often fetched values can be refreshed.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object FetchIntervalSettings :
    (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        // 最小フェッチ間隔は720秒(12分)
        builder.setMinimumFetchIntervalInSeconds(720L)
    }
}
