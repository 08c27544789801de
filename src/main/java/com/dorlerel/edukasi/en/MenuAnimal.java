/*
 * Submenu for the animal topic. It shows learn, test and quiz buttons, and loads the animal data
 * on a background thread while the menu is visible. Each button opens its screen, and before the
 * quiz starts, its question count is set to 24 through a static field.
 */
package com.dorlerel.edukasi.en;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdsActivity3;

import com.dorlerel.edukasi.R;

import app.quiz.AnimalData;

public class MenuAnimal extends AdsActivity3 implements View.OnClickListener{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ensubmenu);
        initRemoteConfig();
        fetchRemoteConfig();
    	// While this menu is shown, the hardware volume keys control the notification stream.
    	setVolumeControlStream(AudioManager.STREAM_NOTIFICATION);

		ImageView btnLearn = (ImageView) findViewById(R.id.learn);
		ImageView btnTest = (ImageView) findViewById(R.id.test);
		ImageView btnQuiz = (ImageView) findViewById(R.id.quiz);
				
		btnLearn.setOnClickListener(this);
		btnTest.setOnClickListener(this);
		btnQuiz.setOnClickListener(this);

		// The data loads off the UI thread so that the menu draws without waiting for it.
		new Thread(new Runnable() {
		    @Override
		    public void run() {
		    	preloadAssets();
		    }
		}).start();
	}

	/**
	 * Returns to an existing EnMainMenu: CLEAR_TOP clears the activities above it, and this menu
	 * finishes as well.
	 */
	@Override public void onBackPressed() {
		destroyIronSourceBanner();		
	    super.onBackPressed();		
    	Intent intent = new Intent(getApplicationContext(), EnMainMenu.class);
    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
   		MenuAnimal.this.finish();
    	startActivity(intent);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	public void preloadAssets() {		
		AnimalData.loadAnimals();
	}
	
	@Override
	public void onClick(View v) {
		destroyIronSourceBanner();
	    switch(v.getId()) {
		    case R.id.learn:
			    startActivity(new Intent(MenuAnimal.this, AnimalLearn.class));
			    break;
		    case R.id.test:
	    		startActivity(new Intent(MenuAnimal.this, AnimalTest.class));
	    		break;
		    // The static count is assigned before startActivity, so it is in place when AnimalKuis
		    // is created. setFlags replaces any earlier flags with CLEAR_TOP alone.
		    case R.id.quiz:
		    	Intent showQuiz = new Intent(getApplicationContext(), AnimalKuis.class);
		    	AnimalKuis.totalQuestions = 24;
		    	showQuiz.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    	startActivity(showQuiz);
		        break;			    		
	    }
	}	    
}
