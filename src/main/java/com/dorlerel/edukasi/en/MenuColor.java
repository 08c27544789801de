/*
 * Color topic submenu. The learn, test and quiz buttons each open their own screen, ColorData is
 * loaded on a background thread at creation, and the quiz gets a question count of 12 through a
 * static field before it starts.
 */
package com.dorlerel.edukasi.en;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdActivity;

import com.dorlerel.edukasi.R;

import app.quiz.ColorData;

public class MenuColor extends AdActivity implements View.OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ensubmenu);
        initRemoteConfig();
        fetchRemoteConfig();
    	// While this menu is open, the volume keys adjust the notification stream.
    	setVolumeControlStream(AudioManager.STREAM_NOTIFICATION);

		ImageView btnLearn = (ImageView) findViewById(R.id.learn);
		ImageView btnTest = (ImageView) findViewById(R.id.test);
		ImageView btnQuiz = (ImageView) findViewById(R.id.quiz);
				
		btnLearn.setOnClickListener(this);
		btnTest.setOnClickListener(this);
		btnQuiz.setOnClickListener(this);

		// Loading runs off the UI thread, so the menu appears without waiting for the color data.
		new Thread(new Runnable() {
		    @Override
		    public void run() {
		    	preloadAssets();
		    }
		}).start();
	}

	/**
	 * Removes the banner and returns to EnMainMenu. CLEAR_TOP reuses an existing instance and
	 * clears whatever sits above it.
	 */
	@Override public void onBackPressed() {
		destroyIronBanner();		
	    super.onBackPressed();		
    	Intent intent = new Intent(getApplicationContext(), EnMainMenu.class);
    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
   		MenuColor.this.finish();
    	startActivity(intent);
	}

	public void preloadAssets() {		
		ColorData.loadColors();
	}
	
	@Override
	public void onClick(View v) {
		destroyIronBanner();
	    switch(v.getId()) {
		    case R.id.learn:
			    startActivity(new Intent(MenuColor.this, ColorLearn.class));
			    break;
		    case R.id.test:
	    		startActivity(new Intent(MenuColor.this, ColorTest.class));
	    		break;
		    // ColorKuis.totalQuestions is set before the quiz activity is launched, so the value
		    // is there when it starts. CLEAR_TOP brings an existing quiz instance forward.
		    case R.id.quiz:
		    	Intent showQuiz = new Intent(getApplicationContext(), ColorKuis.class);
		    	ColorKuis.totalQuestions = 12;
		    	showQuiz.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    	startActivity(showQuiz);
		        break;			    		
	    }
	}	    
}
