// A stand-in for the nend SDK's NendAdNative (the SDK is not served); loads never succeed, so
// none is ever created.
package net.nend.android;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

public abstract class NendAdNative {
    public abstract String getTitleText();

    public abstract String getContentText();

    public abstract String getPromotionName();

    public abstract String getActionText();

    public abstract void downloadAdImage(Callback callback);

    public abstract void activate(View view, TextView prText);

    public abstract void setNendAdNativeListener(NendAdNativeListener listener);

    public interface Callback {
        void onSuccess(Bitmap bitmap);

        void onFailure(Exception e);
    }

    public enum AdvertisingExplicitly {
        PR("PR");

        private final String text;

        AdvertisingExplicitly(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
