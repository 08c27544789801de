/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no network; see README. */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
