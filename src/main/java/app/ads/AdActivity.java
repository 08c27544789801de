/*
 * Base activity that gives its subclasses ads driven by Firebase Remote Config. onCreate sets up
 * and fetches the config and reads the startup SDK key into the static adSdk. After that, each
 * load or show method reads its own string key and dispatches to Google Mobile Ads when the value
 * is "admob" or to IronSource when it is "iron". Banners go into a RelativeLayout with id ads,
 * which the subclass's content view must contain. Interstitial and rewarded ads are kept in fields
 * that the ad callbacks fill and clear, so a show only works after a successful load.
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
 * Base activity class for handling ad loads for activities
 */

public class AdActivity extends Activity {

    private final String className = AdActivity.class.getSimpleName();
    /**
     * Filled by the load callback in loadAdmobInterstitial and set back to null after dismissal or
     * any failure; the every-N methods skip the AdMob show while it is null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Filled by loadRewardedAd's callback and cleared by showRewardedAd's callbacks;
     * loadRewardedAd only requests a new ad while this is null.
     */
    public RewardedAd rewardedAd;
    public AdView adView;
    /**
     * Static, so the count carries across activity instances in the same process, and both every-N
     * methods advance this one counter.
     */
    public static int adCounter = 0;
    public int loadCount = 0;
    /**
     * Static and assigned in initRemoteConfig from onCreate; every config-driven method reads it,
     * so none of them can run before onCreate.
     */
    public static FirebaseRemoteConfig remoteConfig;
    public IronSourceBannerLayout ironBanner;
    /**
     * True from the start of a rewarded load request until its callback reports success or
     * failure.
     */
    boolean rewardLoading;

    //iron source attributes
    public static String adSdk;

    /**
     * Creates a SMART IronSource banner and places it in the ads container before loading it. The
     * banner shows when it loads; if the load fails, the container is emptied.
     */
    private void loadIronBanner(){
        getLayoutInflater();
        final RelativeLayout container = findViewById(R.id.ads);
        ironBanner = IronSource.createBanner(this, ISBannerSize.SMART);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        container.addView(ironBanner, 0, layoutParams);

        ironBanner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                ironBanner.setVisibility(View.VISIBLE);

            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // removeAllViews clears every child of the container, not only the banner,
                        // and runOnUiThread makes sure the view change runs on the main thread.
                        container.removeAllViews();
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
        // The load starts only after the listener is attached, so the load result reaches that
        // listener.
        IronSource.loadBanner(ironBanner);

    }

    /**
     * Converts the screen width from pixels to dp for the adaptive size. For example, 1080 px at
     * density 2.75 gives 392.7, which the int cast truncates to 392 dp. The anchored size is then
     * computed for the current orientation.
     */
    private AdSize getAdaptiveBannerSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds an AdMob banner from the unit id in banner_unitA, sizes it to the screen width and
     * inserts it at child index 0 of the ads container. The content view must already contain that
     * container, or findViewById returns null.
     */
    public void loadAdmobBanner(){
        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(R.layout.ad_layout,null);
        RelativeLayout adContainer = findViewById(R.id.ads);
        String bannerUnitIdA = remoteConfig.getString("banner_unitA");
        AdRequest adRequest;
        adView = new AdView(this);
        adView.setAdUnitId(bannerUnitIdA); //bisa diganti
        // MobileAds.setRequestConfiguration is process-wide, so the child-directed, under-age and
        // G-rating tags apply to every later request. Each AdMob load method sets them again
        // before building its request.
        RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
        builder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
        builder.setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE);
        builder.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G);
        MobileAds.setRequestConfiguration(builder.build());
        adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdaptiveBannerSize();
        adView.setAdSize(adSize);
        adContainer.addView(adView,0);
        adView.loadAd(adRequest);

    }
    @Override
    protected void onDestroy() {
        // Only the AdMob banner is released here; an IronSource banner needs destroyIronBanner.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    public void destroyIronBanner(){
        // Checks adSdk, which comes from init_sdk_21 in onCreate, not banner_21a, the key that
        // chose the banner type in loadBannerByConfig. The IronSource banner is destroyed only
        // when adSdk is "iron".
        if(adSdk.equals("iron")) IronSource.destroyBanner(ironBanner);
    }

    /**
     * Shows the correct_dialog layout with an AdMob reward offer. The video gif and the yes button
     * both start the rewarded ad, reply restarts this screen, and no or Back finishes it. If no
     * rewarded ad is loaded yet, showRewardedAd only logs, so the dialog closes and the activity
     * stays open.
     */
    public void showRewardDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.correct_dialog);
        // Loads the typeface from the assets path "fonts/" plus the main_font string resource,
        // once for each dialog built.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/" + getResources().getString(R.string.main_font));
        TextView message = (TextView) dialog.findViewById(R.id.message);
        message.setTypeface(font);
        LinearLayout iklandlg = (LinearLayout) dialog.findViewById(R.id.iklanDlg);

        GifImageView videoGif = (GifImageView) dialog.findViewById(R.id.video);
        videoGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad starts before the dialog is dismissed; the ad's own dismissal callback is
                // what finishes the activity.
                showRewardedAd();
                dialog.dismiss();
            }
        });
        LinearLayout correctLayout = (LinearLayout) dialog.findViewById(R.id.correctDlg);
        Button yes = (Button) dialog.findViewById(R.id.yesBtn);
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
                dialog.dismiss();
                // Finishing and then starting getIntent() relaunches this screen as a fresh
                // instance with the same extras.
                AdActivity.this.finish();
                Intent intent = getIntent();
                startActivity(intent);
            }
        });
        Button no = dialog.findViewById(R.id.noBtn);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AdActivity.this.finish();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Reacting only on ACTION_UP runs finish once per press. Returning false lets the
                // dialog still handle Back itself and cancel.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) { // To apply condition click on Back key button
                    AdActivity.this.finish();
                }
                return false;
            }
        });

        // The correctDlg section is made visible on every showing, whatever the layout file sets.
        correctLayout.setVisibility(View.VISIBLE);
        // Outside touches cannot close the dialog, so it closes only through its buttons or the
        // Back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Same dialog and buttons as showRewardDialog, but the gif and yes button play an IronSource
     * rewarded video instead of the AdMob one. The listener registered with the video finishes the
     * activity when the video ends or is closed, and tries an IronSource interstitial if the video
     * fails to show.
     */
    public void showIronRewardDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.correct_dialog);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/" + getResources().getString(R.string.main_font));
        TextView message = (TextView) dialog.findViewById(R.id.message);
        message.setTypeface(font);
        LinearLayout iklandlg = (LinearLayout) dialog.findViewById(R.id.iklanDlg);

        GifImageView videoGif = (GifImageView) dialog.findViewById(R.id.video);
        videoGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed first, then the video is requested and the listener that
                // handles its outcome is registered.
                IronSource.showRewardedVideo();
                IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                    @Override
                    public void onRewardedVideoAvailabilityChanged(boolean b) {

                    }

                    @Override
                    public void onRewardedVideoAdOpened() {

                    }

                    @Override
                    public void onRewardedVideoAdStarted() {

                    }

                    @Override
                    public void onRewardedVideoAdEnded() {
                        // Both the ended and closed callbacks finish the activity; a second finish
                        // on an activity that is already finishing has no further effect.
                        AdActivity.this.finish();

                    }

                    @Override
                    public void onRewardedVideoAdRewarded(Placement placement) {

                    }

                    @Override
                    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                        // Fallback: if the rewarded video cannot be shown, an IronSource
                        // interstitial is requested instead, and this screen stays open.
                        IronSource.showInterstitial();
                    }

                    @Override
                    public void onRewardedVideoAdClicked(Placement placement) {

                    }

                    @Override
                    public void onRewardedVideoAdClosed() {
                        AdActivity.this.finish();
                    }
                });
            }
        });

        LinearLayout correctLayout = (LinearLayout) dialog.findViewById(R.id.correctDlg);
        Button yes = (Button) dialog.findViewById(R.id.yesBtn);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Same flow as the video gif above: dismiss, request the video, then register the
                // finishing listener.
                IronSource.showRewardedVideo();
                IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                    @Override
                    public void onRewardedVideoAvailabilityChanged(boolean b) {

                    }

                    @Override
                    public void onRewardedVideoAdOpened() {

                    }

                    @Override
                    public void onRewardedVideoAdStarted() {

                    }

                    @Override
                    public void onRewardedVideoAdEnded() {
                        AdActivity.this.finish();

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
                        AdActivity.this.finish();
                    }
                });
            }
        });

        Button reply = dialog.findViewById(R.id.replyBtn);
        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AdActivity.this.finish();
                Intent intent = getIntent();
                startActivity(intent);
            }
        });
        Button no = dialog.findViewById(R.id.noBtn);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AdActivity.this.finish();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) { // To apply condition click on Back key button
                    AdActivity.this.finish();
                }
                return false;
            }
        });

        correctLayout.setVisibility(View.VISIBLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }





    /**
     * Starts an asynchronous fetch and activate, with the listener tied to this activity's
     * lifecycle. The result is only logged; newly activated values affect later getString calls,
     * not values that were already read.
     */
    public void fetchRemoteConfig(){
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {

                    // The task result is true when freshly fetched values were activated, and
                    // false when the activated set did not change.
                    Log.d("RemoteConfigFragment", "Config params updated: " + task.getResult().booleanValue());

                }
            }
        });

    }

    /**
     * With a 3600-second minimum interval, fetches within an hour of the last one reuse cached
     * values. The XML defaults supply values for keys that have not been fetched; both settings
     * calls are asynchronous.
     */
    public void initRemoteConfig(){
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.defaults);
    }

    /**
     * Shows an interstitial on every third call, using the SDK named in inter_21a. For example,
     * calls 1 and 2 only count, call 3 shows, and call 6 shows again. The AdMob path shows only an
     * ad that is already loaded. The IronSource path requests a show and registers a listener that
     * loads the next interstitial.
     */
    public void maybeShowInterstitialEvery3(){
        String showInterSdk = remoteConfig.getString("inter_21a");

        // The counter advances before the check, whatever SDK value is configured, so calls with
        // an unrecognised value still use up turns.
        adCounter = adCounter+1;
        if(adCounter%3==0){
            if(showInterSdk.equals("admob")){
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
            } else if(showInterSdk.equals("iron")){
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

                        // Loads the next interstitial after this one closes, so a later turn has
                        // an ad ready.
                        IronSource.loadInterstitial();
                    }

                    @Override
                    public void onInterstitialAdShowSucceeded() {
                        // Also starts a load as soon as the show succeeds.
                        IronSource.loadInterstitial();

                    }

                    @Override
                    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

                    }

                    @Override
                    public void onInterstitialAdClicked() {

                    }
                });
            } else if(showInterSdk.equals("applovin")){

            }

        }
    }

    /**
     * Same as maybeShowInterstitialEvery3 but on multiples of 4, using the same static counter.
     * For example, after two every-3 calls the counter is 2; the next every-4 call makes it 3 and
     * shows nothing, and the one after reaches 4 and shows.
     */
    public void maybeShowInterstitialEvery4(){
        String showInterSdk = remoteConfig.getString("inter_21a");

        adCounter = adCounter+1;
        if(adCounter%4==0){
            if(showInterSdk.equals("admob")){
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
            } else if(showInterSdk.equals("iron")){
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

                        // Reloads after close, as in the every-3 listener.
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
            } else if(showInterSdk.equals("applovin")){

            }

        }
    }

    /**
     * Chooses the loading SDK from load_inter_21a, a different key from inter_21a, which the show
     * methods read. If the two values differ, the show path finds nothing loaded for its SDK; for
     * AdMob, interstitialAd stays null and the show is skipped.
     */
    public void loadInterstitial(){
        String loadSdk = remoteConfig.getString("load_inter_21a");
        if(loadSdk.equals("admob")){
            loadAdmobInterstitial();
        } else if(loadSdk.equals("iron")){
            IronSource.loadInterstitial();
        } else if(loadSdk.equals("applovin")){

        }
    }

    /**
     * banner_21a selects which banner loader fills the ads container; any other value leaves it
     * empty.
     */
    public void loadBannerByConfig(){
        String bannerSdk = remoteConfig.getString("banner_21a");
        if(bannerSdk.equals("admob")){
            loadAdmobBanner();
        } else if(bannerSdk.equals("iron")){
            loadIronBanner();
        } else if(bannerSdk.equals("applovin")){

        }
    }



    /**
     * Shows the loaded AdMob rewarded ad, or returns after a log line if none is held. Whether the
     * ad is dismissed or fails to show, the reference is cleared and the activity finishes, so
     * using the ad always leaves this screen.
     */
    public void showRewardedAd() {

        if (rewardedAd == null) {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
            return;
        }
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                rewardedAd = null;
                // Finishing here is what closes the screen after the user watches the ad from
                // either reward dialog.
                AdActivity.this.finish();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.

                rewardedAd = null;

                AdActivity.this.finish();
            }
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is showed.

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
     * Loads an AdMob interstitial from inter_unitA and stores it in interstitialAd. After each
     * dismissal the field is cleared and this method runs again to preload the next ad. A failure
     * to show or to load only clears the field, with no retry.
     */
    public void loadAdmobInterstitial(){
        String adUnitIdA = remoteConfig.getString("inter_unitA");
        RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
        builder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
        builder.setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE);
        builder.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G);
        MobileAds.setRequestConfiguration(builder.build());
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, adUnitIdA, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {

                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;
                                // The reload runs from inside the dismissal callback and reads
                                // inter_unitA again, so a changed unit id takes effect on the next
                                // ad.
                                loadAdmobInterstitial();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.

                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }
    /**
     * initRemoteConfig must come first because the fetch and getString both use the static
     * remoteConfig. adSdk is read at once, so it holds the defaults or previously activated
     * values, not the result of the fetch that has just started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRemoteConfig();
        fetchRemoteConfig();
        adSdk= remoteConfig.getString("init_sdk_21");
    }

    /**
     * Requests an AdMob rewarded ad from reward_unitA only while none is held, and sets
     * rewardLoading until the callback reports the result. The loaded ad stays in rewardedAd until
     * showRewardedAd uses it.
     */
    public void loadRewardedAd(){
        String adUnitIdA = remoteConfig.getString("reward_unitA");

        if(rewardedAd == null){
            rewardLoading = true;
            RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
            builder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
            builder.setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE);
            builder.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G);
            MobileAds.setRequestConfiguration(builder.build());
            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedAd.load(this, adUnitIdA, adRequest, new RewardedAdLoadCallback(){
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.d("RemoteConfigFragment", adError.getMessage());
                    rewardedAd = null;
                    rewardLoading = false;
                }

                @Override
                public void onAdLoaded(RewardedAd ad) {
                    rewardedAd=ad;
                    Log.d("RemoteConfigFragment", "onAdLoaded");
                    rewardLoading = false;
                }

            });
        }

    }
    /**
     * Only the "admob" value starts a load; "iron", "applovin" and other values do nothing here.
     */
    public void loadRewardedAdIfConfigured(){
        String rewardSdk = remoteConfig.getString("loadrv_21a");

        if(rewardSdk.equals("admob")){
           loadRewardedAd();
        } else if(rewardSdk.equals("iron")){

        } else if(rewardSdk.equals("applovin")){


        }
    }
    /**
     * dialogvid_21a chooses between the AdMob and IronSource reward dialogs; any other value shows
     * no dialog, and the activity stays as it is.
     */
    public void showRewardDialogByConfig(){
        String dialogSdk = remoteConfig.getString("dialogvid_21a");

        if(dialogSdk.equals("admob")){
            showRewardDialog();
        } else if(dialogSdk.equals("iron")){
            showIronRewardDialog();
        } else if(dialogSdk.equals("applovin")){


        }
    }



}
