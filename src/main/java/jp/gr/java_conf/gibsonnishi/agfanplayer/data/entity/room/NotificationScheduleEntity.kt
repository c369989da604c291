/*
 * Stores one notification schedule row for Room, and it can also be carried as a Parcel. A
 * schedule is created either from a `TimerEntity` or from a Parcel. Its `time` is cut down to the
 * whole minute, and `type` holds that time formatted in Tokyo time as yyyyMMddHHmm. `nextWeek`
 * produces a copy with the same id moved forward seven days and its `type` recomputed, and
 * `clockTime` gives the moment to fire, which is `time` minus `timeMargin`.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.TimerEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.TimeZoneUtil
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.timeZone

@Entity(tableName = "notification_schedule_table")
data class NotificationScheduleEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val title: String,
    @ColumnInfo(name = "isRepeat") val repeat: Boolean,
    val dialog: Boolean,
    val tone: Boolean,
    val time: Long,
    val timeMargin: Long,
    val type: String
) : Parcelable {
    @Ignore
    private val timeZoneTokyo = TimeZoneUtil.tokyo

    @Ignore
    private val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmm", Locale.JAPANESE).timeZone(timeZoneTokyo)

    /**
     * Builds a non-repeating, tone-on, dialog-off schedule from a timer. Seconds and milliseconds
     * are dropped, so 12:34:56.789 is stored as 12:34:00.000.
     */
    constructor(
        id: Long,
        timeEntity: TimerEntity
    ) : this(
        id,
        timeEntity.title,
        false,
        false,
        true,
        Calendar.getInstance().apply {
            timeInMillis = timeEntity.time
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis,
        timeEntity.timeMargin,
        SimpleDateFormat("yyyyMMddHHmm", Locale.JAPANESE).timeZone(TimeZoneUtil.tokyo).format(timeEntity.time)
    )

    /**
     * Reads in the same order that `writeToParcel` writes. A null string becomes empty, and a
     * nonzero byte means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: ""
    )

    private fun getTypeFormat(time: Long): String = simpleDateFormat.format(time)

    private fun timeFractionAdjustment(time: Long): Long =
        Calendar.getInstance(timeZoneTokyo).apply {
            timeInMillis = time
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

    /**
     * Returns a copy that keeps id, title and flags, and sets a minute-truncated time plus the
     * matching Tokyo-formatted type key.
     */
    private fun updateTime(time: Long): NotificationScheduleEntity = copy(
        time = timeFractionAdjustment(time),
        type = getTypeFormat(time)
    )

    /**
     * Example: time 10:00 with a margin of 300000 ms gives 09:55.
     */
    fun clockTime() = time - timeMargin

    fun nextWeek(): NotificationScheduleEntity = updateTime(
        Calendar.getInstance(timeZoneTokyo).run {
            timeInMillis = this@NotificationScheduleEntity.time
            // Adding to DAY_OF_MONTH rolls over month ends, so January 28 becomes February 4.
            add(Calendar.DAY_OF_MONTH, 7)
            timeInMillis
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order must match the Parcel constructor. Booleans are written as 1 or 0 bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeByte(if (repeat) 1 else 0)
        parcel.writeByte(if (dialog) 1 else 0)
        parcel.writeByte(if (tone) 1 else 0)
        parcel.writeLong(time)
        parcel.writeLong(timeMargin)
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<NotificationScheduleEntity> {
        override fun createFromParcel(parcel: Parcel): NotificationScheduleEntity {
            return NotificationScheduleEntity(parcel)
        }

        override fun newArray(size: Int): Array<NotificationScheduleEntity?> {
            return arrayOfNulls(size)
        }
    }
}
