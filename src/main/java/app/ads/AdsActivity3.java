/*
 * Chooses which ad network shows banners, interstitials and rewarded videos by reading string keys
 * from Firebase Remote Config, then loads or shows the ad through Google Mobile Ads or ironSource.
 * onCreate must run first, because it creates the shared static remoteConfig and reads the
 * start-up SDK choice. Every ByConfig method then reads its own key from that object each time it
 * is called. Loaded AdMob ads live in instance fields that load callbacks fill and show callbacks
 * clear, while ironSource ads are kept inside its static SDK. The reward dialogs close, restart or
 * finish the activity depending on which control the player uses.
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
import android.view.ViewGroup;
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

/**
 * Sets no content view itself, so the banner methods only work once a layout holding a
 * RelativeLayout with id ads has been set on this activity.
 */
public class AdsActivity3 extends Activity {

    /**
     * Static, so every instance shares it, and initRemoteConfig replaces it each time an instance
     * is created; reading it before the first onCreate hits null.
     */
    public static FirebaseRemoteConfig remoteConfig;

    /**
     * Holds the AdMob interstitial from a successful load until it is dismissed or fails to show;
     * null means nothing is ready, which both every-N methods check before showing.
     */
    public InterstitialAd interstitialAd;
    /**
     * Set in onAdLoaded and cleared on load failure or after showing; loadAdMobRewardedAd starts
     * no request while it is non-null.
     */
    public RewardedAd rewardedAd;

    public AdView adView;
    public IronSourceBannerLayout ironBannerLayout;
    /**
     * Static, so the count carries over between instances, and showInterstitialEvery3 and
     * showInterstitialEvery4 advance the same counter.
     */
    public static int interstitialCounter = 0;
    public int adCount = 0;
    /**
     * True from the start of an AdMob rewarded request until its load callback fires, whether the
     * load succeeds or fails.
     */
    boolean rewardedLoading;
    /**
     * Value of init_sdk_21 read in onCreate; destroyIronSourceBanner compares it with "iron".
     */
    public static String adSdk;

    private final String className = AdsActivity3.class.getSimpleName();

    /**
     * Creates an ironSource SMART banner, inserts it into the ads container and asks the SDK to
     * fill it; if loading fails, the container is emptied on the UI thread.
     */
    private void loadIronSourceBanner () {
        LayoutInflater inflater = getLayoutInflater();
        RelativeLayout layout = findViewById(R.id.ads);
        ironBannerLayout = IronSource.createBanner(this, ISBannerSize.SMART);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Index 0 places the banner before any views the container already holds.
        layout.addView(ironBannerLayout, 0, lp);
        ironBannerLayout.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                ironBannerLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                // Posted to the UI thread so the view change happens there, whichever thread the
                // SDK calls back on; removeAllViews clears every child of the ads container, not
                // only the banner.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        layout.removeAllViews();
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
        IronSource.loadBanner(ironBannerLayout);
    }

    /**
     * Converts the screen width from pixels to density-independent pixels, the unit the adaptive
     * size API takes; for example, 1080 px at density 2.75 gives 392.7, which the int cast
     * truncates to 392 dp.
     */
    private AdSize getAdaptiveBannerSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds an AdMob banner whose unit id comes from banner_unitC, applies the child-directed
     * settings, sizes it to the screen width and adds it as the first child of the ads container
     * before loading.
     */
    public void loadAdMobBanner() {
        LayoutInflater inflater = getLayoutInflater();
        View adLayout = inflater.inflate(R.layout.ad_layout, null);
        RelativeLayout layout = findViewById(R.id.ads);
        String bannerId = remoteConfig.getString("banner_unitC");
        adView = new AdView(this);
        adView.setAdUnitId(bannerId);
        // The app-wide request configuration is updated before the request is built, so the
        // child-directed, under-age-of-consent and G-rating tags apply to this request and to
        // later ones.
        RequestConfiguration.Builder sReqConfig = MobileAds.getRequestConfiguration().toBuilder();
        sReqConfig.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
        sReqConfig.setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE);
        sReqConfig.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G);
        MobileAds.setRequestConfiguration(sReqConfig.build());
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdaptiveBannerSize();
        adView.setAdSize(adSize);
        layout.addView(adView, 0);
        adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // Only the AdMob banner is destroyed here; the ironSource banner is released through
        // destroyIronSourceBanner, which callers invoke themselves.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    /**
     * Acts only when adSdk, read from init_sdk_21 in onCreate, equals "iron"; ironBannerLayout is
     * assigned only by loadIronSourceBanner.
     */
    public void destroyIronSourceBanner () {
        if (adSdk.equals("iron"))
            IronSource.destroyBanner(ironBannerLayout);
    }

    /**
     * Shows the correct-answer dialog offering an AdMob rewarded video: the gif and the yes button
     * both try the video, reply restarts this screen, and no or the back key closes it.
     */
    public void showAdMobRewardDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.correct_dialog);

        // The font file name comes from the main_font string resource and is looked up under
        // assets/fonts.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + getResources().getString(R.string.main_font));

        TextView message = dialog.findViewById(R.id.message);
        message.setTypeface(tf);
        LinearLayout iklanLayout = dialog.findViewById(R.id.iklanDlg);

        GifImageView iklanGif = dialog.findViewById(R.id.video);
        iklanGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no rewarded ad has loaded, showRewardedAd only logs, so the dialog closes and
                // the activity stays open with nothing shown.
                showRewardedAd();
                dialog.dismiss();
            }
        });

        LinearLayout correctLayout = dialog.findViewById(R.id.correctDlg);
        Button yesBtn = dialog.findViewById(R.id.yesBtn);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardedAd();
                dialog.dismiss();
            }
        });

        Button replyBtn = dialog.findViewById(R.id.replyBtn);
            replyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restarts by finishing and starting a new activity with the same intent, so
                    // the screen returns with the extras it was first opened with.
                    dialog.dismiss();
                    finish();
                    Intent intent = getIntent();
                    startActivity(intent);
                }
            });

        Button noBtn = dialog.findViewById(R.id.noBtn);
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                 KeyEvent event) {
                // Back finishes the activity on key release; returning false still lets the dialog
                // handle back itself, so it is cancelled too.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    finish();
                }
                return false;
            }
        });

        // The correct-answer panel is made visible explicitly, so its visibility in the layout
        // file does not matter here.
        correctLayout.setVisibility(View.VISIBLE);

        // Taps outside cannot close the dialog, so it ends only through a button, the gif or the
        // back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Same dialog as showAdMobRewardDialog, but the video controls play an ironSource rewarded
     * video through the static IronSource API instead of the ad held in rewardedAd.
     */
    public void showIronSourceRewardDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.correct_dialog);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + getResources().getString(R.string.main_font));

        TextView message = dialog.findViewById(R.id.message);
        message.setTypeface(tf);
        LinearLayout iklanLayout = dialog.findViewById(R.id.iklanDlg);

        GifImageView iklanGif = dialog.findViewById(R.id.video);
        iklanGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                IronSource.showRewardedVideo();
                // Each press registers a fresh listener with the static IronSource API; it
                // finishes the activity when the video ends or closes, and falls back to an
                // interstitial if the video cannot be shown.
                IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                    @Override
                    public void onRewardedVideoAvailabilityChanged(boolean available) {

                    }

                    @Override
                    public void onRewardedVideoAdOpened() {

                    }

                    @Override
                    public void onRewardedVideoAdStarted() {

                    }

                    @Override
                    public void onRewardedVideoAdEnded() {
                        // Ended and closed both call finish; a second finish on an activity that
                        // is already finishing has no further effect.
                        finish();
                    }

                    @Override
                    public void onRewardedVideoAdRewarded(Placement placement) {

                    }

                    @Override
                    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                        // Falls back to whichever ironSource interstitial the SDK holds, such as
                        // one requested by loadInterstitialByConfig with the iron value.
                        IronSource.showInterstitial();
                    }

                    @Override
                    public void onRewardedVideoAdClicked(Placement placement) {

                    }

                    @Override
                    public void onRewardedVideoAdClosed() {
                        finish();
                    }
                });
            }
        });

        LinearLayout correctLayout = dialog.findViewById(R.id.correctDlg);
        Button yesBtn = dialog.findViewById(R.id.yesBtn);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                IronSource.showRewardedVideo();
                // Same listener as on the gif path, so the yes button and the gif behave
                // identically.
                IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                    @Override
                    public void onRewardedVideoAvailabilityChanged(boolean available) {

                    }

                    @Override
                    public void onRewardedVideoAdOpened() {

                    }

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
                    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                        IronSource.showInterstitial();
                    }

                    @Override
                    public void onRewardedVideoAdClicked(Placement placement) {

                    }

                    @Override
                    public void onRewardedVideoAdClosed() {
                        finish();
                    }
                });
            }
        });

        Button replyBtn = dialog.findViewById(R.id.replyBtn);
        replyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same restart as in the AdMob dialog: the current intent is reused, so the screen
                // reopens with its original extras.
                dialog.dismiss();
                finish();
                Intent intent = getIntent();
                startActivity(intent);
            }
        });

        Button noBtn = dialog.findViewById(R.id.noBtn);
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    finish();
                }
                return false;
            }
        });

        correctLayout.setVisibility(View.VISIBLE);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Starts an asynchronous fetch-and-activate; the result only logs whether new values were
     * activated, and a failed task is ignored, so previously activated values or the defaults stay
     * in use.
     */
    public void fetchRemoteConfig() {
        // Passing the activity scopes the listener to it, so the listener is dropped when the
        // activity stops.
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

    /**
     * Must run before any getString call; the 3600-second minimum interval means fetches within an
     * hour of the last successful one are served from cache.
     */
    public void initRemoteConfig()
    {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // Defaults from res/xml/defaults give each key a value before any fetch succeeds.
        remoteConfig.setDefaultsAsync(R.xml.defaults);
    }

    /**
     * Advances the shared counter and shows an interstitial on every third call, using the network
     * named by inter_21c: calls 1 and 2 show nothing, call 3 shows, and so on. Because
     * showInterstitialEvery4 advances the same counter, mixing the two shifts where multiples
     * fall; for example, three calls here and then one there bring the counter to 4, and that call
     * shows.
     */
    public void showInterstitialEvery3()
    {
        String sdk = remoteConfig.getString("inter_21c");
        interstitialCounter++;
        if (interstitialCounter % 3 == 0) {
            if (sdk.equals("admob")) {
                // An AdMob ad shows only once loadAdMobInterstitial has stored one; after it is
                // dismissed, its callback clears the field and loads the next.
                if (interstitialAd != null)
                    interstitialAd.show(this);
            }
            else if (sdk.equals("iron")) {
                IronSource.showInterstitial();
                // The listener requests a new ironSource interstitial after a close or a
                // successful show, so a fresh load is under way for the next multiple.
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
            }
            else if (sdk.equals("applovin"))  {

            }
        }
    }

    /**
     * Same as showInterstitialEvery3, but it shows when the shared counter reaches 4, 8, 12 and so
     * on.
     */
    public void showInterstitialEvery4()
    {
        String sdk = remoteConfig.getString("inter_21c");
        interstitialCounter++;
        if (interstitialCounter % 4 == 0) {
            if (sdk.equals("admob")) {
                if (interstitialAd != null)
                    interstitialAd.show(this);
            }
            else if (sdk.equals("iron")) {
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
            }
            else if (sdk.equals("applovin"))  {

            }
        }
    }

    /**
     * Preloads an interstitial on the network named by load_inter_21c; values other than admob or
     * iron start no load.
     */
    public void loadInterstitialByConfig() {
        String sdk = remoteConfig.getString("load_inter_21c");
        if (sdk.equals("admob"))
            loadAdMobInterstitial();
        else if (sdk.equals("iron"))
            IronSource.loadInterstitial();
        else if (sdk.equals("applovin"))  {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initRemoteConfig();
        fetchRemoteConfig();
        // fetchAndActivate has not finished at this point, so this reads the value activated by an
        // earlier fetch or the default from res/xml/defaults.
        adSdk = remoteConfig.getString("init_sdk_21");
    }

    /**
     * Creates the banner on the network named by banner_21c; the ads container must already be in
     * the content view.
     */
    public void showBannerByConfig() {
        String sdk = remoteConfig.getString("banner_21c");
        if (sdk.equals("admob"))
            loadAdMobBanner();
        else if (sdk.equals("iron"))
            loadIronSourceBanner();
        else if (sdk.equals("applovin"))  {

        }
    }

    /**
     * Shows the stored AdMob rewarded ad; after it is dismissed or fails to show, the field is
     * cleared and the activity finishes, so the player leaves this screen either way.
     */
    public void showRewardedAd() {
        if (rewardedAd == null) {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
            return;
        }
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                rewardedAd = null;
                finish();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                rewardedAd = null;
                finish();
            }
        });
        rewardedAd.show(this, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                int rewardAmount = rewardItem.getAmount();
                String rewardType = rewardItem.getType();
            }
        });
    }

    /**
     * Requests an AdMob interstitial with the unit id from inter_unitC under the same
     * child-directed configuration; the loaded ad is kept in interstitialAd and reloaded after
     * each dismissal.
     */
    public void loadAdMobInterstitial() {
        String intersId = remoteConfig.getString("inter_unitC");

        RequestConfiguration.Builder sReqConfig = MobileAds.getRequestConfiguration().toBuilder();
        sReqConfig.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
        sReqConfig.setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE);
        sReqConfig.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G);
        MobileAds.setRequestConfiguration(sReqConfig.build());
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,intersId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The callback parameter shadows the field, so the outer-class qualifier
                        // is what stores the ad on the activity.
                        AdsActivity3.this.interstitialAd = interstitialAd;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // A show failure clears the ad without loading another, so the
                                // every-N methods show nothing until loadAdMobInterstitial or
                                // loadInterstitialByConfig runs again.
                                AdsActivity3.this.interstitialAd = null;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                AdsActivity3.this.interstitialAd = null;
                                // Preload the next interstitial once this one is closed
                                loadAdMobInterstitial();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // No parameter shadows the field here, so the plain name clears the
                        // activity's interstitialAd.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Requests an AdMob rewarded ad with the unit id from reward_unitC only when none is held; the
     * result lands in rewardedAd for showRewardedAd.
     */
    public void loadAdMobRewardedAd() {
        String rewardId = remoteConfig.getString("reward_unitC");

        if (rewardedAd == null) {
            rewardedLoading = true;
            RequestConfiguration.Builder sReqConfig = MobileAds.getRequestConfiguration().toBuilder();
            sReqConfig.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
            sReqConfig.setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE);
            sReqConfig.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G);
            MobileAds.setRequestConfiguration(sReqConfig.build());
            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedAd.load(this, rewardId,
                    adRequest, new RewardedAdLoadCallback(){
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error.
                            Log.d("RemoteConfigFragment", loadAdError.getMessage());
                            rewardedAd = null;
                            rewardedLoading = false;
                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            rewardedAd = ad;
                            Log.d("RemoteConfigFragment", "onAdLoaded");
                            rewardedLoading = false;
                        }
                    });
        }
    }

    /**
     * Only the admob value of loadrv_21c starts a preload; any other value leaves rewardedAd
     * untouched.
     */
    public void loadRewardedByConfig() {
        String sdk = remoteConfig.getString("loadrv_21c");
        if (sdk.equals("admob"))
            loadAdMobRewardedAd();
        else if (sdk.equals("iron")) {

        }
        else if (sdk.equals("applovin"))  {

        }
    }

    /**
     * Picks the reward dialog by dialogvid_21c; the admob dialog needs rewardedAd loaded
     * beforehand, for example through loadRewardedByConfig, while the iron dialog relies on the
     * SDK's own rewarded video.
     */
    public void showRewardDialogByConfig() {
        String sdk = remoteConfig.getString("dialogvid_21c");
        if (sdk.equals("admob"))
            showAdMobRewardDialog();
        else if (sdk.equals("iron"))
            showIronSourceRewardDialog();
        else if (sdk.equals("applovin"))  {

        }
    }
}
