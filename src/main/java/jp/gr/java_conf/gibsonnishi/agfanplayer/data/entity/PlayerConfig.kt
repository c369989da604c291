/*
 * Immutable playback settings made of four integer buffer values and two mute flags. Two instances
 * are equal only when all six fields match, and hashing and the text form use the same six fields.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity

class PlayerConfig(
        val minBufferDuration: Int,
        val maxBufferDuration: Int,
        val minPlaybackStartBuffer: Int,
        val minPlaybackResumeBuffer: Int,
        val isMuteStart: Boolean,
        val isMuteSendMessage: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerConfig) return false

        if (minBufferDuration != other.minBufferDuration) return false
        if (maxBufferDuration != other.maxBufferDuration) return false
        if (minPlaybackStartBuffer != other.minPlaybackStartBuffer) return false
        if (minPlaybackResumeBuffer != other.minPlaybackResumeBuffer) return false
        if (isMuteStart != other.isMuteStart) return false
        if (isMuteSendMessage != other.isMuteSendMessage) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field, with booleans counted as 1 or 0. For
        // minBufferDuration 1 and every other field 0 or false, the result is 31^5 = 28629151, and
        // larger values wrap around in Int arithmetic.
        var result = minBufferDuration
        result = 31 * result + maxBufferDuration
        result = 31 * result + minPlaybackStartBuffer
        result = 31 * result + minPlaybackResumeBuffer
        result = 31 * result + (if (isMuteStart) 1 else 0)
        result = 31 * result + (if (isMuteSendMessage) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PlayerConfig(minBufferDuration=$minBufferDuration, maxBufferDuration=$maxBufferDuration, minPlaybackStartBuffer=$minPlaybackStartBuffer, minPlaybackResumeBuffer=$minPlaybackResumeBuffer, isMuteStart=$isMuteStart, isMuteSendMessage=$isMuteSendMessage)"
    }
}
