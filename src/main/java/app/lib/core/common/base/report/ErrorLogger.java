package app.lib.core.common.base.report;

import android.content.Context;

import jp.gr.java_conf.gibsonnishi.logger.Logger;

/**
 * Records a caught exception of the older Java screens to the crash report (Logger.fbE). Their
 * imports of ErrorLogger under other package names point here.
 */
public class ErrorLogger {
    public static void record(Context context, String tag, Throwable e) {
        Logger.INSTANCE.fbE(String.valueOf(tag), e);
    }
}
