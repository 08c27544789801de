/*
 * Builds banner ads from two ad networks and reads one Remote Config value. The constructor
 * configures Firebase Remote Config, starts an asynchronous fetch-and-activate, and stores the
 * "init_sdk_21" string in a static field. createAdView applies child-directed, under-age and
 * G-rated tags to Mobile Ads, then sizes and loads an adaptive AdMob banner.
 * createIronSourceBanner instead adds an IronSource smart banner and makes it visible once it
 * loads. Both creators add the view to the given RelativeLayout before loading it.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.dorlerel.edukasi.R;

public class AdManager {
    private Context context;
    public static String bannerAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    FirebaseRemoteConfig remoteConfig;
    public static String initSdkValue;

    public AdManager(Context context) {
        this.context = context;
        setupRemoteConfig();
        fetchRemoteConfig();
        // The fetch started on the previous line completes later, so this read returns the last
        // activated value or the XML default, not necessarily a freshly fetched one.
        initSdkValue = remoteConfig.getString("init_sdk_21");
    }

    private void fetchRemoteConfig() {
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // The Boolean result is true when fetched values were newly activated and
                        // false when the active values were already current.
                        Log.d("FirebaseRemoteConfig", "Config params updated: " + task.getResult().booleanValue());
                    }
                });
    }

    private void setupRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // With a 3600-second minimum interval, fetches made within an hour of the last successful
        // one are served from the cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // These defaults are what getString returns before any fetch has been activated.
        remoteConfig.setDefaultsAsync(R.xml.defaults);

    }

    private AdSize adaptiveBannerSize() {

        Display display = ((WindowManager) context.getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int adWidthPixels = metrics.widthPixels;
        float density = metrics.density;
        // The adaptive size API takes a width in dp; for example, 1080 px at density 2.75 gives
        // 392 dp after truncation.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    public AdView createAdView(RelativeLayout rootAds) {
        AdView adView = new AdView(context);
        RequestConfiguration.Builder requestConfiguration = MobileAds.getRequestConfiguration().toBuilder();
        requestConfiguration.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
        requestConfiguration.setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE);
        requestConfiguration.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G);

        // The request configuration is global to Mobile Ads, so these tags apply to every later ad
        // request in the app, not only to this view.
        MobileAds.setRequestConfiguration(requestConfiguration.build());

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.setAdUnitId(bannerAdUnitId);
        adView.setAdSize(adaptiveBannerSize());
        rootAds.addView(adView);
        adView.loadAd(adRequest);

        return adView;
    }

    public IronSourceBannerLayout createIronSourceBanner(RelativeLayout rootAds) {
        // The cast requires the context given to the constructor to be an Activity; any other
        // Context throws ClassCastException here.
        IronSourceBannerLayout banner = IronSource.createBanner((Activity) context, ISBannerSize.SMART);
        rootAds.addView(banner);
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                banner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onBannerAdClicked() {

            }

            @Override
            public void onBannerAdScreenPresented() {

            }

            @Override
            public void onBannerAdScreenDismissed() {

            }

            @Override
            public void onBannerAdLeftApplication() {

            }
        });
        IronSource.loadBanner(banner);

        return banner;
    }
}
