/*
 * Turns an HTML daily timetable page into a TimetableEntity that holds one DailyProgramEntity per
 * program. read finds the page's content block and derives the displayed month, day and weekday
 * once. It then walks each article and pulls its fields through small helpers, most of which fall
 * back to placeholder strings instead of failing. time turns start times into Tokyo epoch
 * milliseconds by combining the current year, a new-year rollover and a seven-day shift for past
 * programs on other days. read reports failures only as JsoupEmptyPageException or
 * JsoupSyntaxException.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.Urls
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit.TimetableEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.DailyProgramEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter.JsoupEmptyPageException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter.JsoupParseException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter.JsoupSyntaxException
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.TimeZoneUtil
import jp.gr.java_conf.gibsonnishi.logger.Logger
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import java.util.Calendar
import java.util.Locale

class TimetableParser : Parser<TimetableEntity> {

    override fun read(document: Document): TimetableEntity {
        try {
            // Indexing with [0] throws when the block is absent, and the catch below turns that
            // into JsoupSyntaxException.
            val block = document.getElementsByClass("block_contents_bg")[0]
            val articleList = block.getElementsByTag("article")
            if (articleList.isEmpty()) {
                throw JsoupEmptyPageException("article is Empty.")
            }
            // The date and weekday come from the block rather than the article, so every program
            // on the page shares them.
            val monthAndDay = monthAndDay(block)
            val week = weekIndex(monthAndDay)
            val dailyPrograms = mutableListOf<DailyProgramEntity>()

            // Every field, including the time conversion, is computed before the 05:00 check, so a
            // malformed header on a skipped article still aborts the whole page.
            articleList.forEach { article ->
                val headerTime = headerTime(article.getElementsByClass("dailyProgram-itemHeaderTime").text())
                val realTime = time(monthAndDay, headerTime)
                val title = title(article)
                val titleLink = titleLink(article)
                val isMovie = isMovie(article)
                val isLive = isLive(article)
                val personality = personality(article)
                val personalityLinks = personalityLinks(article)
                val description = description(article)
                val guest = guest(article)
                val imageUrl = imageUrl(article)
                if (headerTime[0] == "05:00") {
                    return@forEach
                }
                dailyPrograms.add(
                    DailyProgramEntity.Builder().apply {
                        title(title)
                        startTime(headerTime[0])
                        endTime(headerTime[1])
                        personality(personality)
                        description(description)
                        imageUrl(imageUrl)
                        guest(guest)
                        mouth(monthAndDay[0])
                        day(monthAndDay[1])
                        realTime(realTime)
                        week(week)
                        titleLink(titleLink)
                        personalityLink(personalityLinks)
                        movie(isMovie)
                        live(isLive)
                    }.build()
                )
            }
            return TimetableEntity(dailyPrograms)

        } catch (e: Exception) {
            // Only the empty-page case keeps its type; everything else is rewrapped, including
            // JsoupParseException from the helpers.
            if (e is JsoupEmptyPageException) {
                throw e
            }
            throw JsoupSyntaxException(e)
        }
    }


    private fun getJpCalender(): Calendar {
        // Each call yields a fresh calendar at the current instant, so callers may mutate it
        // freely.
        return Calendar.getInstance(TimeZoneUtil.tokyo, Locale.JAPANESE)
    }


    // データがない状態を含めるとjsoupのデータ取得におけるnullの処理が複雑になるため、
    // 番組がある場合のみ呼ばれるこの関数内でnullを確認する必要はない
    private fun monthAndDay(element: Element): List<Int> {
        try {
            val dateList = element.getElementsByClass("dailyProgram-dateList") // 表示される日付リストの要素
            val current = dateList[0].getElementsByClass("glide__slide is-currentDate")[0] // 選択中の日付要素
            // Keeps the first five characters: text beginning "05/03" yields [5, 3], while a
            // shorter text makes substring throw.
            val date = current.getElementsByClass("dailyProgram-dateItem")[0].text().substring(0..4)
            val list = date.split("/")
            return arrayListOf(list[0].toInt(), list[1].toInt())
        } catch (e: Exception) {
            throw JsoupParseException(e)
        }

    }

    /**
     * Example: "5:00 - 7:00" splits into 5:00, - and 7:00; the dash is dropped as too short, and
     * padding gives [05:00, 07:00]. The size of the result is not checked here; time rejects
     * anything but two entries.
     */
    private fun headerTime(headerTime: String): List<String> {
        return headerTime.split(" ")
            .map { it.trim() }
            .filterNot { it == "" }
            .filter { it.length >= 4 } // 時刻以外の短い断片を除く
            .map { if (it.length == 4) "0$it" else it } // 5:00 など時を表す数を07:00形式に修正する
    }

    // 30hs であるため AM 0:00 以降に30hs 時刻を取得すると日付が1日ずれるのでmouth, day を渡す
    private fun calcDayOfMonth(calendar: Calendar, monthAndDay: List<Int>): Int {
        // Despite the names, now holds today's date on the 30-hour clock, and now30hs holds the
        // plain current instant.
        val now = now30hs()
        val now30hs = getJpCalender()
        // A program on a page date other than the 30-hour today whose start has already passed is
        // taken as next week's airing. For example, with today the 3rd at noon and a program on
        // the 1st at 10:00, 7 days are added. Today's programs are never shifted.
        if (!(now[Calendar.MONTH] == monthAndDay[0] - 1 &&
                now[Calendar.DAY_OF_MONTH] == monthAndDay[1])
        ) {
            if (now30hs > calendar) return 7
        }
        return 0
    }

    private fun time(monthAndDay: List<Int>, headerTime: List<String>): Long {

        if (monthAndDay.size != 2) {
            throw JsoupParseException("Array size for monthAndDay must be 2. monthAndDay=$monthAndDay size=${monthAndDay.size}")
        }
        if (headerTime.size != 2) {
            throw JsoupParseException("Array size for headerTime must be 2. headerTime=$headerTime size=${headerTime.size}")
        }
        val calendar = getJpCalender()

        // A header without a colon leaves one part, and the destructuring then throws.
        val (hour, min) = headerTime[0].split(":")

        if (hour.length != 2 || min.length != 2) {
            throw JsoupParseException("Time string length must be 2. hour=$hour len=${hour.length} min=$min len=${min.length}")
        }

        // The year starts at the current Tokyo year and is rolled over the same way as in weekIndex.
        calendar[Calendar.MONTH] = monthAndDay[0] - 1
        calendar[Calendar.DAY_OF_MONTH] = monthAndDay[1]
        // The rollover runs before the hour is set, so the day difference is measured with the
        // current time of day.
        rollOverNewYear(calendar)


        // Calendar is lenient by default, so hours past 23 roll into the next day: 25:30 on the
        // 1st becomes 01:30 on the 2nd.
        calendar[Calendar.HOUR_OF_DAY] = hour.toInt()
        calendar[Calendar.MINUTE] = min.toInt()
        calendar[Calendar.SECOND] = 0
        calendar.add(Calendar.DATE, calcDayOfMonth(calendar, monthAndDay))

        return calendar.timeInMillis
    }

    private fun title(element: Element): String {
        return try {
            // A missing title gives an empty string, while an exception gives "---".
            element.getElementsByClass("dailyProgram-itemTitle").first()?.text() ?: ""
        } catch (e: Exception) {
            return "---"
        }
    }

    private fun titleLink(element: Element): String {
        return try {
            val title = element.getElementsByClass("dailyProgram-itemTitle").first()
            // With no title element the result is "---"; a title without a link gives an empty
            // string.
            if (title != null) title.select("a").first()?.attr("href") ?: "" else "---"
        } catch (e: Exception) {
            "---"
        }
    }

    private fun isMovie(element: Element): Boolean {
        return try {
            val title = element.getElementsByClass("dailyProgram-itemTitle").first()
            // Each flag is true only when its icon sits inside the title element.
            title?.getElementsByClass("icon_program-movie")?.isNotEmpty() ?: false
        } catch (e: Exception) {
            false
        }
    }

    private fun isLive(element: Element): Boolean {
        return try {
            val title = element.getElementsByClass("dailyProgram-itemTitle").first()
            title?.getElementsByClass("icon_program-live")?.isNotEmpty() ?: false
        } catch (e: Exception) {
            false
        }
    }

    private fun personality(element: Element): String {
        return try {
            // Empty when the personality element is missing; "---" only on an exception.
            element.getElementsByClass("dailyProgram-itemPersonality").first()?.text() ?: ""
        } catch (e: Exception) {
            "---"
        }
    }

    // Key:パーソナリティ名 Value:urlのHashMap<String, String>を<a>タグの個数分返す
    private fun personalityLinks(element: Element): HashMap<String, String> {
        return try {
            val target = element.getElementsByClass("dailyProgram-itemPersonality").first()
            val name = target?.text() ?: ""
            val hashMap = HashMap<String, String>()
            val links = target?.select("a")
            // Without links, the whole text becomes one key with an empty URL. With links, each
            // link text maps to its href, and a repeated name keeps the last href. HashMap order
            // does not follow page order.
            if (links.isNullOrEmpty()) {
                if (name.isNotEmpty()) hashMap[name] = ""
            } else {
                links.forEach {
                    hashMap[it.text()] = it.attr("href")
                }
            }
            hashMap
        } catch (e: Exception) {
            hashMapOf()
        }
    }

    private fun description(element: Element): String {
        return try {
            // Unlike title and personality, a missing description or guest falls back to "---".
            element.getElementsByClass("dailyProgram-itemDescription rm_container").first()?.text()
                ?: "---"
        } catch (e: Exception) {
            "---"
        }
    }

    private fun guest(element: Element): String {
        return try {
            element.getElementsByClass("dailyProgram-itemGuest").first()?.text() ?: "---"
        } catch (e: Exception) {
            "---"
        }
    }

    private fun imageUrl(element: Element): String {
        // There is no try block here, so exceptions propagate to read and abort the page.
        val picture = element.getElementsByClass("dailyProgram-itemImage").select("img").first()
        // absUrl resolves src against the document base URI and is empty when that fails. In that
        // case the raw src is used, with Urls.STATION prefixed to paths that begin with
        // /uploads-daily.
        val result = picture?.absUrl("src") ?: ""
        return if (result.isEmpty()) {
            picture?.attr("src")?.let {
                if (it.startsWith("/uploads-daily")) {
                    "${Urls.STATION}$it"
                } else {
                    it
                }
            } ?: ""
        } else {
            result
        }
    }

    // 月日から曜日のインデックス(日曜日=0)を返す
    fun weekIndex(monthAndDay: List<Int>): Int {
        if (monthAndDay.size != 2) {
            throw JsoupParseException("Array size for monthAndDay must be 2. monthAndDay=$monthAndDay size=${monthAndDay.size}")
        }
        val jpCalender = getJpCalender()
        jpCalender[Calendar.MONTH] = monthAndDay[0] - 1
        jpCalender[Calendar.DAY_OF_MONTH] = monthAndDay[1]
        rollOverNewYear(jpCalender)

        // DAY_OF_WEEK runs from 1 to 7 starting at Sunday, so subtracting one gives 0 to 6.
        // Applying the same rollover as time keeps the weekday in the matching year.
        return jpCalender[Calendar.DAY_OF_WEEK] - 1
    }

    private fun rollOverNewYear(calendar: Calendar) {
        val now = getJpCalender()
        // Whole days between now and the candidate date, truncated by integer division; the value
        // is positive when the date lies in the past.
        val diff = (now.timeInMillis - calendar.timeInMillis) / 1000 / 3600 / 24
        // A page for early January read in late December first lands about 360 days back, so it is
        // moved to the next year.
        if (diff > 358) { // 358日より前の日付になる場合は翌年の日付とみなす
            Logger.d("New Year's Eve:")
            calendar.add(Calendar.YEAR, 1)
        }
    }

    private fun now30hs(): Calendar {
        val now = getJpCalender()
        if (now[Calendar.HOUR_OF_DAY] < 6) {
            // 0:00 ~ 5:59 なら昨日に修正
            now.add(Calendar.DAY_OF_MONTH, -1)
        }
        // Only the date moves and the hour stays as read; calcDayOfMonth uses just the month and
        // day of this calendar.
        return now
    }
}
