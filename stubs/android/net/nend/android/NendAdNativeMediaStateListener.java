// A stand-in for the nend SDK's NendAdNativeMediaStateListener (the SDK is not served): the
// playback callbacks of NendAdNativeMediaView.
package net.nend.android;

public interface NendAdNativeMediaStateListener {
    void onStartPlay(NendAdNativeMediaView mediaView);

    void onStopPlay(NendAdNativeMediaView mediaView);

    void onStartFullScreenPlay(NendAdNativeMediaView mediaView);

    void onStopFullScreenPlay(NendAdNativeMediaView mediaView);

    void onCompletePlay(NendAdNativeMediaView mediaView);

    void onOpenFullScreen(NendAdNativeMediaView mediaView);

    void onCloseFullScreen(NendAdNativeMediaView mediaView);

    void onError(int code, String message);
}
