/*
 * Submenu with three image buttons that open the animal-sound learning, question and quiz screens,
 * while back returns to MenuDepan. onCreate starts a background thread that preloads the sound
 * catalog.
 */
package com.dorlerel.edukasi;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdActivity;
import app.quiz.SoundCatalog;

public class MenuSuaraHewan extends AdActivity implements View.OnClickListener {
	
	@Override
	public void onBackPressed() {
		destroyIronBanner();
		Intent intent = new Intent(this, MenuDepan.class);
    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	startActivity(intent);
		this.finish();		
	}	


	@Override
	public void onClick(View v) {
		// The banner is destroyed on any tap, even before the id is matched.
		destroyIronBanner();
		switch(v.getId())
		{
			case R.id.kenal:
				startActivity(new Intent(MenuSuaraHewan.this,SuaraHewan.class));
				break;
			case R.id.tanya:
				startActivity(new Intent(MenuSuaraHewan.this,SuaraHewanTanya.class));
				break;
			case R.id.quiz:
				Intent intent = new Intent(getApplicationContext(), SuaraHewanKuis.class);
				// The static question count is set to 20 before the quiz starts; being static, it
				// holds for every later quiz until changed.
				SuaraHewanKuis.totalQuestions = 20;
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				break;
		}
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menusub);
		initRemoteConfig();
		fetchRemoteConfig();

		// Volume keys control the music stream while this screen is shown.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		ImageView kenal = (ImageView) findViewById(R.id.kenal); 
		ImageView tanya = (ImageView) findViewById(R.id.tanya); 
		ImageView quiz = (ImageView) findViewById(R.id.quiz); 

		kenal.setOnClickListener(this); 
		tanya.setOnClickListener(this);
		quiz.setOnClickListener(this);

		// Loading runs off the main thread so onCreate is not blocked; the thread is neither kept
		// nor joined.
		Thread preloadThread = new Thread(new Runnable() {
			@Override
			public void run() {
				preloadSounds();
			}
		}); preloadThread.start();

	}
	@Override
	protected void onDestroy() {
			super.onDestroy();
	}
	public void preloadSounds() {
		// Memuat suara kategori kewan
		SoundCatalog.loadSounds();
	}

}
