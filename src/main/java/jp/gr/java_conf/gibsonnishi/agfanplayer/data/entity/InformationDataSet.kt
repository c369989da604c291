/*
 * Carries one information-dialog page through a Parcel. The Builder takes the required title and
 * url and starts the button fields as empty text and no dismiss. writeToParcel and the Parcel
 * constructor must keep the same field order, because a Parcel holds values without names.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One page of the startup information dialog: its title, the page url, and the optional left and
 * right buttons (label, action id, and whether a click closes the dialog).
 */
class InformationDataSet(
    val title: String,
    val url: String,
    val actionIdLeft: String = "",
    val actionIdRight: String = "",
    val customButtonLeftText: String = "",
    val customButtonRightText: String = "",
    val clickLeftDismiss: Boolean = false,
    val clickRightDismiss: Boolean = false
) : Parcelable {

    /**
     * Reads in write order: six strings, then two ints as booleans. A null string becomes "", and
     * any nonzero int counts as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(actionIdLeft)
        dest.writeString(actionIdRight)
        dest.writeString(customButtonLeftText)
        dest.writeString(customButtonRightText)
        // Booleans are written as 1 or 0 because the reading constructor tests for nonzero.
        dest.writeInt(if (clickLeftDismiss) 1 else 0)
        dest.writeInt(if (clickRightDismiss) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * title and url are fixed when the Builder is made. Every other value starts as "" or false,
     * so Builder(title, url).build() gives empty action ids and button texts.
     */
    class Builder(private val title: String, private val url: String) {
        private var actionIdLeft = ""
        private var actionIdRight = ""
        private var buttonLeftText = ""
        private var buttonRightText = ""
        private var leftDismiss = false
        private var rightDismiss = false

        fun actionIdLeft(id: String) = apply { actionIdLeft = id }

        fun actionIdRight(id: String) = apply { actionIdRight = id }

        fun buttonLeftText(text: String) = apply { buttonLeftText = text }

        fun buttonRightText(text: String) = apply { buttonRightText = text }

        fun leftDismiss(dismiss: Boolean) = apply { leftDismiss = dismiss }

        fun rightDismiss(dismiss: Boolean) = apply { rightDismiss = dismiss }

        fun build() = InformationDataSet(
            title, url, actionIdLeft, actionIdRight, buttonLeftText, buttonRightText, leftDismiss, rightDismiss
        )
    }

    /**
     * The Parcelable.Creator Android uses to rebuild single instances and arrays of them from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<InformationDataSet> {
        override fun createFromParcel(parcel: Parcel) = InformationDataSet(parcel)

        override fun newArray(size: Int): Array<InformationDataSet?> = arrayOfNulls(size)
    }
}
