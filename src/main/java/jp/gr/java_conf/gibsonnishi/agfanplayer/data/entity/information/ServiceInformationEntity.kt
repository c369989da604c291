/*
 * Holds one service information record: title, personality, text and an optional bitmap. Equality
 * and hashing cover all four fields, and the bitmap is a var, so replacing it after the object is
 * put in a hash-based collection changes its hash code.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.information

import android.graphics.Bitmap

/** 情報管理用のService情報 */
class ServiceInformationEntity(
    val title: String,
    val personality: String,
    val text: String,
    var bitmap: Bitmap?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceInformationEntity) return false

        if (this.title != other.title) return false
        if (this.personality != other.personality) return false
        if (this.text != other.text) return false
        if (this.bitmap != other.bitmap) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + personality.hashCode()
        result = 31 * result + text.hashCode()
        // A null bitmap adds 0 to the hash.
        result = 31 * result + (bitmap?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ServiceInformationEntity(title=$title, personality=$personality, text=$text, bitmap=$bitmap)"
    }
}
