/*
 * Starts the Google Mobile Ads SDK and shows an app-open ad when the app process comes to the
 * foreground. Activity lifecycle callbacks record the latest started activity in currentActivity.
 * The process-wide ON_START event calls onMoveToForeground, which asks AppOpenAdManager to show a
 * cached ad over that activity. AppOpenAdManager holds at most one loaded ad and treats it as
 * usable for four hours after loading. It starts a new load after a dismissal, after a failed
 * show, and whenever a show is requested with no usable ad.
 */
package com.dorlerel.edukasi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private AppOpenAdManager appOpenManager;
    private Activity currentActivity;

    public interface OnShowAdCompleteListener{
        void onShowAdComplete();
    }

    /**
     * This entry point lets an activity wait on the ad. The listener runs when the ad is dismissed
     * or fails to show, or at once when no usable ad exists; if an ad is already on screen, it is
     * never called.
     */
    public void showAd(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener){
        appOpenManager.showAdInternal(activity, onShowAdCompleteListener);
    }



    @Override
    public void onActivityCreated(Activity activity, Bundle bundle)
    {

    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {

    }

    @Override
    public void onActivityPaused(Activity activity)
    {

    }

    @Override
    public void onActivityResumed(Activity activity)
    {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {

    }

    @Override
    public void onActivityStarted(Activity activity){
        // Activities started while an ad is on screen do not become the target for the next ad.
        if (!appOpenManager.isShowingAd){
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registering first means currentActivity is tracked from the first activity onward.
        registerActivityLifecycleCallbacks(this);

        Log.d("MyApplication", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The observer receives process-level events, so onMoveToForeground runs when the app as a
        // whole starts, not for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenManager = new AppOpenAdManager();

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        // On the first start no ad is loaded yet, so this call only triggers loadAd with
        // currentActivity as the context.
        appOpenManager.showAdIfAvailable(currentActivity);
    }

    /**
     * isLoading keeps a second request from starting while one is in flight. isShowingAd blocks a
     * second show while an ad is on screen.
     */
    private class AppOpenAdManager {

        private AppOpenAd appOpenAd = null;
        private boolean isLoading = false;
        private boolean isShowingAd = false;

        private long loadTime = 0;

        public AppOpenAdManager() {
        }

        private void showAdInternal(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener){
            if (isShowingAd){
                return;
            }
            // With nothing to show, the listener is notified right away so the caller can
            // continue, and a load is started for next time.
            if (!isAdAvailable()){
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                return;
            }

            Log.d("AppOpenAdManager", "Will show ad.");

            // Dismissal and failure both drop the ad, clear the flag, notify the listener and
            // reload, so each loaded ad is shown at most once.
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    appOpenAd = null;
                    isShowingAd = false;

                    onShowAdCompleteListener.onShowAdComplete();
                    loadAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    appOpenAd = null;
                    isShowingAd = false;

                    onShowAdCompleteListener.onShowAdComplete();
                    loadAd(activity);

                }

                @Override
                public void onAdShowedFullScreenContent() {

                }
            });
            // The flag is set before show, so a lifecycle event during display cannot start a
            // second show.
            isShowingAd=true;
            appOpenAd.show(activity);
        }

        private void showAdIfAvailable(Activity activity){
            showAdInternal(activity, new OnShowAdCompleteListener() {
                @Override
                public void onShowAdComplete() {

                }
            });
        }

        /**
         * Example: with numHours 4 the limit is 14,400,000 ms, so an ad loaded 3 h 59 min ago
         * counts as fresh. With loadTime still 0, the difference is the full current epoch time.
         */
        private boolean wasLoadTimeLessThanNHoursAgo(long numHours){
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        private boolean isAdAvailable(){
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        private void loadAd(Context context) {

            // The method returns without doing anything if a request is in flight or a fresh ad is
            // already cached.
            if (isLoading || isAdAvailable()) {
                return;
            }

            isLoading = true;

            // Every request is marked child-directed and under the age of consent, with a G
            // content-rating cap. This is applied globally through setRequestConfiguration before
            // the load.
            RequestConfiguration.Builder requestConfiguration
                            = MobileAds.getRequestConfiguration().toBuilder().setTagForChildDirectedTreatment(
                            RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
                    )
                    .setTagForUnderAgeOfConsent(
                            RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE
                    ).setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G);

            MobileAds.setRequestConfiguration(requestConfiguration.build());

            // A successful load stores the ad and its load time. A failed load only clears
            // isLoading, so the next call can retry.
            AppOpenAd.load(
                    context, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoading = false;
                            loadTime = (new Date()).getTime();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            isLoading = false;
                        }
                    });

        }
    }

}
