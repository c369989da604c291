/*
 * Describes one program row in table_program, and is also Parcelable so the row can travel between
 * Android components. The parcel constructor must read fields in the same order that writeToParcel
 * writes them.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_program")
data class TodayProgramEntity(
        @PrimaryKey(autoGenerate = true) var id: Long,
        val start: String,
        val end: String,
        val title: String,
        val personality: String,
        val detail: String,
        var week: Int,
        val notify: Boolean
) : Parcelable {

    /**
     * A null start string becomes "--:--" and any other null string becomes empty, so the non-null
     * properties always get a value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString() ?: "--:--",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(start)
        parcel.writeString(end)
        parcel.writeString(title)
        parcel.writeString(personality)
        parcel.writeString(detail)
        parcel.writeInt(week)
        // The Boolean is stored as one byte, 1 or 0, and the constructor reads any nonzero byte as
        // true.
        parcel.writeByte(if (notify) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TodayProgramEntity> {
        override fun createFromParcel(parcel: Parcel): TodayProgramEntity {
            return TodayProgramEntity(parcel)
        }

        override fun newArray(size: Int): Array<TodayProgramEntity?> {
            return arrayOfNulls(size)
        }
    }
}
