package lib.app.core.common.base.ui;

import android.content.Context;
import android.graphics.Bitmap;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.SaveScreen;

/**
 * Saves a screenshot of the older main screen to the pictures (the Kotlin SaveScreen).
 */
public class ScreenshotSaver {
    public boolean save(Context context, Bitmap bitmap) {
        return new SaveScreen(context).saveBitmap(bitmap);
    }
}
