/*
 * Holds one program's information, mapped by Gson from JSON keys that contain spaces, which is why
 * each field has an explicit SerializedName. Equality and hashing cover the program name,
 * personality and text.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit

import com.google.gson.annotations.SerializedName

/** 番組名・パーソナリティ・本文からなる Program情報 */
class InformationEntity(
    @SerializedName("Program name")
    val programName: String,

    @SerializedName("Program personality")
    val personality: String,

    @SerializedName("Program text")
    val text: String
) {
    /**
     * True only when all three fields are empty strings. It is computed once at construction and
     * plays no part in equality or hashing.
     */
    private val isEmptyAll: Boolean = (programName.isEmpty() && personality.isEmpty() && text.isEmpty())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InformationEntity) return false

        if (this.programName != other.programName) return false
        if (this.personality != other.personality) return false
        if (this.text != other.text) return false

        return true
    }

    /**
     * Folds the three strings with the multiply-by-31 scheme, so objects that are equal by equals
     * always get the same hash.
     */
    override fun hashCode(): Int {
        var result = programName.hashCode()
        result = 31 * result + personality.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "InformationEntity(programName=$programName, personality=$personality, text=$text)"
    }
}
