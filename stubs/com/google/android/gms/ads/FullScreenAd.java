/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no network; see README. */
package com.google.android.gms.ads;

import android.app.Activity;

/** What the full-screen formats share: show() reports shown, then dismissed, on the main thread. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    protected void show(Activity activity, Runnable reward) {
        FullScreenContentCallback shownWith = callback;
        MobileAds.onMainThread(() -> {
            if (shownWith != null) shownWith.onAdShowedFullScreenContent();
            if (reward != null) reward.run();
            if (shownWith != null) shownWith.onAdDismissedFullScreenContent();
        });
    }
}
