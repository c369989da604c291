/*
 * Immutable set of overlay settings: a previous-size flag, a scale, a resolution and a provide
 * type. Two configs are equal when all four match, and comparing and hashing resolution defer to
 * Resolution's own equals and hashCode.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity

class OverlayConfig(
        val previousSize: Boolean,
        val scale: Int,
        val resolution: Resolution,
        val provideType: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OverlayConfig) return false

        if (previousSize != other.previousSize) return false
        if (scale != other.scale) return false
        if (resolution != other.resolution) return false
        if (provideType != other.provideType) return false

        return true
    }

    override fun hashCode(): Int {
        // The flag enters the hash as 1 or 0.
        var result = if (previousSize) 1 else 0
        result = 31 * result + scale
        result = 31 * result + resolution.hashCode()
        result = 31 * result + provideType
        return result
    }

    override fun toString(): String {
        return "OverlayConfig(previousSize=$previousSize, scale=$scale, resolution=$resolution, provideType=$provideType)"
    }


}
