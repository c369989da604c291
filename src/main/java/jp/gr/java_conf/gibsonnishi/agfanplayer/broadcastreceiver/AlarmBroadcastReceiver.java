/*
 * Turns alarm and system broadcasts into requests to AlarmActionJobIntentService, choosing the
 * request by the intent's action. A null intent or a null action is logged and ignored.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.gr.java_conf.gibsonnishi.logger.Logger;

import jp.gr.java_conf.gibsonnishi.agfanplayer.service.AlarmActionJobIntentService;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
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

		Logger.d("ALARM CALL:" + intent.getAction());

		switch (intent.getAction()) {
			case "jp.gr.java_conf.gibsonnishi.agfanplayer.ALARM_ON_TIMER_ACTION":
				Logger.d("Type:" + intent.getType());
				Logger.d("ON TIMER PROCESS NOW!:" + intent.getAction());
				// 設定したON時刻になったら処理を実行
				AlarmActionJobIntentService.sendResetTimeNotify(context, intent.getType()); // Type:alarm type
				break;

			case "jp.gr.java_conf.gibsonnishi.agfanplayer.ALARM_OFF_TIMER_ACTION":
				Logger.d("OFF TIMER PROCESS NOW!:" + intent.getAction());
				// 終了処理を実行
				AlarmActionJobIntentService.sendStopApp(context);
				break;

			// Boot resets only the ON timer, while a package replacement resets every timer.
			case Intent.ACTION_BOOT_COMPLETED:
				Logger.d("BOOT_COMPLETED -> RESET ON TIMER");
				// 端末起動付近継続するアラーム時刻は再設定
				AlarmActionJobIntentService.sendResetOnTimer(context);
				break;

			case Intent.ACTION_MY_PACKAGE_REPLACED:
				Logger.d("MY_PACKAGE_REPLACED -> RESET ALL TIMER");
				// アプリバージョンが変更された場合にもアラーム時刻は再設定
				AlarmActionJobIntentService.sendResetAll(context);
				break;

			// Any action not matched above, not only a time change, resets every timer.
			default:
				Logger.d("TIME SET -> RESET ALL TIMER");
				// 時刻変更された場合にはアラーム時刻は再設定
				AlarmActionJobIntentService.sendResetAll(context);
				break;
		}
	}
}
