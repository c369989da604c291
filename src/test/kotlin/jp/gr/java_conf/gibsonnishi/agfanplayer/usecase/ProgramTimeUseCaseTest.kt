/*
 * Runs ProgramTimeUseCase against a fresh in-memory Room database and the local station server
 * reached through Station.apiService(), with AppModule's calendar and HTML helper. A forced fetch
 * must succeed and fill each weekday's list, read back by index from 0 for Sunday to 6 for
 * Saturday. An immediate unforced read must then come from the cache. Pointing station.host at
 * port 1 makes the forced fetch fail with an IO error.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import android.app.Application
import androidx.room.Room
import jp.gr.java_conf.gibsonnishi.agfanplayer.Station
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.RetrofitException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.LocalDataRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ProgramRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.WebDataRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.database.AppDatabase
import jp.gr.java_conf.gibsonnishi.agfanplayer.di.AppModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The week's timetable: fetched from the station stand-in, parsed, stored in Room, read back per weekday. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgramTimeUseCaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Kept in memory, so each test instance starts with an empty database; main-thread queries are
     * allowed because the test reads inside runBlocking on its own thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val programs = ProgramRepository(database)
    /**
     * The use case and the cache check below share this one calendar, so "now" comes from the same
     * clock.
     */
    private val calendar = AppModule.provideAppCalender()
    private val useCase = ProgramTimeUseCase(
        WebDataRepository(Station.apiService()), programs, LocalDataRepository(context, calendar),
        AppModule.provideHtmlHelper(context), calendar
    )

    @Test
    fun theWeekIsStoredAndReadBackPerWeekday() = runBlocking {
        // getForceTimetable fetches from the server whatever is already stored.
        assertEquals(ProgramTimeUseCase.Result.Success, useCase.getForceTimetable().result)
        assertEquals(listOf("日曜モーニング", "サンデーナイト"), programs.singleDayList(0).map { it.title })
        // The 5:00 programme ends the broadcast day and is dropped.
        assertEquals(listOf("月曜ワイド", "月曜深夜便"), programs.singleDayList(1).map { it.title })
        // The stand-in redirects this week's Wednesday and leaves this week's Saturday empty: both
        // days fall back to last week's page.
        assertEquals(listOf("水曜の朝"), programs.singleDayList(3).map { it.title })
        assertEquals(listOf("土曜の朝"), programs.singleDayList(6).map { it.title })
        // Fetched a moment ago: the stored week is used.
        assertEquals(ProgramTimeUseCase.Result.Cache, useCase.getTimetable(calendar.now().timeInMillis).result)
    }

    @Test
    fun anUnreachableStationFailsTheWeek() = runBlocking {
        // Touches Station.server so that station.host is set before it is saved and replaced.
        Station.server
        val station = System.getProperty("station.host")
        // Nothing is expected to listen on port 1, so the fetch below fails.
        System.setProperty("station.host", "127.0.0.1:1")
        try {
            val result = useCase.getForceTimetable()
            assertEquals(ProgramTimeUseCase.Result.Failed, result.result)
            // The failed result carries its exception, typed IO.
            assertEquals(RetrofitException.ErrorType.IO, result.exception!!.errorType)
        } finally {
            // Restored so later tests reach the usual server again.
            System.setProperty("station.host", station)
        }
    }
}
