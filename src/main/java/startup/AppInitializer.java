package startup;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

/** Runs first on the home screen, before remote config and any ad setup: starts the Mobile Ads SDK. */
public class AppInitializer {
    public static void initialize(Activity activity) {
        MobileAds.initialize(activity, initializationStatus -> { });
    }
}
