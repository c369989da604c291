/*
 * Sends the older classes' log lines, exceptions and key=value events to the Logger's Firebase
 * output.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.application;

import android.util.Log;

import jp.gr.java_conf.gibsonnishi.logger.Logger;

/**
 * Crash-report log of the older Java classes: the Logger's Firebase output (fbD/fbW/fbE).
 */
public class CrashReporter {
    public static void log(int priority, String tag, String message) {
        // WARN and above (WARN, ERROR, ASSERT) go to fbW; VERBOSE, DEBUG and INFO go to fbD, each
        // prefixed with the tag.
        if (priority >= Log.WARN) {
            Logger.INSTANCE.fbW(tag + ": " + message);
        } else {
            Logger.INSTANCE.fbD(tag + ": " + message);
        }
    }

    public static void recordException(Throwable e) {
        // String.valueOf turns a null message into the text "null".
        Logger.INSTANCE.fbE(String.valueOf(e.getMessage()), e);
    }

    public static void recordEvent(Class<?> source, String key, String value) {
        Logger.INSTANCE.fbD(source.getSimpleName() + " " + key + "=" + value);
    }
}
