package lib.app.core.common.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import app.lib.core.common.base.util.AppUtils;
import app.lib.core.common.base.util.ToastUtils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.App;
import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.partner.PartnerServiceHelper;

/**
 * Donation and overlay-permission steps of the older main screen. "Enabled" is the ad-free state
 * (AppState.isAdFree); a purchase opens the partner (donation) app as the Kotlin
 * PartnerServiceHelper gives it.
 */
public class OverlayHelper {

    /** True when the app is ad-free, so the start needs no permission request and no ads. */
    public static boolean handleStartup(Context context, FragmentManager fragmentManager) {
        return isEnabled(context);
    }

    public static boolean isEnabled(Context context) {
        return App.get(context).getAppState().isAdFree();
    }

    public static boolean shouldShowDialog(Activity activity) {
        return !AppUtils.canDrawOverlays(activity);
    }

    /** Asks for the overlay permission; OK opens its settings screen (request code 13). */
    public static void showDialog(Activity activity, FragmentManager fragmentManager) {
        new AlertDialog.Builder(activity).setMessage(R.string.overlay_permission_rationale)
                .setPositiveButton(R.string.ok, (dialog, which) -> activity.startActivityForResult(
                        new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + activity.getPackageName())), 13))
                .setNegativeButton(R.string.dialog_end_close_text, null).show();
    }

    public static void showDonated(Activity activity) {
        ToastUtils.show(activity, R.string.donated_message);
    }

    public static void purchase(Activity activity) {
        Intent intent = new PartnerServiceHelper(activity).partnerActivityIntent();
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
