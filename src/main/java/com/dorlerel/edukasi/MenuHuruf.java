package com.dorlerel.edukasi;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import app.ads.AdsActivity2;
import app.quiz.LetterCatalog;

/**
 * Letter submenu: kenal opens the letter board, tanya the listening game, quiz the letter quiz.
 */
public class MenuHuruf extends AdsActivity2 implements View.OnClickListener {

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
				startActivity(new Intent(this, HurufNama.class));
				break;
			case R.id.tanya:
				startActivity(new Intent(this, HurufTanya.class));
				break;
			case R.id.quiz:
				Intent intent = new Intent(getApplicationContext(), HurufKuis.class);
				// The quiz reads its question count from this static field; it equals the pool size.
				HurufKuis.totalQuestions = 26;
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
		findViewById(R.id.tanya).setOnClickListener(this);
		findViewById(R.id.quiz).setOnClickListener(this);

		// The quiz's pool loads off the main thread; the quiz does not wait for it.
		new Thread(new Runnable() {
			@Override
			public void run() {
				LetterCatalog.loadLetters();
			}
		}).start();
	}
}
