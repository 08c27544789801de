/*
 * Alphabet submenu. AlphabetItems is populated on a background thread when the menu opens, and
 * three buttons lead to the learn screen, to LetterTest, or to LetterKuis with a question count of
 * 26, set in a static field before launch.
 */
package com.dorlerel.edukasi.en;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdActivity;

import com.dorlerel.edukasi.R;

import app.quiz.AlphabetItems;

public class MenuLetter extends AdActivity implements View.OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ensubmenu);
        initRemoteConfig();
        fetchRemoteConfig();
    	// The volume keys adjust the notification stream while this menu is shown.
    	setVolumeControlStream(AudioManager.STREAM_NOTIFICATION);
   		ImageView btnLearn = (ImageView) findViewById(R.id.learn);
		ImageView btnTest = (ImageView) findViewById(R.id.test);
		ImageView btnQuiz = (ImageView) findViewById(R.id.quiz);
				
		btnLearn.setOnClickListener(this);
		btnTest.setOnClickListener(this);
		btnQuiz.setOnClickListener(this);

		// Population runs on its own thread, so the menu's UI is not held up by it.
		new Thread(new Runnable() {
		    @Override
		    public void run() {
		    	preloadAssets();
		    }
		}).start();
	}

	public void preloadAssets() {		
		AlphabetItems.populate();
	}
	
	/**
	 * Returns to an existing EnMainMenu. CLEAR_TOP clears the activities above it, and
	 * NO_ANIMATION skips the transition.
	 */
	@Override public void onBackPressed() {
		destroyIronBanner();		
	    super.onBackPressed();		
    	Intent intent = new Intent(getApplicationContext(), EnMainMenu.class);
    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
   		MenuLetter.this.finish();
    	startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		destroyIronBanner();
	    switch(v.getId()) {
		    case R.id.learn:
			    startActivity(new Intent(MenuLetter.this, LetterLearn.class));
			    break;
		    case R.id.test:
	    		startActivity(new Intent(MenuLetter.this, LetterTest.class));
	    		break;
		    // Setting totalQuestions before startActivity puts the value of 26 in place before
		    // LetterKuis is created. setFlags leaves CLEAR_TOP as the only flag.
		    case R.id.quiz:
		    	Intent showQuiz = new Intent(getApplicationContext(), LetterKuis.class);
		    	LetterKuis.totalQuestions = 26;
		    	showQuiz.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    	startActivity(showQuiz);
		        break;			    		
	    }
	}
	    
}
