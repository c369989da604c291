// A stand-in for the Google Mobile Ads SDK's VideoController (the SDK is not served); no ad, so
// none is ever created.
package com.google.android.gms.ads;

public abstract class VideoController {
    public static final int PLAYBACK_STATE_PLAYING = 1;

    public static final int PLAYBACK_STATE_PAUSED = 2;

    public abstract void play();

    public abstract void pause();

    public abstract void stop();

    public abstract int getPlaybackState();
}
