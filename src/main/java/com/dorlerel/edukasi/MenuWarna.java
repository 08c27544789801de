package com.dorlerel.edukasi;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import app.ads.AdsActivity2;
import app.quiz.ColorCatalog;

/**
 * Colour submenu: kenal opens the colour board, quiz the colour quiz. No colour listening game
 * exists, so tanya is hidden.
 */
public class MenuWarna extends AdsActivity2 implements View.OnClickListener {

	@Override
	public void onBackPressed() {
		destroyIronBanner();
		Intent intent = new Intent(this, IdMainMenu.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		destroyIronBanner();
		switch (v.getId()) {
			case R.id.kenal:
				startActivity(new Intent(this, WarnaNama.class));
				break;
			case R.id.quiz:
				Intent intent = new Intent(getApplicationContext(), WarnaKuis.class);
				// The quiz reads its question count from this static field; it equals the pool size.
				WarnaKuis.totalQuestions = 9;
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
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		findViewById(R.id.kenal).setOnClickListener(this);
		// No tanya screen exists for this topic.
		findViewById(R.id.tanya).setVisibility(View.GONE);
		findViewById(R.id.quiz).setOnClickListener(this);

		// The quiz's pool loads off the main thread; the quiz does not wait for it.
		new Thread(new Runnable() {
			@Override
			public void run() {
				ColorCatalog.loadColors();
			}
		}).start();
	}
}
