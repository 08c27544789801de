/*
 * House items submenu. It loads its data with HouseItems.populate on a background thread at
 * creation, and opens the learn, test or quiz screen from three buttons. For the quiz, the static
 * maxQuestions is set to 12 before launch.
 */
package com.dorlerel.edukasi.en;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdActivity;

import com.dorlerel.edukasi.R;

import app.quiz.HouseItems;

public class MenuHome extends AdActivity implements View.OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.ensubmenu);
        initRemoteConfig();
        fetchRemoteConfig();
    	// The notification stream is what the volume keys adjust on this screen.
    	setVolumeControlStream(AudioManager.STREAM_NOTIFICATION);

		ImageView btnLearn = (ImageView) findViewById(R.id.learn);
		ImageView btnTest = (ImageView) findViewById(R.id.test);
		ImageView btnQuiz = (ImageView) findViewById(R.id.quiz);
				
		btnLearn.setOnClickListener(this);
		btnTest.setOnClickListener(this);
		btnQuiz.setOnClickListener(this);

		// The data is populated in the background, so onCreate returns without waiting for it.
		new Thread(new Runnable() {
            @Override
            public void run() {
              preloadAssets(); }
		}).start();
	}

	public void preloadAssets() {		
		HouseItems.populate();
	}

	/**
	 * Goes back to an existing EnMainMenu with CLEAR_TOP and no transition animation, finishing
	 * this menu.
	 */
	@Override
    public void onBackPressed() {
		destroyIronBanner();		
		super.onBackPressed();				
	  	Intent intent = new Intent(getApplicationContext(), EnMainMenu.class);
    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    	MenuHome.this.finish();
   		startActivity(intent);    
	}
	
	@Override
	public void onClick(View v) {
		destroyIronBanner();
	    switch(v.getId()) {
		    case R.id.learn:
			    startActivity(new Intent(MenuHome.this, HomeLearn.class));
			    break;
		    case R.id.test:
	    		startActivity(new Intent(MenuHome.this, HomeTest.class));
			    break;
		    // The question count is stored in a static field before startActivity, so it is set
		    // before HomeKuis is created. setFlags replaces all flags with CLEAR_TOP.
		    case R.id.quiz:
		    	Intent showQuiz = new Intent(getApplicationContext(), HomeKuis.class);
		    	HomeKuis.maxQuestions = 12;
		    	showQuiz.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    	startActivity(showQuiz);
			    break;			    		
	    }
	}	    
}
