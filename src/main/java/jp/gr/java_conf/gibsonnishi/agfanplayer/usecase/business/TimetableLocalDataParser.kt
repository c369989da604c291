/*
 * Converts a jsoup-parsed daily timetable page into a TimetableEntity of DailyProgramEntity rows
 * for the date held in the given Calendar. read walks each article under the first
 * block_contents_bg element. For each it extracts the start and end times, title, links, movie and
 * live flags, personality, description, guest and image. The helpers turn the header time text
 * into padded time strings and an Asia/Tokyo epoch-millis start. A row whose date is not the
 * current broadcast day and whose start time has already passed is moved seven days ahead. Any
 * failure other than an empty page surfaces as JsoupSyntaxException.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit.TimetableEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.DailyProgramEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter.JsoupEmptyPageException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter.JsoupParseException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter.JsoupSyntaxException

import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

class TimetableLocalDataParser {

    /**
     * Calendar.MONTH is zero-based, hence the +1; 15 March gives [3, 15].
     */
    private fun monthAndDay(calendar: Calendar): List<Int> {
        try {
            return listOf(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
        } catch (e: Exception) {
            throw JsoupParseException(e)
        }
    }

    /**
     * Any jsoup error yields false, so a missing icon never aborts the row.
     */
    private fun isLive(element: Element): Boolean {
        return try {
            element.getElementsByClass("icon_program-live").isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }

    private fun isMovie(element: Element): Boolean {
        return try {
            element.getElementsByClass("icon_program-movie").isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Gives the href of the first anchor, or an empty string when there is none.
     */
    private fun titleLink(element: Element): String {
        return try {
            element.select("a").first()?.attr("href") ?: ""
        } catch (e: Exception) {
            ""
        }
    }


    /**
     * Maps each anchor's text to its href; duplicate names keep the last link. With no anchors,
     * the whole text maps to an empty link. Empty text gives an empty map.
     */
    private fun personalityLinks(element: Element): HashMap<String, String> {
        return try {
            val personalityText = element.text()
            val hashMap = HashMap<String, String>()
            val elements = element.select("a")
            if (elements.isEmpty()) {
                if (personalityText.isNotEmpty()) {
                    hashMap[personalityText.toString()] = ""
                }
            } else {
                elements.forEach {
                    val title = it.text()
                    val link = it.attr("href")
                    hashMap[title] = link
                }
            }

            hashMap
        } catch (e: Exception) {
            HashMap()
        }
    }

    fun read(document: Document, calendar: Calendar): TimetableEntity {
        try {
            // [0] throws if the container is absent, and the outer catch turns that into
            // JsoupSyntaxException.
            val items = document.getElementsByClass("block_contents_bg")[0].getElementsByTag("article")
            if (items.isEmpty()) {
                throw JsoupEmptyPageException("article is Empty.")
            }

            val monthAndDay = monthAndDay(calendar)
            // Computed once, because every row on the page shares the same date.
            val weekIndex = weekIndex(monthAndDay)

            val programList = mutableListOf<DailyProgramEntity>()
            items.forEach {
                val headerTime = it.getElementsByClass("dailyProgram-itemHeaderTime").text()
                // For header text "9:00 10:30" this gives ["09:00", "10:30"].
                val hourAndMin = headerTime(headerTime)
                val realTime = time(monthAndDay, hourAndMin)
                // Each [0] lookup throws when its class is missing, which fails the whole page
                // instead of skipping one article.
                val title = it.getElementsByClass("dailyProgram-itemTitle")[0].text()
                val titleLink = titleLink(it.getElementsByClass("dailyProgram-itemTitle")[0])
                val isMovie = isMovie(it.getElementsByClass("dailyProgram-itemTitle")[0])
                val isLive = isLive(it.getElementsByClass("dailyProgram-itemTitle")[0])
                val personality = it.getElementsByClass("dailyProgram-itemPersonality")[0].text()
                val personalityLink = personalityLinks(it.getElementsByClass("dailyProgram-itemPersonality")[0])
                val description = it.getElementsByClass("dailyProgram-itemDescription rm_container")[0].text()
                val guest = it.getElementsByClass("dailyProgram-itemGuest")[0].text()
                val imageUrl = it.getElementsByClass("dailyProgram-itemImage").select("img").first()?.absUrl("src")

                // Rows whose start is exactly "05:00" are left out of the list.
                val isOverWeek = hourAndMin[0] == "05:00"

                if (!isOverWeek) {
                    val builder = DailyProgramEntity.Builder()

                    builder.title(title)
                    builder.startTime(hourAndMin[0])
                    builder.endTime(hourAndMin[1])
                    builder.personality(personality)
                    builder.description(description)
                    builder.imageUrl(imageUrl ?: "")
                    builder.guest(guest)
                    builder.mouth(monthAndDay[0])
                    builder.day(monthAndDay[1])
                    builder.realTime(realTime)
                    builder.week(weekIndex)
                    builder.titleLink(titleLink)
                    builder.personalityLink(personalityLink)
                    builder.movie(isMovie)
                    builder.live(isLive)

                    programList.add(builder.build())
                }
            }

            return TimetableEntity(programList)
        } catch (e: JsoupEmptyPageException) {
            throw e
        } catch (e: Exception) {
            throw JsoupSyntaxException(e)
        }
    }

    /**
     * Only headerTime[0] feeds the result; headerTime[1] is checked for count but not read.
     */
    private fun time(monthAndDay: List<Int>, headerTime: List<String>): Long {
        if (monthAndDay.size != 2) throw JsoupParseException(
            "Array size for monthAndDay must be 2. monthAndDay=" +
                    "$monthAndDay size=${monthAndDay.size}"
        )
        if (headerTime.size != 2) throw JsoupParseException(
            "Array size for headerTime must be 2. headerTime=" +
                    "$headerTime size=${headerTime.size}"
        )

        val calendar = getJpCalender()

        // Text without ':' makes split[1] throw; read reports that as JsoupSyntaxException.
        val split = headerTime[0].split(":")
        val hourString = split[0]
        val minString = split[1]
        // Checked after padding, so "100:00" fails here while "9:00" has already become "09:00".
        if (hourString.length != 2 || minString.length != 2) throw JsoupParseException(
            "Time string length must be 2. " +
                    "hour=$hourString len=${hourString.length} min=$minString len=${minString.length}"
        )

        calendar.set(Calendar.MONTH, monthAndDay[0] - 1)
        calendar.set(Calendar.DAY_OF_MONTH, monthAndDay[1])
        // The default lenient Calendar accepts hours past 23; "25:00" rolls into 01:00 of the next
        // day.
        calendar.set(Calendar.HOUR_OF_DAY, hourString.toInt())
        calendar.set(Calendar.MINUTE, minString.toInt())
        calendar.set(Calendar.SECOND, 0)
        // The year stays the current Tokyo year, and only the day may shift forward.
        calendar.add(Calendar.DAY_OF_MONTH, calcDayOfMonth(calendar, monthAndDay))
        return calendar.timeInMillis
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this returns 0 for Sunday through 6
     * for Saturday, using the current year.
     */
    fun weekIndex(monthAndDay: List<Int>): Int {
        if (monthAndDay.size != 2) throw
        JsoupParseException("Array size for monthAndDay must be 2. monthAndDay=$monthAndDay size=${monthAndDay.size}")

        val calendar = getJpCalender()
        calendar.set(Calendar.MONTH, monthAndDay[0] - 1)
        calendar.set(Calendar.DAY_OF_MONTH, monthAndDay[1])

        return calendar.get(Calendar.DAY_OF_WEEK) - 1
    }

    private fun getJpCalender() = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPANESE)

    private fun headerTime(headerTime: String): List<String> {
        return headerTime
            .split(" ")
            .map { it.trim() }
            .filter { it != "" }
            .filter { it.length >= 4 }
            .map { if (4 == it.length) "0$it" else it }
    }

    /**
     * Before 06:00 the clock counts as the previous day; 02:30 on the 10th is treated as the 9th.
     */
    private fun now30hs(): Calendar {
        val calendar = getJpCalender()
        if (calendar.get(Calendar.HOUR_OF_DAY) < 6) {
            calendar.add(Calendar.DATE, -1)
        }

        return calendar
    }

    /**
     * Returns 7 only when the row's month and day differ from the broadcast day and the current
     * Tokyo time is later than the row's time. Example: now 12 May 20:00, row 10 May 21:00 gives
     * 7, moving the row to 17 May.
     */
    private fun calcDayOfMonth(calendar: Calendar, monthAndDay: List<Int>): Int {
        val now = now30hs()
        val diffDay = 7
        val jp = getJpCalender()

        return if (!(now.get(Calendar.MONTH) == monthAndDay[0] - 1 && now.get(Calendar.DAY_OF_MONTH) == monthAndDay[1])) {
            if (jp > calendar) {
                diffDay
            } else {
                0
            }
        } else {
            0
        }
    }
}
