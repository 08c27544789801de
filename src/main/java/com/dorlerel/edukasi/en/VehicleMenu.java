/*
 * Shows the vehicle submenu and starts the learn, test or quiz activity for the tapped button.
 * onCreate wires the three buttons and fills the VehicleItems question bank on a background thread
 * through preloadQuestions; VehicleKuis later reads VehicleItems.items when it loads a question.
 */
package com.dorlerel.edukasi.en;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdActivity;

import com.dorlerel.edukasi.R;

import app.quiz.VehicleItems;

public class VehicleMenu extends AdActivity implements View.OnClickListener {

    public void preloadQuestions() {
        VehicleItems.populate();
    }

    /**
     * Returns to EnMainMenu, clearing the activities above it, without a transition animation.
     */
    @Override
    public void onBackPressed() {
        destroyIronBanner();
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), EnMainMenu.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The banner is removed before any of the three screens is opened.
        destroyIronBanner();
        switch (v.getId()) {

            case R.id.learn:
                startActivity(new Intent(this, VehicleLearn.class));
                break;

            case R.id.test:
                startActivity(new Intent(this, VehicleTest.class));
                break;

            case R.id.quiz:

                Intent intent = new Intent(getApplicationContext(), VehicleKuis.class);
                // Must be set before the activity starts because VehicleKuis reads this static
                // field to decide when the quiz ends, here after 15 answers.
                VehicleKuis.totalQuestions = 15;
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ensubmenu);

        initRemoteConfig();
        fetchRemoteConfig();
        loadBannerByConfig();

        // The hardware volume keys adjust the notification stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_NOTIFICATION);

        ImageView imgBtnLearn, imgBtnTest, imgBtnQuiz;
        imgBtnLearn = (ImageView) findViewById(R.id.learn);
        imgBtnTest = (ImageView) findViewById(R.id.test);
        imgBtnQuiz = (ImageView) findViewById(R.id.quiz);

        imgBtnLearn.setOnClickListener(this);
        imgBtnTest.setOnClickListener(this);
        imgBtnQuiz.setOnClickListener(this);

        // Fill the question bank off the UI thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                preloadQuestions();
            }
        }).start();

    }
}
