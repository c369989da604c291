/*
 * Receives this package's PLUSLAYOUT broadcast, stores its plusLayout value in the app state, then
 * posts that state on the default EventBus.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import jp.gr.java_conf.gibsonnishi.logger.Logger;

import jp.gr.java_conf.gibsonnishi.agfanplayer.App;

import org.greenrobot.eventbus.EventBus;

public class TTBroadcastReceiver extends BroadcastReceiver {

	Handler handler;

	public TTBroadcastReceiver() {
		super();
		// A Handler made with no argument posts to the looper of the thread that constructs this
		// receiver.
		handler = new Handler();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			Logger.d("INTENT NULL");
			return;
		}
		if (intent.getAction() == null) {
			Logger.d("ACTION NULL");
			return;
		}

		if (intent.getAction().equals(context.getPackageName() + ".PLUSLAYOUT")) {
			Logger.d("ST");

			// A missing extra gives 0.
			int plusLayout = intent.getIntExtra("plusLayout", 0);

			final App app = ((App) (context.getApplicationContext()));
			// The update and the post run later on the handler's thread, not inside onReceive.
			handler.post(new Runnable() {
				@Override
				public void run() {
					app.getAppState().setPlusLayout(plusLayout);
					EventBus.getDefault().post(app.getAppState());
				}
			});
		}
	}
}
