/*
 * Describes a stream address to play, together with two flags: isRecovery, taken from the
 * isRemoteConfig argument, and isAudioOnly, taken from isAudio. Two instances are equal when the
 * url and both flags match.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity

//再生するurlのデータ
class ServerUrl(
        val url: String,
        isRemoteConfig: Boolean,
        isAudio: Boolean) {
    /**
     * The constructor arguments are stored under different names, so callers read isRecovery, not
     * isRemoteConfig.
     */
    val isRecovery: Boolean = isRemoteConfig
    val isAudioOnly: Boolean = isAudio

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerUrl) return false

        if (url != other.url) return false
        if (isRecovery != other.isRecovery) return false
        if (isAudioOnly != other.isAudioOnly) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (if (isRecovery) 1 else 0)
        result = 31 * result + (if (isAudioOnly) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ServerUrl(url=$url, isRecovery=$isRecovery, isAudioOnly=$isAudioOnly)"
    }


}
