/*
 * Shows the household submenu with three image buttons that open RumahNama, RumahTanya or the
 * RumahKuis quiz, and starts HouseholdCatalog.loadHousehold on a background thread when created.
 */
package com.dorlerel.edukasi;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import app.ads.AdActivity;
import app.quiz.HouseholdCatalog;

public class RumahMenu extends AdActivity implements OnClickListener{

	public void preloadQuestions() {
		HouseholdCatalog.loadHousehold();
	}
	

	@Override
	public void onBackPressed() {
				destroyIronBanner();
		// Back returns to IdMainMenu, using CLEAR_TOP and finish so this menu does not stay
		// beneath it.
		Intent myInt = new Intent(this, IdMainMenu.class);
	    myInt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(myInt);
		finish();
	}

	@Override
	public void onClick(View v) {
		destroyIronBanner();
		switch (v.getId()) {
		case R.id.kenal:
			Intent intent = new Intent(this,RumahNama.class);
				startActivity(intent);
				break;
		case R.id.tanya:
			Intent intent2 = new Intent(this,RumahTanya.class);
				startActivity(intent2);
				break;		
		case R.id.quiz:
			Intent next = new Intent(getApplicationContext(), RumahKuis.class);
			// maxRounds is static on RumahKuis and read there on every answer, so it is set before
			// the activity starts; 12 means the twelfth answer ends the quiz.
			RumahKuis.maxRounds=12;
			 next.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 startActivity(next);				
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			setContentView(R.layout.menusub);
			initRemoteConfig();
            fetchRemoteConfig();
			this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			ImageView kenal = (ImageView) findViewById(R.id.kenal);
			ImageView tanya = (ImageView) findViewById(R.id.tanya);
			ImageView quiz = (ImageView) findViewById(R.id.quiz);
		

			kenal.setOnClickListener(this);
			tanya.setOnClickListener(this);
			quiz.setOnClickListener(this);

			// Loading runs off the main thread so onCreate returns without waiting; nothing here
			// waits for it to finish.
			Thread preloadThread = new Thread(new Runnable() {
				@Override
				public void run() {
					 preloadQuestions();
				}
			});

	        preloadThread.start();

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
