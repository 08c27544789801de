/*
 * Chooses, per ad placement, which network serves banners, interstitials, rewarded videos and a
 * post-answer dialog, based on string values read from Firebase Remote Config. onCreate sets up
 * Remote Config, starts an asynchronous fetch-and-activate, and reads the start-up network choice
 * into the static adSdk. The dispatch methods (showBannerAd, loadInterstitialAd,
 * maybeShowInterstitialEvery3/4, loadRewardedAd, showDialogAd) each compare one config value
 * against "admob", "iron" or "applovin"; a value matching no branch does nothing. Loaded AdMob ads
 * live in instance fields that the SDK callbacks set and clear. remoteConfig and adCounter are
 * static, so every instance shares them, and initRemoteConfig must run before any dispatcher
 * because each one dereferences remoteConfig.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.dorlerel.edukasi.R;

import pl.droidsonroids.gif.GifImageView;

public class AdsActivity2 extends Activity {
    /**
     * Assigned in initRemoteConfig and shared by every instance of this class and its subclasses;
     * it stays null until an onCreate has run, so a dispatcher called earlier throws a
     * NullPointerException.
     */
    public static FirebaseRemoteConfig remoteConfig;
    /**
     * Static call counter shared by maybeShowInterstitialEvery3 and maybeShowInterstitialEvery4,
     * so its count carries across activity instances and across both methods.
     */
    public static int adCounter;
    /**
     * Read from "init_sdk_21" in onCreate and compared with "iron" in destroyIronBanner; because
     * it is static, the value read by the most recently created instance applies to all of them.
     */
    public static String adSdk;
    /**
     * Null until the AdMob load callback delivers an ad, and set back to null after the ad is
     * dismissed or fails to show; the interstitial show paths check it before calling show.
     */
    public InterstitialAd interstitialAd;
    /**
     * Null until loadAdmobRewardedAd succeeds and cleared after dismissal or a show failure;
     * loading skips when it is non-null, and showRewardedAd returns early when it is null.
     */
    public RewardedAd rewardedAd;
    public AdView adView;
    public IronSourceBannerLayout ironSourceBannerLayout;
    public int retryCount = 0;
    private final String tag = AdsActivity2.class.getSimpleName();
    /**
     * Set true when an AdMob rewarded request starts, and false again in whichever load callback
     * fires.
     */
    boolean rewardLoading;

    //IronSource Metode
    private void showIronBanner() {
        getLayoutInflater();
        // The layout must contain a RelativeLayout with id ads. The banner is inserted at child
        // index 0 at full width with wrapped height.
        final RelativeLayout adContainer = findViewById(R.id.ads);
        ironSourceBannerLayout = IronSource.createBanner(this, ISBannerSize.SMART);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adContainer.addView(ironSourceBannerLayout, 0, layoutParams);
        // The listener is attached before loadBanner so the load result reaches it. On failure the
        // removal is posted with runOnUiThread, because view changes must be made on the UI
        // thread; it removes every child of the container, not only the banner.
        ironSourceBannerLayout.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                ironSourceBannerLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adContainer.removeAllViews();
                    }
                });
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
        // Starts the request; onBannerAdLoaded or onBannerAdLoadFailed reports the outcome.
        IronSource.loadBanner(ironSourceBannerLayout);
    }

    private AdSize getAdaptiveBannerSize() {
        // Converts the screen width from pixels to density-independent units, truncating the
        // result. For example, 1080 px at density 2.75 gives 392.7, which becomes 392. That width
        // is then passed to the anchored adaptive size for the current orientation.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    public void showAdmobBanner() {
        LayoutInflater li = getLayoutInflater();
        final View adBanner = li.inflate(R.layout.ad_layout, null);
        final RelativeLayout adContainer = findViewById(R.id.ads);
        // The AdMob banner unit id comes from the Remote Config key "banner_unitB", so fetched
        // values or XML defaults decide it.
        final String unitBanner = remoteConfig.getString("banner_unitB");
        adView = new AdView(this);
        adView.setAdUnitId(unitBanner);

        // Marks requests as child-directed and under the age of consent, with a maximum content
        // rating of G. The setting is global through MobileAds. The same block runs before the
        // interstitial and rewarded loads, so every AdMob request made here carries it.
        RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
        builder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
        builder.setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE);
        builder.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G);
        MobileAds.setRequestConfiguration(builder.build());

        AdRequest adRequest = new AdRequest.Builder().build();
        // The unit id and size are both set before loadAd, as the AdMob SDK requires them before
        // loading.
        AdSize adSize = getAdaptiveBannerSize();
        adView.setAdSize(adSize);
        adContainer.addView(adView, 0);
        adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // adView is non-null only after showAdmobBanner has run; destroying it releases the banner
        // before the activity goes away.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    public void destroyIronBanner() {
        // The IronSource banner is destroyed only when the start-up choice in adSdk is "iron";
        // ironSourceBannerLayout itself is assigned only by showIronBanner.
        if (AdsActivity2.adSdk.equals("iron")) {
            IronSource.destroyBanner(ironSourceBannerLayout);
        }
    }

    public void showAdmobDialog() {
        // Builds a dialog with no title and a transparent window from the correct_dialog layout.
        // Its font is loaded from assets at "fonts/" plus the main_font string; for instance, a
        // value of a.ttf gives fonts/a.ttf.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.correct_dialog);

        Typeface tfStyle = Typeface.createFromAsset(getAssets(), "fonts/" + getResources().getString(R.string.main_font));
        TextView message = dialog.findViewById(R.id.message);
        message.setTypeface(tfStyle);

        LinearLayout ikl = dialog.findViewById(R.id.iklanDlg);
        GifImageView iv = dialog.findViewById(R.id.video);
        // Both the animated view and the yes button open the AdMob rewarded ad. If none is loaded,
        // showRewardedAd only logs, the dialog closes, and the activity stays open.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardedAd();
                dialog.dismiss();
            }
        });

        LinearLayout correctLayout = dialog.findViewById(R.id.correctDlg);
        Button yes = dialog.findViewById(R.id.yesBtn);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardedAd();
                dialog.dismiss();
            }
        });

        Button reply = dialog.findViewById(R.id.replyBtn);
        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relaunches the screen by finishing this instance and starting a new one with the
                // same Intent, so the new instance receives the same extras.
                dialog.dismiss();
                finish();
                Intent intent = getIntent();
                startActivity(intent);
            }
        });

        Button no = dialog.findViewById(R.id.noBtn);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the dialog and ends the activity.
                dialog.dismiss();
                finish();
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP makes one back press finish the activity once rather
                // than on both key events. Returning false leaves the dialog's own back handling,
                // which cancels it, in effect.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    finish();
                }
                return false;
            }
        });
        correctLayout.setVisibility(View.VISIBLE);
        // Outside touches are ignored, so the dialog closes only through its buttons or the back
        // key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showIronDialog() {
        // Same dialog as showAdmobDialog, except the animated view and the yes button play an
        // IronSource rewarded video instead of the AdMob ad.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.correct_dialog);

        Typeface tfStyle = Typeface.createFromAsset(getAssets(), "fonts/" + getResources().getString(R.string.main_font));
        TextView message = dialog.findViewById(R.id.message);
        message.setTypeface(tfStyle);

        LinearLayout ikl = dialog.findViewById(R.id.iklanDlg);
        GifImageView iv = dialog.findViewById(R.id.video);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // IronSource keeps one rewarded-video listener, so each tap replaces the previous
                // one. The activity finishes when the video ends or is closed. If the video cannot
                // be shown, an IronSource interstitial is requested instead.
                IronSource.showRewardedVideo();
                IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                    @Override
                    public void onRewardedVideoAdStarted() {

                    }

                    @Override
                    public void onRewardedVideoAdEnded() {
                        finish();
                    }

                    @Override
                    public void onRewardedVideoAdRewarded(Placement placement) {

                    }

                    @Override
                    public void onRewardedVideoAdShowFailed(IronSourceError error) {
                        // This fallback to an interstitial is reached only through the
                        // show-failure callback.
                        IronSource.showInterstitial();
                    }

                    @Override
                    public void onRewardedVideoAdClicked(Placement placement) {

                    }

                    @Override
                    public void onRewardedVideoAdClosed() {
                        finish();
                    }

                    @Override
                    public void onRewardedVideoAvailabilityChanged(boolean b) {

                    }

                    @Override
                    public void onRewardedVideoAdOpened() {

                    }
                });
            }
        });

        LinearLayout correctLayout = dialog.findViewById(R.id.correctDlg);
        Button yes = dialog.findViewById(R.id.yesBtn);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Same sequence as the animated view: close the dialog, play the video, then
                // register the listener that finishes the activity or falls back to an
                // interstitial.
                IronSource.showRewardedVideo();
                IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                    @Override
                    public void onRewardedVideoAdStarted() {

                    }

                    @Override
                    public void onRewardedVideoAdEnded() {
                        finish();
                    }

                    @Override
                    public void onRewardedVideoAdRewarded(Placement placement) {

                    }

                    @Override
                    public void onRewardedVideoAdShowFailed(IronSourceError error) {
                        IronSource.showInterstitial();
                    }

                    @Override
                    public void onRewardedVideoAdClicked(Placement placement) {

                    }

                    @Override
                    public void onRewardedVideoAdClosed() {
                        finish();
                    }

                    @Override
                    public void onRewardedVideoAvailabilityChanged(boolean b) {

                    }

                    @Override
                    public void onRewardedVideoAdOpened() {

                    }
                });
            }
        });

        Button reply = dialog.findViewById(R.id.replyBtn);
        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
                Intent intent = getIntent();
                startActivity(intent);
            }
        });

        Button no = dialog.findViewById(R.id.noBtn);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                finish();
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    finish();
                }
                return false;
            }
        });
        correctLayout.setVisibility(View.VISIBLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void fetchRemoteConfig() {
        // Fetch-and-activate runs asynchronously. The listener is bound to this activity, so it is
        // removed if the activity stops before completion. The Boolean result is true when newly
        // fetched values were activated. Reads made before completion return previously activated
        // values or the XML defaults.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    boolean updated = task.getResult();
                    Log.d("RemoteConfigFragment", "Config params updated: " + updated);
                }
            }
        });
    }

    public void initRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // A 3600-second minimum fetch interval means fetches within an hour of the last successful
        // one are served from the cache.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // Defaults from R.xml.defaults answer any key that has not been fetched yet.
        remoteConfig.setDefaultsAsync(R.xml.defaults);

    }

    public void maybeShowInterstitialEvery3() {
        // Interstitials are shown through the network named by "inter_21b".
        String interSdk = remoteConfig.getString("inter_21b");
        // The counter is incremented before the check, so the first and second calls skip and the
        // third shows: 3 % 3 == 0.
        adCounter++;
        if (adCounter % 3 == 0) {
            if (interSdk.equals("admob")) {
                // An AdMob interstitial is shown only if one has already loaded; otherwise this
                // turn passes silently and the counter still advances.
                if (interstitialAd != null) {
                    interstitialAd.show(this);

                }
            } else if (interSdk.equals("iron")) {
                // The listener is set after showInterstitial and replaces any earlier IronSource
                // interstitial listener. After a successful show or a close it requests a new
                // interstitial, so one can be ready at the next multiple.
                IronSource.showInterstitial();
                IronSource.setInterstitialListener(new InterstitialListener() {
                    @Override
                    public void onInterstitialAdReady() {

                    }

                    @Override
                    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

                    }

                    @Override
                    public void onInterstitialAdOpened() {

                    }

                    @Override
                    public void onInterstitialAdClosed() {
                        IronSource.loadInterstitial();
                    }

                    @Override
                    public void onInterstitialAdShowSucceeded() {
                        IronSource.loadInterstitial();
                    }

                    @Override
                    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

                    }

                    @Override
                    public void onInterstitialAdClicked() {

                    }
                });
            } else if (interSdk.equals("applovin")) {

            }
        }
    }

    public void maybeShowInterstitialEvery4() {
        // Same as the every-third variant but on multiples of 4. Because adCounter is shared,
        // three prior every-3 calls bring it to 3, and the next call here makes it 4 and shows.
        String interSdk = remoteConfig.getString("inter_21b");
        adCounter++;
        if (adCounter % 4 == 0) {
            if (interSdk.equals("admob")) {
                if (interstitialAd != null) {
                    interstitialAd.show(this);

                }
            } else if (interSdk.equals("iron")) {
                IronSource.showInterstitial();
                IronSource.setInterstitialListener(new InterstitialListener() {
                    @Override
                    public void onInterstitialAdReady() {

                    }

                    @Override
                    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

                    }

                    @Override
                    public void onInterstitialAdOpened() {

                    }

                    @Override
                    public void onInterstitialAdClosed() {
                        IronSource.loadInterstitial();
                    }

                    @Override
                    public void onInterstitialAdShowSucceeded() {
                        IronSource.loadInterstitial();
                    }

                    @Override
                    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

                    }

                    @Override
                    public void onInterstitialAdClicked() {

                    }
                });
            } else if (interSdk.equals("applovin")) {

            }
        }
    }

    public void loadInterstitialAd() {
        // The network that loads interstitials is read from "load_inter_21b", separately from
        // "inter_21b", which the show methods use; each key is evaluated independently.
        String loadSdk = remoteConfig.getString("load_inter_21b");
        if (loadSdk.equals("admob")) {
            loadAdmobInterstitial();
        } else if (loadSdk.equals("iron")) {
            IronSource.loadInterstitial();

        } else if (loadSdk.equals("applovin")) {

        }
    }

    public void showBannerAd() {
        // The banner network comes from "banner_21b"; both banner paths need the R.id.ads
        // container.
        String bannerSdk = remoteConfig.getString("banner_21b");
        if (bannerSdk.equals("admob")) {
            showAdmobBanner();

        } else if (bannerSdk.equals("iron")) {
            showIronBanner();

        } else if (bannerSdk.equals("applovin")) {

        }
    }

    public void showRewardedAd() {
        if (rewardedAd == null) {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
            return;
        }
        // The callback is attached before show so dismissal and show-failure events are caught.
        // Both paths clear rewardedAd so the same ad is not shown again, then finish the activity.
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Don't forget to set the ad reference to null so you don't
                // show the ad a second time.
                rewardedAd = null;
                finish();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Don't forget to set the ad reference to null so you don't
                // show the ad a second time.
                rewardedAd = null;
                finish();

            }
        });


        // The reward listener receives the earned amount and type from RewardItem.
        rewardedAd.show(this, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                int rewardAmount = rewardItem.getAmount();
                String rewardType = rewardItem.getType();
            }
        });
    }

    public void loadAdmobInterstitial() {
        // The interstitial unit id comes from "inter_unitB". This method runs both from
        // loadInterstitialAd and again after every dismissal.
        String unitInter = remoteConfig.getString("inter_unitB");
        RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
        builder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
        builder.setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE);
        builder.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G);
        MobileAds.setRequestConfiguration(builder.build());
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, unitInter, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitial) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = interstitial;

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                interstitialAd = null;

                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;
                                loadAdmobInterstitial();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. initRemoteConfig must assign remoteConfig before the fetch and the
        // getString. adSdk is read while the fetch is still running, so it reflects earlier
        // activated values or defaults, not this fetch.
        super.onCreate(savedInstanceState);
        initRemoteConfig();
        fetchRemoteConfig();
        adSdk = remoteConfig.getString("init_sdk_21");
    }

    public void loadAdmobRewardedAd() {
        // The rewarded unit id comes from "reward_unitB". A request is made only when no rewarded
        // ad is held, so a loaded ad is kept until it is shown.
        String unitRV = remoteConfig.getString("reward_unitB");
        if (rewardedAd == null) {
            rewardLoading = true;
            RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
            builder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
            builder.setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE);
            builder.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G);
            MobileAds.setRequestConfiguration(builder.build());
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(this, unitRV, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // On failure the SDK's error message is logged and the state is reset, so a
                    // later call can request again.
                    Log.d("RemoteConfigFragment", loadAdError.getMessage());
                    rewardedAd = null;
                    rewardLoading = false;
                }

                @Override
                public void onAdLoaded(RewardedAd ad) {
                    rewardedAd = ad;
                    Log.d("RemoteConfigFragment", "onAdLoaded");
                    rewardLoading = false;


                }
            });
        }
    }

    public void loadRewardedAd() {
        // The rewarded-ad network comes from "loadrv_21b"; only the "admob" value triggers a load
        // in this method.
        String rewardSdk = remoteConfig.getString("loadrv_21b");
        if (rewardSdk.equals("admob")) {
            loadAdmobRewardedAd();

        } else if (rewardSdk.equals("iron")) {

        } else if (rewardSdk.equals("applovin")) {

        }
    }

    public void showDialogAd() {
        // The dialog type comes from "dialogvid_21b": "admob" shows the dialog tied to the AdMob
        // rewarded ad, and "iron" shows the one that plays an IronSource video.
        String dialogSdk = remoteConfig.getString("dialogvid_21b");
        if (dialogSdk.equals("admob")) {
            showAdmobDialog();
        } else if (dialogSdk.equals("iron")) {
            showIronDialog();
        } else if (dialogSdk.equals("applovin")) {

        }
    }

}
