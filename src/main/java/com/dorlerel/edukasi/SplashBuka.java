/*
 * Shows a splash screen with three labels set in a bundled bold font while a four-second countdown
 * runs. When the countdown ends, it asks the application object to show an ad if the application
 * is MyApplication and opens the main menu once that ad finishes. Otherwise it opens the menu at
 * once. Cancelling the countdown in onDestroy keeps a splash that has already closed from
 * launching the menu.
 */
package com.dorlerel.edukasi;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

public class SplashBuka extends Activity {

    private Typeface typeface;

    TextView songLabel;
    TextView presentedByLabel;
    TextView sekarLabel;
    ImageView splashImage;
    /**
     * Whole seconds left, rounded up: onTick with 3200 ms remaining stores 3 + 1 = 4, and onFinish
     * sets it to 0.
     */
    private long countdownSeconds;
    final private int splashDelayMs = 1500;
    private Boolean configReady = false;
    private final String className = SplashBuka.class.getSimpleName();
    long timestamp = 0L;
    String logTag = "RemoteConfigFragment";
    private CountDownTimer countdown;

    /**
     * Ticks once per second; the menu is opened only from onFinish, directly or through the ad
     * listener, so the splash stays up for the full countdown.
     */
    private void startCountdown(long seconds) {
        long totalTime = seconds * 1000;
        countdown = new CountDownTimer(totalTime, 1000) {
            public void onFinish() {
                countdownSeconds = 0;
                Application application = getApplication();

                // If the application is not an instance of MyApplication, open the menu immediately.
                if (!(application instanceof MyApplication)) {
                    openMenu();
                    return;
                }

                // Show the ad (if available) when the countdown finishes, then open the menu.
                ((MyApplication) application)
                        .showAd(
                                SplashBuka.this,
                                new MyApplication.OnShowAdCompleteListener() {
                                    @Override
                                    public void onShowAdComplete() {
                                        openMenu();
                                    }
                                });
            }
            public void onTick(long millisUntilFinished) {
                countdownSeconds = (millisUntilFinished / 1000) + 1;
            }
        }.start();
    }

    /**
     * Finishing the splash after starting the menu keeps Back from returning to it.
     */
    private void openMenu() {
        startActivity(new Intent(SplashBuka.this, MenuDepan.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashapp);
        // The countdown starts before the views are set up, so the four seconds include the font
        // loading below.
        startCountdown(4);

        songLabel       = (TextView) findViewById(R.id.textlagu);
        presentedByLabel=(TextView) findViewById(R.id.persembahan);
        sekarLabel      = (TextView) findViewById(R.id.sekar);
        splashImage     = (ImageView) findViewById(R.id.splash_image);

        typeface = Typeface.createFromAsset( getAssets(), "edosz.ttf" );

        songLabel.setTypeface(typeface, Typeface.BOLD);
        presentedByLabel.setTypeface(typeface,Typeface.BOLD);
        sekarLabel.setTypeface(typeface,Typeface.BOLD);

    }


    @Override
    protected void onDestroy() {
        countdown.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
