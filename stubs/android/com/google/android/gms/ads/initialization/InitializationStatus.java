// A stand-in for the Google Mobile Ads SDK's InitializationStatus (the SDK is not served): the app
// reads nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
