/*
 * Parcelable timer entry holding a title, a message, a start time and a margin in milliseconds,
 * plus a private boolean array. Its properties can be read from outside but are set only through
 * the constructors and setMarginMinute. The secondary constructors first run the all-default
 * primary constructor and then overwrite fields, so any field they leave alone keeps its default:
 * an empty string, 0, or a one-element false array. writeToParcel and the parcel constructor must
 * keep the same field order: title, msg, time, timeMargin, then the array.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity

import android.os.Parcel
import android.os.Parcelable

class TimerEntity(
        title: String = "",
        msg: String = "",
        time: Long = 0L,
        timeMargin: Long = 0L,
        private var isPast: BooleanArray = BooleanArray(1)) : Parcelable {

    var title: String = title
        private set
    var msg: String = msg
        private set
    var time: Long = time
        private set
    var timeMargin: Long = timeMargin
        private set

    constructor(parcel: Parcel) : this() {
        title = parcel.readString() ?: ""
        msg = parcel.readString() ?: ""
        time = parcel.readLong()
        timeMargin = parcel.readLong()
        // Fills the existing array in place rather than allocating one, so it depends on the
        // written array having the same length as the one-element default.
        parcel.readBooleanArray(isPast)
    }

    constructor(desc: String, fullTimeDesc: String, startTime: Long) : this() {
        this.title = desc
        this.time = startTime
        this.msg = fullTimeDesc
    }

    fun setMarginMinute(min: Int) {
        // The Long literal keeps the product in Long arithmetic, so 5 minutes gives 300000.
        this.timeMargin = min * 60000L
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(msg)
        dest.writeLong(time)
        dest.writeLong(timeMargin)
        dest.writeBooleanArray(isPast)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimerEntity> {
            override fun createFromParcel(source: Parcel): TimerEntity {
                return TimerEntity(source)
            }

            override fun newArray(size: Int): Array<TimerEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as TimerEntity

        if (title != other.title) return false
        if (msg != other.msg) return false
        if (time != other.time) return false
        if (timeMargin != other.timeMargin) return false
        // The arrays are compared by content, not by identity.
        if (!isPast.contentEquals(other.isPast)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + msg.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + timeMargin.hashCode()
        result = 31 * result + isPast.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "TimerEntity(title=$title, msg=$msg, time=$time, timeMargin=$timeMargin, isPast=${isPast.contentToString()})"
    }


}
