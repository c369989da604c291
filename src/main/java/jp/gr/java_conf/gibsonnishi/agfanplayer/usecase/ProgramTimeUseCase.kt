/*
 * Fetches seven days of daily program lists from the web, one per date counted from
 * appCalendar.now30hs(), and stores them in programRepository. When the web yields nothing, it
 * falls back to locally stored daily programs. getTimetable uses the previous load time to decide
 * between reusing stored data and calling getForceTimetable, and reports the outcome as a
 * TimetableResult holding a Result code and an optional RetrofitException. Other methods read the
 * stored lists to find today's weekday index, the program currently on air, a Tokyo-time day
 * label, and a TimerEntity for a program's next broadcast.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.TimerEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.DailyProgramEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.RetrofitException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter.JsoupEmptyPageException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter.JsoupRedirectPageException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.LocalDataRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ProgramRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.WebDataRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.CalendarHelper
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.HtmlHelper
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.timeZone
import jp.gr.java_conf.gibsonnishi.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class ProgramTimeUseCase @Inject constructor(
    private val webDataRepository: WebDataRepository,
    private val programRepository: ProgramRepository,
    private val localDataRepository: LocalDataRepository,
    private val htmlHelper: HtmlHelper,
    private val appCalendar: CalendarHelper,
) {

    private val timeZoneTokyo = TimeZone.getTimeZone("Asia/Tokyo")
    /**
     * SimpleDateFormat is not thread-safe, so this shared instance is only used inside
     * synchronized(weekFormat).
     */
    private val weekFormat = SimpleDateFormat("MM月dd日 E曜日", Locale.JAPAN).timeZone(timeZoneTokyo)

    /**
     * Success means fresh web data was stored, Cache means stored data is reused, SuccessSecondary
     * means the local fallback was stored, and Failed covers insert failures and exceptions.
     */
    enum class Result(private val value: Int) {
        Success(0),
        Cache(1),
        SuccessSecondary(2),
        Failed(-1)
    }

    /**
     * Returns 7 when the program has the same month and day as now30hs and its realStartTime has
     * already passed, which moves a timer to next week's airing; otherwise it returns 0. The field
     * mouth is 1-based, hence the -1 against the 0-based Calendar.MONTH.
     */
    private fun calcDayOfMonth(todayProgram: DailyProgramEntity): Int {
        val now30 = appCalendar.now30hs()
        val timeNow = appCalendar.now()

        // 今日と同じ日付の時間番組は来週に放送する
        return if (now30.get(Calendar.MONTH) == todayProgram.mouth - 1 &&
            now30.get(Calendar.DAY_OF_MONTH) == todayProgram.day &&
            timeNow.timeInMillis > todayProgram.realStartTime
        ) {
            Logger.d("来週")
            7
        } else {
            Logger.d("時間通り")
            0
        }
    }

    /**
     * Allows a fetch when there is no previous load time, when at least 12 hours have passed, or
     * when the repository is empty. Integer division truncates, so 11h59m gives hour 11 and reuses
     * the cache if rows exist.
     */
    private suspend fun canFetchNewData(previousLoadTime: Long): Boolean {
        return if (previousLoadTime <= 0L) {
            true
        } else {
            // キャッシュ時間(hour)の経過チェック
            var hour = (appCalendar.now().timeInMillis - previousLoadTime) / 60 / 60 / 1000
            Logger.d("hour=$hour")
            if (hour >= 12) {
                true
            } else {
                programRepository.count() == 0L
            }
        }
    }

    private fun createDayTime(timeInMillis: Long, addDayOfMonth: Int): Calendar {
        val clone = appCalendar.timeInMillisTo(timeInMillis)
        clone.add(Calendar.DAY_OF_MONTH, addDayOfMonth)
        return clone
    }

    private fun getDayOfWeek30hs() = appCalendar.weekIndex(appCalendar.now30hs())

    /**
     * Reads days 0 through 6 from local storage and replaces the stored programs. It returns
     * SuccessSecondary only when the insert reports success.
     */
    private suspend fun getLocalCacheTimetable() = withContext(Dispatchers.IO) {
        try {
            val weekList = mutableListOf<List<DailyProgramEntity>>()
            repeat(7) {
                weekList.add(localDataRepository.fetchLocalDailyProgram(it).programs)
            }

            if (weekList.isEmpty()) {
                return@withContext TimetableResult(Result.Failed, null)
            }
            // Clearing first keeps rows from an earlier load from mixing with the new week.
            programRepository.clearProgram()
            val result = programRepository.insertAllWeekProgram(weekList)
            TimetableResult(if (result) Result.SuccessSecondary else Result.Failed, null)
        } catch (exp: Throwable) {
            val e = if (exp is RetrofitException) exp
            else RetrofitException.asUnexpectedException(exp)

            TimetableResult(Result.Failed, e)
        }
    }

    /**
     * Expects the list in start-time order and returns the index of the program on air. For
     * example, with starts at 5:00, 6:00 and 7:00 and now at 6:30, the loop stops at the third
     * item with index 2 and selects 1. A first program still in the future gives 0.
     */
    private fun getSelectionPoint(list: List<DailyProgramEntity>): Int {
        var index = 0
        var selectionPoint = 0
        for (daily in list) {
            val now = appCalendar.now().timeInMillis
            if (now >= daily.realStartTime) {
                index++
            } else {
                selectionPoint = if ((index - 1) >= 0) {
                    index - 1
                } else {
                    0
                }
                break
            }
        }
        // 最後の番組放送中のときは最後の番組を選択
        selectionPoint = if (index >= list.size && selectionPoint == 0) {
            list.size - 1
        } else {
            selectionPoint
        }
        return selectionPoint
    }

    /**
     * Strips the query prefix and reads year, month and day from characters 0–4, 4–6 and 6–8 of
     * the remaining date. It sets the calendar to that date, steps back seven days, and returns
     * appCalendar.dateFormat of the result.
     */
    private suspend fun lastWeekUrl(url: String) = withContext(Dispatchers.IO) {
        val urlDate = url.replace("https://www.joqr.co.jp/qr/agdailyprogram/?date=", "")
        val year = urlDate.substring(startIndex = 0, endIndex = 4)
        val month = urlDate.substring(startIndex = 4, endIndex = 6)
        val dayOfMount = urlDate.substring(startIndex = 6, endIndex = 8)

        val nowCalendar = appCalendar.now30hs()
        val list = mutableListOf<String>()
        repeat(7) {
            list += appCalendar.dateFormat(nowCalendar.timeInMillis)
            nowCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        nowCalendar.set(Calendar.YEAR, year.toInt())
        nowCalendar.set(Calendar.MONTH, month.toInt() - 1)
        nowCalendar.set(Calendar.DAY_OF_MONTH, dayOfMount.toInt())
        nowCalendar.add(Calendar.DAY_OF_WEEK, -7)
        appCalendar.dateFormat(nowCalendar.timeInMillis)
    }

    /**
     * Produces dates for today (by now30hs) and the next six days, in that order. The order fixes
     * each weekList position to a day offset from today.
     */
    private suspend fun urls() = withContext(Dispatchers.IO) {
        val nowCalendar = appCalendar.now30hs()
        val list = ArrayList<String>()
        repeat(7) {
            list += appCalendar.dateFormat(nowCalendar.timeInMillis)
            nowCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        list
    }

    /**
     * Only today's weekday gets a computed row; other days and empty lists give 0.
     */
    suspend fun getCurrentTimeIndex(currentWeek: Int) = withContext(Dispatchers.IO) {
        var index = 0
        if (currentWeek == getDayOfWeek30hs()) {
            val list = programRepository.singleDayList(currentWeek)
            if (list.isNotEmpty()) {
                index = getSelectionPoint(list)
            }
        }
        index
    }

    data class CurrentWeek(val weekIndex: Int, val dayString: String)

    suspend fun getCurrentWeek() = withContext(Dispatchers.IO) {
        val dayOfWeek = getDayOfWeek30hs()
        val dayString = getDayString(dayOfWeek)
        CurrentWeek(dayOfWeek, dayString)
    }

    /**
     * Counts the days ahead from today's week index to the target, wrapping past the week's end.
     * For example, current 5 and target 1 give 1 + (7 − 5) = 3. The resulting day is formatted in
     * Tokyo time.
     */
    suspend fun getDayString(week: Int) = withContext(Dispatchers.Default) {
        val currentWeek = getDayOfWeek30hs()

        // 曜日の差を計算
        val addDay = if (currentWeek < week) {
            week - currentWeek
        } else if (currentWeek > week) {
            week + (7 - currentWeek)
        } else {
            0
        }
        val dayTime = createDayTime(appCalendar.now30hs().timeInMillis, addDay).timeInMillis
        synchronized(weekFormat) { weekFormat.format(dayTime) }
    }

    /**
     * Fetches each date in order. Any error other than a redirect or empty page aborts the whole
     * fetch and ends in the outer catch. The local cache is used only when nothing was collected.
     */
    suspend fun getForceTimetable() = withContext(Dispatchers.IO) {
        try {
            val weekList = mutableListOf<List<DailyProgramEntity>>()
            val urls = urls()

            urls.forEach { url ->
                try {
                    weekList += webDataRepository.fetchDailyProgram(url).programs
                } catch (e: Throwable) {
                    if (e is JsoupRedirectPageException || e is JsoupEmptyPageException) {
                        // Retries that day with the date seven days earlier. A failure here also
                        // propagates to the outer catch.
                        val lurl = lastWeekUrl(url)
                        weekList += webDataRepository.fetchDailyProgram(lurl).programs
                    } else {
                        throw e
                    }
                }
            }

            if (weekList.isEmpty()) {
                return@withContext getLocalCacheTimetable()
            }
            programRepository.clearProgram()
            val result = programRepository.insertAllWeekProgram(weekList)
            TimetableResult(if (result) Result.Success else Result.Failed, null)
        } catch (exp: Throwable) {
            // Non-Retrofit throwables are wrapped so that callers always receive a
            // RetrofitException.
            val e = if (exp is RetrofitException) exp
            else RetrofitException.asUnexpectedException(exp)

            TimetableResult(Result.Failed, e)
        }
    }

    data class TimetableResult(val result: Result, val exception: RetrofitException?)

    /**
     * Strips HTML and images from the title and trims leading and trailing characters at or below
     * a space. It then shifts the start by calcDayOfMonth, so an already-started program from
     * today yields next week's time.
     */
    suspend fun getTimerEvent(entity: DailyProgramEntity) = withContext(Dispatchers.IO) {
        val desc = htmlHelper
            .fromHtmlWithOutImageTag(entity.title)
            .toString()
            .trim { it <= ' ' }

        val newCalendar = appCalendar.timeInMillisTo(entity.realStartTime).apply {
            add(Calendar.DAY_OF_MONTH, calcDayOfMonth(entity))
        }
        val startTime = newCalendar.timeInMillis
        /**
         * When the device zone differs from Tokyo, the text shows both the Tokyo time and the
         * local time, each labeled with its zone name.
         */
        val timeZoneString = if (TimeZone.getDefault().id == timeZoneTokyo.id) {
            appCalendar.timeFormat(startTime)
        } else {
            StringBuilder()
                .append(timeZoneTokyo.displayName)
                .append(':')
                .append(appCalendar.timeFormat(startTime))
                .append('\n')
                .append(TimeZone.getDefault().displayName)
                .append(':')
                .append(appCalendar.localTimeFormat(startTime))
                .toString()
        }

        val fullTimeDesc = StringBuilder()
            .append(timeZoneString)
            .append('\n')
            .append(desc)
        Logger.d(fullTimeDesc.toString())
        TimerEntity(
            desc = desc,
            fullTimeDesc = fullTimeDesc.toString(),
            startTime = startTime
        )
    }

    /**
     * Returns Cache without touching the network when canFetchNewData refuses; otherwise it
     * performs a full fetch.
     */
    suspend fun getTimetable(previousLoadTime: Long) = withContext(Dispatchers.IO) {

        if (!canFetchNewData(previousLoadTime)) {
            Logger.d("ues cache")
            TimetableResult(Result.Cache, null)
        } else {
            Logger.d("fetch new data")
            getForceTimetable()
        }
    }

    fun loadPagedList(week: Int) = programRepository.loadPagedList(week)

}
