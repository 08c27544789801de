package com.dorlerel.edukasi;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import app.ads.AdActivity;
import app.quiz.FruitCatalog;

/**
 * Fruit submenu: kenal opens the fruit board, tanya the listening game, quiz the fruit quiz.
 */
public class MenuBuah extends AdActivity implements View.OnClickListener {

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
				startActivity(new Intent(this, BuahNama.class));
				break;
			case R.id.tanya:
				startActivity(new Intent(this, BuahTanya.class));
				break;
			case R.id.quiz:
				Intent intent = new Intent(getApplicationContext(), BuahKuis.class);
				// The quiz reads its question count from this static field; it equals the pool size.
				BuahKuis.totalQuestions = 20;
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
				FruitCatalog.loadFruits();
			}
		}).start();
	}
}
