/*
 * Opens the fruit section menu, which leads to the learning grid, the test screen or the quiz.
 * While the menu is shown, a background thread fills FruitData, which FruitKuis reads in
 * loadQuestion. The quiz entry sets the static FruitKuis.totalQuestions before starting it.
 */
package com.dorlerel.edukasi.en;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdActivity;

import com.dorlerel.edukasi.R;

import app.quiz.FruitData;

public class FruitMenu extends AdActivity implements View.OnClickListener {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ensubmenu);
		initRemoteConfig();

		fetchRemoteConfig();
		loadBannerByConfig();
        // While this screen is shown, the volume keys adjust the notification stream.
        setVolumeControlStream(AudioManager.STREAM_NOTIFICATION);

		ImageView learnButton = (ImageView) findViewById(R.id.learn);
		ImageView testButton = (ImageView) findViewById(R.id.test);
		ImageView quizButton = (ImageView) findViewById(R.id.quiz);
		learnButton.setOnClickListener(this); 
		testButton.setOnClickListener(this);
    	quizButton.setOnClickListener(this);
        // FruitData.loadFruits runs off the UI thread, so the menu appears without waiting for the
        // data.
        new Thread(new Runnable() {
            @Override
            public void run() {
                preloadQuestions();
            }
        }).start();

	}
	public void preloadQuestions(){

        FruitData.loadFruits();


    }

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
		destroyIronBanner();
		switch (v.getId()) { 
		case R.id.learn:
			startActivity (new Intent(this, FruitLearn.class));
              break;
		case R.id.test:
			startActivity (new Intent(this, FruitTest.class));
				break;
		case R.id.quiz:
				Intent intent = new Intent(getApplicationContext(), FruitKuis.class);
				// Must be set before startActivity, because FruitKuis compares questionIndex
				// against it in onAnswer.
				FruitKuis.totalQuestions = 23;
				 // setFlags replaces any flags already on the intent, leaving only CLEAR_TOP.
				 intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				 startActivity(intent);
			break;
		}
	}


}
