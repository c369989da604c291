package jp.gr.java_conf.gibsonnishi.agfanplayer.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import jp.gr.java_conf.gibsonnishi.agfanplayer.App;
import jp.gr.java_conf.gibsonnishi.logger.Logger;

/**
 * Device state changes while the older MediaPlayerService runs (connectivity, audio becoming
 * noisy, headset plug, idle mode): when the audio becomes noisy (e.g. headphones pulled out) the
 * player stops; the others are logged.
 */
public class ServiceStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d("action:" + intent.getAction());
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            App.get(context).getPlayerController().stop();
        }
    }
}
