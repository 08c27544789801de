package com.dorlerel.edukasi;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import app.ads.AdActivity;
import app.quiz.IndonesianNumberItems;

/**
 * Number submenu. Only the number quiz exists, so kenal and tanya are hidden.
 */
public class MenuAngka extends AdActivity implements View.OnClickListener {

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
			case R.id.quiz:
				Intent intent = new Intent(getApplicationContext(), NumberKuis.class);
				// The quiz reads its question count from this static field; it equals the pool size.
				NumberKuis.totalQuestions = 11;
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
		// No kenal screen exists for this topic.
		findViewById(R.id.kenal).setVisibility(View.GONE);
		// No tanya screen exists for this topic.
		findViewById(R.id.tanya).setVisibility(View.GONE);
		findViewById(R.id.quiz).setOnClickListener(this);

		// The quiz's pool loads off the main thread; the quiz does not wait for it.
		new Thread(new Runnable() {
			@Override
			public void run() {
				IndonesianNumberItems.populate();
			}
		}).start();
	}
}
