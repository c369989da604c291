// A stand-in for the Google Mobile Ads SDK's OnUserEarnedRewardListener (the SDK is not served);
// the stand-ins never call it.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
