// A stand-in for the nend SDK's NendAdNativeVideoLoader (the SDK is not served): every load fails
// with error code 340 (failed ad request), posted on the main looper to the callback.
package net.nend.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NendAdNativeVideoLoader {
    public NendAdNativeVideoLoader(Context context, int spotId, String apiKey) {
    }

    public void loadAd(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(340));
    }

    public void releaseLoader() {
    }

    public interface Callback {
        void onSuccess(NendAdNativeVideo ad);

        void onFailure(int errorCode);
    }
}
