// A stand-in for the Google Mobile Ads SDK's RewardItem (the SDK is not served); nothing is ever
// rewarded, so none is ever created.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
