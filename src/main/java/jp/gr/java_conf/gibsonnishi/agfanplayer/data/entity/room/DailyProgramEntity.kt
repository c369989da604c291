/*
 * Holds one broadcast program row for Room, and can be passed between Android components as a
 * Parcel. Its link data is stored as plain strings: a title URL and a JSON object that maps
 * personality names to URLs. `linkedPersonality` and `linkedTitle` turn these into HTML anchor
 * text. `Builder` fills unset fields with empty strings or -1, and it encodes the personality link
 * map into the JSON string before construction. The Parcel constructor and `writeToParcel` must
 * read and write the same fields in the same order.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@Entity(tableName = "table_daily_program")
class DailyProgramEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val start: String,
    val end: String,
    val title: String,
    val personality: String,
    @ColumnInfo(name = "detail") val description: String,
    @ColumnInfo(name = "image_url") val imageUrl: String,
    val guest: String,
    val mouth: Int,
    val day: Int,
    val week: Int,
    @ColumnInfo(name = "real_start_time") val realStartTime: Long,
    val notify: Boolean,
    @ColumnInfo(name = "title_link") val titleLink: String,
    @ColumnInfo(name = "personality_link") val personalityLink: String,
    @ColumnInfo(name = "movie") val isMovie: Boolean,
    @ColumnInfo(name = "live") val isLive: Boolean
) : Parcelable {

    /**
     * Reads fields in exactly the order `writeToParcel` writes them. A null start time falls back
     * to "--:--", and other null strings fall back to empty. Booleans come back from single bytes,
     * where any nonzero byte means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "--:--",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * Wraps each linked name found in `personality` with an anchor to its URL. Example:
     * personality "A and B" with links {"A":"u"} gives `<a href="u">A</a> and B`. If no key
     * matches, the text is returned unchanged.
     */
    fun linkedPersonality(): String {
        // An empty link string is what `Builder` stores for an empty map, so no JSON parse is
        // attempted for it.
        if (personalityLink.isEmpty())
            return personality

        // An anonymous `TypeToken` subclass keeps the generic map type, so Gson builds a
        // `HashMap<String, String>` instead of a raw map.
        val collectionType = object : TypeToken<HashMap<String, String>>() {}.type
        val result = Gson().fromJson<HashMap<String, String>>(personalityLink, collectionType)

        // Keeps only the names that actually appear in the personality text.
        return result.filter {
            personality.contains(it.key)
        }.filterNot {
            it.key.isEmpty()
        }.map {
            it.key to "<a href=${"\"${it.value}\""}>${it.key}</a>"
        }.toHashSet().takeIf {
            it.isNotEmpty()
        }?.let { map ->
            var result = personality
            // Replaces every occurrence of each name in turn, starting from the original
            // personality text.
            map.forEach {
                result = result.replace(it.first, it.second)
            }
            result
        } ?: personality
    }

    /**
     * Returns the bare title when no link is stored; otherwise it returns the title wrapped in an
     * anchor with a double-quoted href.
     */
    fun linkedTitle(): String {
        return if (titleLink.isEmpty())
            title
        else
            "<a href=${"\"${titleLink}\""}>$title</a>"
    }

    override fun toString(): String {
        return "DailyProgramEntity(id=$id, start=$start, end=$end, title=$title, personality=$personality, description=$description, imageUrl=$imageUrl, guest=$guest, mouth=$mouth, day=$day, week=$week, realStartTime=$realStartTime, notify=$notify, titleLink=$titleLink, personalityLink=$personalityLink, isMovie=$isMovie, isLive=$isLive)"
    }

    /**
     * Compares all seventeen constructor fields, so two rows are equal only when every column
     * matches, including the id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyProgramEntity) return false

        if (id != other.id) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (title != other.title) return false
        if (personality != other.personality) return false
        if (description != other.description) return false
        if (imageUrl != other.imageUrl) return false
        if (guest != other.guest) return false
        if (mouth != other.mouth) return false
        if (day != other.day) return false
        if (week != other.week) return false
        if (realStartTime != other.realStartTime) return false
        if (notify != other.notify) return false
        if (titleLink != other.titleLink) return false
        if (personalityLink != other.personalityLink) return false
        if (isMovie != other.isMovie) return false
        if (isLive != other.isLive) return false

        return true
    }

    /**
     * Combines the same fields that `equals` compares, using the multiply-by-31 scheme, so equal
     * objects always hash alike. Booleans contribute 1 or 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + personality.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + guest.hashCode()
        result = 31 * result + mouth
        result = 31 * result + day
        result = 31 * result + week
        result = 31 * result + realStartTime.hashCode()
        result = 31 * result + (if (notify) 1 else 0)
        result = 31 * result + titleLink.hashCode()
        result = 31 * result + personalityLink.hashCode()
        result = 31 * result + (if (isMovie) 1 else 0)
        result = 31 * result + (if (isLive) 1 else 0)
        return result
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must stay in step with the Parcel constructor. Booleans are written as one
     * byte each, 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(start)
        parcel.writeString(end)
        parcel.writeString(title)
        parcel.writeString(personality)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(guest)
        parcel.writeInt(mouth)
        parcel.writeInt(day)
        parcel.writeInt(week)
        parcel.writeLong(realStartTime)
        parcel.writeByte(if (notify) 1 else 0)
        parcel.writeString(titleLink)
        parcel.writeString(personalityLink)
        parcel.writeByte(if (isMovie) 1 else 0)
        parcel.writeByte(if (isLive) 1 else 0)
    }

    private class PersonalityLinksCollectionType : TypeToken<HashMap<String, String>>()

    class Builder {
        private var id = 0L
        private var start = ""
        private var end = ""
        private var title = ""
        private var personality = ""
        private var description = ""
        private var imageUrl = ""
        private var guest = ""
        /**
         * The defaults of -1 for `mouth`, `day`, `week` and `time` remain in the built entity
         * unless their setters are called.
         */
        private var mouth = -1
        private var day = -1
        private var week = -1
        private var time = -1L
        private var notify = false
        private var titleLink = ""
        private var personalityLink = ""
        private var isMovie = false
        private var isLive = false

        fun day(day: Int) {
            this.day = day
        }

        fun description(description: String) {
            this.description = description
        }

        fun endTime(end: String) {
            this.end = end
        }

        fun guest(guest: String) {
            this.guest = guest
        }

        fun imageUrl(imageUrl: String) {
            this.imageUrl = imageUrl
        }

        fun live(isLive: Boolean) {
            this.isLive = isLive
        }

        fun mouth(mouth: Int) {
            this.mouth = mouth
        }

        fun movie(isMovie: Boolean) {
            this.isMovie = isMovie
        }

        fun personality(personality: String) {
            this.personality = personality
        }

        /**
         * An empty map is stored as an empty string rather than "{}", which matches the early
         * return in `linkedPersonality`.
         */
        fun personalityLink(personalityLinks: HashMap<String, String>) {
            this.personalityLink = if (personalityLinks.isEmpty()) {
                ""
            } else {
                Gson().toJson(personalityLinks)
            }
        }

        /**
         * This value becomes `realStartTime` in the built entity.
         */
        fun realTime(time: Long) {
            this.time = time
        }

        fun startTime(start: String) {
            this.start = start
        }

        fun title(title: String) {
            this.title = title
        }

        fun titleLink(titleLink: String) {
            this.titleLink = titleLink
        }

        fun week(week: Int) {
            this.week = week
        }

        fun build(): DailyProgramEntity {
            return DailyProgramEntity(
                id,
                start,
                end,
                title,
                personality,
                description,
                imageUrl,
                guest,
                mouth,
                day,
                week,
                time,
                notify,
                titleLink,
                personalityLink,
                isMovie,
                isLive
            )
        }
    }

    /**
     * Android locates the Parcel factory through a static field named CREATOR, and this named
     * companion object supplies it.
     */
    companion object CREATOR : Parcelable.Creator<DailyProgramEntity> {
        override fun createFromParcel(parcel: Parcel): DailyProgramEntity {
            return DailyProgramEntity(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the Parcel framework to fill.
         */
        override fun newArray(size: Int): Array<DailyProgramEntity?> {
            return arrayOfNulls(size)
        }
    }
}
