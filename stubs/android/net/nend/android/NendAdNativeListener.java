// A stand-in for the nend SDK's NendAdNativeListener (the SDK is not served).
package net.nend.android;

public interface NendAdNativeListener {
    void onClickAd(NendAdNative ad);

    void onClickInformation(NendAdNative ad);

    void onImpression(NendAdNative ad);
}
