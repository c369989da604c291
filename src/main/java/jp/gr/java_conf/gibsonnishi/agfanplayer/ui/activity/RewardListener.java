package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.activity;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import jp.gr.java_conf.gibsonnishi.logger.Logger;

/**
 * The older main screen's rewarded-video listener. It only logs the reward: the rewarded ad never
 * fills in this build, and the reward licence is the Kotlin RewardedActivity's job.
 */
public class RewardListener implements OnUserEarnedRewardListener {
    public RewardListener(Activity activity) {
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Logger.d("reward:" + rewardItem.getType() + " " + rewardItem.getAmount());
    }
}
