/*
 * Value holder for the screen state, pairing a fullscreen flag with an animation flag that both
 * start false. Equality, hashing and the text form use exactly these two flags, so two instances
 * are equal when both flags match.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity

//画面サイズ
class ScreenMode {

    private var isFullscreen: Boolean = false
    private var useAnimation: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenMode) return false

        if (isFullscreen != other.isFullscreen) return false
        if (useAnimation != other.useAnimation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isFullscreen) 1 else 0
        result = 31 * result + (if (useAnimation) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ScreenMode(isFullscreen=$isFullscreen, useAnimation=$useAnimation)"
    }


}
