/*
 * Runs suspend countdown and elapsed-time loops on Dispatchers.Default, calling the callbacks on
 * that dispatcher with a delay in milliseconds between calls. Cancellation of the calling
 * coroutine is caught and logged, so onComplete runs only when a loop ends normally.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business

import java.util.concurrent.CancellationException
import jp.gr.java_conf.gibsonnishi.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class IntervalTimer {
    private val onIntervalStub: (Long) -> Unit = {}

    suspend fun countDown(period: Long, startCountSec: Long, onInterval: (Long) -> Unit = onIntervalStub, onComplete: () -> Unit) {
        withContext(Dispatchers.Default) {
            // Counts down inclusively: a start of 3 calls onInterval with 3, 2, 1, 0 and three
            // delays between them, then onComplete; a start of zero or below gives exactly one
            // call.
            var com = startCountSec
            try {
                while (true) {
                    onInterval(com)
                    if (com <= 0) {
                        break
                    }
                    com -= 1
                    delay(period)
                }

                onComplete()
            } catch (e: CancellationException) {
                Logger.e("canceled")
            }
        }
    }

    suspend fun interval(onInterval: (Long) -> Unit, period: Long, end: Long, onComplete: () -> Unit) {
        withContext(Dispatchers.Default) {
            try {
                var count = 0
                while (true) {
                    count += 1
                    // Passes elapsed time: with period 1000 and end 2500 the calls are 1000, 2000,
                    // 3000, then onComplete; the first call comes immediately, before any delay.
                    onInterval(count * period)
                    if (end <= count * period) {
                        break
                    }
                    delay(period)
                }

                onComplete()
            } catch (e: CancellationException) {
                Logger.e("canceled")
            }
        }
    }
}
