/*
 * Polls the web repository for program information on a repeating schedule and pushes each result,
 * or an error message shaped as an InformationEntity, to a caller's callback. One coroutine job
 * runs the loop: it waits `delay`, fetches, delivers, caches, then waits until the next slot from
 * `nextDelay`. Starting again while a job runs replays the cached entity, shortens the pending
 * wait by the time already elapsed, and replaces the job. Shared mutable fields carry timing,
 * retry and cache state between launches. Separate helpers turn an entity into themed HTML or
 * plain text.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import android.content.res.Resources

import java.util.Calendar
import java.util.concurrent.CancellationException

import javax.inject.Singleton

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.information.ServiceInformationEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit.InformationEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.RetrofitException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.WebDataRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.HtmlHelper
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.NetworkConnectionCompat
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.exception.RetrofitExceptionMessage
import jp.gr.java_conf.gibsonnishi.flux.launchBy
import jp.gr.java_conf.gibsonnishi.logger.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * All fields below are mutated from the launching caller, the error callback and the
 * Default-dispatcher loop, so they form one shared state.
 */
@Singleton
class InformationUseCase(
        private val webDataRepository: WebDataRepository,
        private val resourceProvider: ResourceProvider,
        private val networkConnectionCompat: NetworkConnectionCompat,
        private val htmlHelper: HtmlHelper) {

    companion object {
        /**
         * Slot width in minutes used by `nextDelay`.
         */
        private const val LEAST_DELAY_5_MIN = 5L
        /**
         * Failed fetches are relaunched this many times before polling stops.
         */
        private const val RETRY_LIMIT = 3
    }

    /**
     * Set by the error callback and cleared by every `cancel()`, so it only matters for the launch
     * made right after a failure, which then waits for the next slot.
     */
    private var isRetry = false

    /**
     * Start time of the most recent fetch, read by `intervalTime`.
     */
    private var latestLoading = 0L

    private var latestLoaded = 0L

    /**
     * Last delivered entity, success or error, replayed to a caller that starts while a job is
     * already active.
     */
    private var cacheData: InformationEntity? = null

    private var job: Job? = null

    private var retryCount = 0

    /**
     * Milliseconds the next launched job waits before its first fetch, carried over between
     * launches.
     */
    private var delay = 0L

    private var tag: String = ""

    val isRunning: Boolean
        get() = job != null && job!!.isActive

    private val intervalTime: Long
        get() {
            // Elapsed time since the last fetch started, floored at 0 in case the clock moved
            // backwards.
            var ms = System.currentTimeMillis() - latestLoading
            ms = if (ms <= 0) 0 else ms
            Logger.d("interval:$ms")
            return ms
        }

    /**
     * 次の5分区切りを基準に接続更新時間を算出
     *
     * @return 接続更新時間ms
     */
    private val nextDelay: Long
        get() {
            val now = Calendar.getInstance().get(Calendar.MINUTE) % LEAST_DELAY_5_MIN
            val seconds = Calendar.getInstance().get(Calendar.SECOND)

            // 次回開始時間
            val delay = LEAST_DELAY_5_MIN - now
            // Lands 55 seconds past the next five-minute mark: at 12:30 (minute 12, second 30),
            // now=2, delay=3, so 180000-25000+50000=205000 ms, which is 15:55; at 10:00 it gives
            // 355000 ms, also 15:55.
            val seconds_delay = delay * 60000L - (seconds - 5) * 1000 + 50000

            return seconds_delay
        }

    /**
     * The new tag replaces the current one before the private overload runs, so its logs name the
     * latest caller.
     */
    fun startFetchInformationLaunch(coroutineScope: CoroutineScope, tag: String, onLoaded: (InformationEntity) -> Unit) {
        Logger.d("start request tag:$tag, current:${this.tag}")
        this.tag = tag
        startFetchInformationLaunch(coroutineScope, onLoaded)
    }

    private fun startFetchInformationLaunch(coroutineScope: CoroutineScope, onLoaded: (InformationEntity) -> Unit) {
        Logger.d("--->")

        // This check must come before `cancel()` below, which would make `isRunning` false.
        if (isRunning) {
            Logger.d("Already started $tag")
            Logger.d("job -> $job")

            val interval: Long = intervalTime
            if (cacheData != null) {
                Logger.d("send cache:" + cacheData!!)
                onLoaded(cacheData!!)
            }

            // The pending wait shrinks by the time since the last fetch started, so the
            // replacement job keeps roughly the same schedule.
            delay -= interval
            if (delay < 0) delay = 0
        } else if (isRetry) {
            Logger.e("retry delay")
            delay = nextDelay
        } else {
            delay = 0
        }

        // Captured before `cancel()`, which clears `tag` when a job is active, so the new job
        // still logs the caller's tag.
        val subscriberTag = tag

        cancel()

        job = launchBy(coroutineScope, { tr ->
            Logger.e(tr)

            // Cancellation errors are dropped without delivering, caching or retrying.
            if (tr is RetrofitException && tr.errorType == RetrofitException.ErrorType.CANCEL) {
                return@launchBy
            }
            latestLoaded = System.currentTimeMillis()

            val message = RetrofitExceptionMessage.createInformationException(resourceProvider, networkConnectionCompat.isConnected(), tr)
            Logger.e("<<fetchInformation>> $message , subscribeTag:$subscriberTag")

            val entity = InformationEntity(message.title, message.errorMessage, "")
            onLoaded(entity)

            cacheData = entity
            isRetry = true
            delay = nextDelay
            // A retry relaunches through the private overload, where `isRetry` makes it wait
            // `nextDelay` rather than fetch at once.
            if (retryCount < RETRY_LIMIT) {
                retryCount++
                Logger.d("request retry")
                startFetchInformationLaunch(coroutineScope, onLoaded)
            } else {
                // After the limit the counter resets and no further job is started until a caller
                // starts one.
                retryCount = 0
                Logger.d("RETRY_LIMIT")
                cancel()
            }
        }) {
            withContext(Dispatchers.Default) {
                try {
                    // `delay` is only the first wait; later waits come from `nextDelay` inside the
                    // loop.
                    var wait = delay

                    Logger.d(if (wait > 0) "delay:$wait -> wait fetch" else "no delay -> starting fetch")

                    delay(wait)
                    while (true) {
                        latestLoading = System.currentTimeMillis()
                        Logger.d("<<fetchInformation>> Subscribe... [$subscriberTag], wait:$wait ms")

                        val entity = webDataRepository.fetchInformation()
                        Logger.d("data:$entity")
                        latestLoaded = System.currentTimeMillis()

                        onLoaded(entity)

                        cacheData = entity
                        Logger.d("<<fetchInformation>> Finally... [$subscriberTag]")
                        wait = nextDelay
                        delay = wait
                        Logger.d("next")
                        // A successful fetch resets the retry budget.
                        retryCount = 0

                        Logger.d(if (wait > 0) "delay:$wait -> wait fetch" else "no delay -> starting fetch")

                        delay(wait)
                    }
                } catch (e: CancellationException) {
                    Logger.e(e)
                }
            }
        }
    }

    fun cancel() {
        // Runs even when nothing is active, so any call drops a pending retry delay.
        isRetry = false
        Logger.d(if (!isRunning) "hasn't started" else {
            Logger.d("cancel request tag:$tag")
            job?.cancel()
            tag = ""
            "cancelled... :$job"
        })
    }

    suspend fun html(entity: InformationEntity?, theme: Resources.Theme): String = withContext(Dispatchers.Default) {
        // A null entity throws here.
        Logger.d(entity!!.text)

        val title = htmlHelper.createTitleHtml(entity.programName)
        val personality = htmlHelper.createPersonalityHtml(entity.personality)
        val detail = htmlHelper.createDetailHtml(entity.text)

        // The three fragments are combined into one document styled with the given theme.
        return@withContext htmlHelper.createHtml(title, personality, detail, theme)
    }

    fun convertServiceInformation(information: InformationEntity): ServiceInformationEntity {
        // Each text field is converted with `htmlHelper.fromHtmlWithOutImageTag` to plain text,
        // and the fourth argument is always null.
        return ServiceInformationEntity(
                htmlHelper.fromHtmlWithOutImageTag(information.programName).toString(),
                htmlHelper.fromHtmlWithOutImageTag(information.personality).toString(),
                htmlHelper.fromHtmlWithOutImageTag(information.text).toString(),
                null)
    }
}
