/*
 * Shows the same letter-sound screen and layout as HurufNama, but trigger maps only the letters a
 * to l, and back only closes the screen instead of opening the menu. playLetter keeps one player
 * at a time, stopping a sound still playing before starting the next.
 */
package com.dorlerel.edukasi;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import app.ads.AdsActivity2;
import app.ads.ButtonAnimator;

public class HurufNama2 extends AdsActivity2 {
	MediaPlayer player;
	@Override
	public void onBackPressed() {
		destroyIronBanner();
		super.onBackPressed();
		// Returns to whatever screen lies below.
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hurufnama3);
		initRemoteConfig();
		fetchRemoteConfig();
		showBannerAd();
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	@Override
	protected void onDestroy() {
		// Only a player still playing is released here; a finished one was freed by its completion
		// listener.
		if (player != null) {
			if (player.isPlaying()) {
				player.stop();
				player.reset();
				player.release();
				player = null;
			}
		}
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Stops a sound still playing so taps do not overlap, then starts the new one and frees it
	 * when it ends.
	 */
	public void playLetter(int soundResId) {

		if (player != null) {
			if (player.isPlaying()) {
				player.stop();
				player.reset();
				player.release();
				player = null;
			}
		}

		player = MediaPlayer.create(this, soundResId);

		player.start();

	 
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();

				player = null;
			}
		});
	}

	public void trigger(View v) {
		new ButtonAnimator().pulseView(v);
		// Views for m to z get the pulse but no sound.
		switch (v.getId()) {
			case R.id.hurufa:
				playLetter(R.raw.hurufa); // a
				break;
			case R.id.hurufb:
				playLetter(R.raw.hurufb); // b
				break;
			case R.id.hurufc:
				playLetter(R.raw.hurufc); // c
				break;
			case R.id.hurufd:
				playLetter(R.raw.hurufd); // d
				break;
			case R.id.hurufe:
				playLetter(R.raw.hurufe); // e
				break;
			case R.id.huruff:
				playLetter(R.raw.huruff); // f
				break;
			case R.id.hurufg:
				playLetter(R.raw.hurufg); // g
				break;
			case R.id.hurufh:
				playLetter(R.raw.hurufh); // h
				break;
			case R.id.hurufi:
				playLetter(R.raw.hurufi); // i
				break;
			case R.id.hurufj:
				playLetter(R.raw.hurufj); // j
				break;
			case R.id.hurufk:
				playLetter(R.raw.hurufk); // k
				break;
			case R.id.hurufl:
				playLetter(R.raw.hurufl); // l
				break;
		}
	}

}
