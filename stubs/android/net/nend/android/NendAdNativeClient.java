// A stand-in for the nend SDK's NendAdNativeClient (the SDK is not served): every load fails with
// FAILED_AD_REQUEST, posted on the main looper to the callback.
package net.nend.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NendAdNativeClient {
    public NendAdNativeClient(Context context, int spotId, String apiKey) {
    }

    public void loadAd(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(NendError.FAILED_AD_REQUEST));
    }

    public interface Callback {
        void onSuccess(NendAdNative ad);

        void onFailure(NendError error);
    }

    public enum NendError {
        FAILED_AD_REQUEST(340, "Failed to ad request.");

        private final int code;
        private final String message;

        NendError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
