package jp.gr.java_conf.gibsonnishi.agfanplayer.adnetwork;

import android.content.Context;

/**
 * Whether the older main screen opens AdActivity's nend video ad. The nend stand-in never
 * delivers a video, so there is never one to show.
 */
public class NendAdHelper {
    public static boolean shouldShow(Context context) {
        return false;
    }
}
