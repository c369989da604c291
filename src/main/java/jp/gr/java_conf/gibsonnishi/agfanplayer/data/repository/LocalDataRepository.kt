/*
 * Builds a TimetableEntity for one weekday from an HTML file bundled in the app's assets. The file
 * is read into a string, parsed with Jsoup, and passed to TimetableLocalDataParser together with a
 * CalendarHelper date moved to that weekday. Failures during parsing are rethrown as
 * RetrofitException.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository

import android.content.Context
import android.content.res.AssetManager

import java.util.Calendar

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit.TimetableEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.RetrofitException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter.JsoupEmptyPageException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter.JsoupRedirectPageException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter.JsoupSyntaxException
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.CalendarHelper
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.TimetableLocalDataParser
import jp.gr.java_conf.gibsonnishi.logger.Logger

import org.jsoup.Jsoup

class LocalDataRepository(context: Context, private val appCalendar: CalendarHelper) {
    private val assets: AssetManager = context.assets

    /**
     * weekIndex picks both the asset daily/<weekIndex>.html and the weekday. A missing asset makes
     * assets.open throw before the try block, so that error is not converted to a
     * RetrofitException.
     */
    fun fetchLocalDailyProgram(weekIndex: Int): TimetableEntity {
        val text = StringBuilder()
        assets.open("daily/${weekIndex}.html").bufferedReader().use {
            // readLine strips line breaks and no separator is appended, so lines "<p>a" and
            // "b</p>" become "<p>ab</p>". The loop ends when readLine returns null at end of file.
            while (true) text.append(it.readLine() ?: break)
        }

        val calendar = appCalendar.now30hs().also {
            // Calendar counts Sunday as 1, so weekIndex 0 gives Sunday and weekIndex 6 gives
            // Saturday.
            it[Calendar.DAY_OF_WEEK] = weekIndex + 1
        }.also {
            Logger.d(appCalendar.toString(it))
        }

        val parser = TimetableLocalDataParser()
        return try {
            val doc = Jsoup.parse(text.toString())
            parser.read(doc, calendar)
        } catch (throwable: Throwable) {
            // The three Jsoup types are checked first because none of them is a RetrofitException;
            // otherwise the second branch would report them as unexpected. An existing
            // RetrofitException is rethrown unchanged.
            throw when (throwable) {
                is JsoupEmptyPageException, is JsoupRedirectPageException, is JsoupSyntaxException -> {
                    RetrofitException.asJsoupSyntaxException(throwable)
                }
                !is RetrofitException -> RetrofitException.asUnexpectedException(throwable)
                else -> throwable
            }
        }
    }
}
