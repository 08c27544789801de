package com.dorlerel.edukasi;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import app.ads.AdsActivity3;
import app.quiz.InstrumentCatalog;

/**
 * Instrument submenu: kenal opens the instrument board, tanya the listening game, quiz the
 * instrument quiz.
 */
public class MenuMusik extends AdsActivity3 implements View.OnClickListener {

	@Override
	public void onBackPressed() {
		destroyIronSourceBanner();
		Intent intent = new Intent(this, IdMainMenu.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		destroyIronSourceBanner();
		switch (v.getId()) {
			case R.id.kenal:
				startActivity(new Intent(this, MusikNama.class));
				break;
			case R.id.tanya:
				startActivity(new Intent(this, MusikTanya.class));
				break;
			case R.id.quiz:
				Intent intent = new Intent(getApplicationContext(), MusikKuis.class);
				// The quiz reads its question count from this static field; it equals the pool size.
				MusikKuis.totalRounds = 10;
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
				InstrumentCatalog.loadInstruments();
			}
		}).start();
	}
}
