/*
 * Number topic submenu. NumberItems is populated on a background thread at creation, and three
 * buttons open the learn, test or quiz screen. For the quiz, the static NumberKuis.totalQuestions
 * is set to 20 before the activity starts.
 */
package com.dorlerel.edukasi.en;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdsActivity2;

import com.dorlerel.edukasi.R;

import app.quiz.NumberItems;

public class MenuNumber extends AdsActivity2 implements View.OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ensubmenu);
        initRemoteConfig();
        fetchRemoteConfig();
    	// While this menu is visible, the volume keys act on the notification stream.
    	setVolumeControlStream(AudioManager.STREAM_NOTIFICATION);

		ImageView btnLearn = (ImageView) findViewById(R.id.learn);
		ImageView btnTest = (ImageView) findViewById(R.id.test);
		ImageView btnQuiz = (ImageView) findViewById(R.id.quiz);
				
		btnLearn.setOnClickListener(this);
		btnTest.setOnClickListener(this);
		btnQuiz.setOnClickListener(this);

		// Population happens on a separate thread, so onCreate and the first drawing of the menu
		// do not wait for it.
		new Thread(new Runnable() {
		    @Override
		    public void run() {
		    	preloadAssets();
		    }
		}).start();
	}

	public void preloadAssets() {		
		NumberItems.populate();
	}
	
	/**
	 * Goes back to EnMainMenu. CLEAR_TOP reuses an existing instance and clears the screens above
	 * it, and NO_ANIMATION avoids a transition.
	 */
	@Override public void onBackPressed() { destroyIronBanner();		
	    super.onBackPressed();		
    	Intent intent = new Intent(getApplicationContext(), EnMainMenu.class);
    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
   		MenuNumber.this.finish();
    	startActivity(intent);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	public void onClick(View v) { destroyIronBanner();
	    switch(v.getId()) {
	    case R.id.learn:
		    startActivity(new Intent(MenuNumber.this, NumberLearn.class));
		    break;			    
	    case R.id.test:
	    	startActivity(new Intent(MenuNumber.this, NumberTest.class));
			    break;	
	    // The count is set in a static field before startActivity, so it is in place when
	    // NumberKuis is created. setFlags leaves CLEAR_TOP as the only flag.
	    case R.id.quiz:
	    	Intent showQuiz = new Intent(getApplicationContext(), NumberKuis.class);
	    	NumberKuis.totalQuestions = 20;
	    	showQuiz.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	startActivity(showQuiz);
	        break;			    		
	    }
	}	    
}
