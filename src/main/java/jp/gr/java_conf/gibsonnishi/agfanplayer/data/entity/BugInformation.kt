package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A notice about a known fault, shown once per sendCode to app versions up to currentAppVersion.
 * The message may hold HTML when messageUrlInclude is set; openLabel and url make an open button.
 */
class BugInformation(
    val title: String = "",
    val message: String = "",
    val messageUrlInclude: Boolean = false,
    val openLabel: String = "",
    val url: String = "",
    val sendCode: Long = 0L,
    val priority: Int = 0,
    val isEnable: Boolean = false,
    val currentAppVersion: Long = 0L
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt() != 0,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readLong()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeInt(if (messageUrlInclude) 1 else 0)
        dest.writeString(openLabel)
        dest.writeString(url)
        dest.writeLong(sendCode)
        dest.writeInt(priority)
        dest.writeInt(if (isEnable) 1 else 0)
        dest.writeLong(currentAppVersion)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BugInformation> {
        override fun createFromParcel(parcel: Parcel) = BugInformation(parcel)

        override fun newArray(size: Int): Array<BugInformation?> = arrayOfNulls(size)
    }
}
