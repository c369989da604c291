/*
 * Decides whether a reward ad may show. It works from the request count, the next allowed time in
 * epoch milliseconds, and the target count. nextIntervalDay gives that time as now plus whole
 * days: 3 days adds 259,200,000 ms.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ad

import javax.inject.Singleton

import jp.gr.java_conf.gibsonnishi.logger.Logger

/**
 * リワード広告の表示頻度を判定します
 */
@Singleton
class AdRewardFrequency {

    enum class AdType { Reward, Donate }

    /**
     * 広告表示結果
     */
    enum class Result {

        /**
         * 初回
         */
        FIRST_TIME,

        /**
         * 表示
         */
        SHOW,

        /**
         * 回数カウントアップ
         */
        COUNT_UP_FREQUENCY,

        /**
         * スキップ
         */
        SKIP
    }

    /**
     * 広告の表示条件が満たせるかを判定します
     *
     * @param frequency リクエスト回数
     * @param intervalTime 次回広告表示可能時間
     * @param targetFrequency 広告を表示する回数
     */
    fun canShowing(frequency: Int, intervalTime: Long, targetFrequency: Int): Result {

        Logger.d("request frequency:$frequency>= frequency:$targetFrequency")

        // intervalTime がインターバル内かを確認します
        return if (intervalTime < 0 || intervalTime > System.currentTimeMillis()) {

            // A negative time or one still in the future means the interval has not passed.
            Result.SKIP
        } else {

            // Zero marks a time never set, which is reported as the first time rather than
            // compared.
            if (intervalTime == 0L) {
                Logger.d("skip first set")
                return Result.FIRST_TIME
            }

            // With the interval passed, frequency 3 against a target of 3 gives SHOW, and
            // frequency 2 gives COUNT_UP_FREQUENCY.
            if (frequency >= targetFrequency) {

                Logger.d("show")
                return Result.SHOW
            } else {

                Logger.d("skip frequency")
                return Result.COUNT_UP_FREQUENCY
            }
        }
    }

    /**
     * 次に広告を表示可能を時間を返します
     *
     * @return 次回表示可能時間
     */
    fun nextIntervalDay(targetSleepDays: Int): Long {

        // call_time + intervalDays = next_frequency_day

        return System.currentTimeMillis() + (targetSleepDays * 24L * 60L * 60L * 1000L)
    }

    companion object
}
