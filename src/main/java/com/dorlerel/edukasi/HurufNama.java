/*
 * Plays a spoken letter sound for each of the 26 letter views on its layout. trigger pulses the
 * tapped view and maps its id to the matching sound, and playLetter plays it through the single
 * player field, which is null whenever no sound is held. Back returns to MenuHuruf.
 */
package com.dorlerel.edukasi;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import app.ads.AdsActivity2;
import app.ads.ButtonAnimator;

public class HurufNama extends AdsActivity2 {
	/**
	 * Set by playLetter and reset to null by its completion listener or by the stop paths.
	 */
	MediaPlayer player;

	@Override
	public void onBackPressed() {
		destroyIronBanner();
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), MenuHuruf.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
		startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hurufnama3);
		initRemoteConfig();
		fetchRemoteConfig();
		showBannerAd();
		// Volume keys control the music stream while this screen is open.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	@Override
	protected void onDestroy() {
		// Releases only a sound still playing; a finished one was already released by its
		// completion listener.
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



	/**
	 * Stops and frees the current sound if it is still playing, so taps do not overlap, then
	 * starts the new one; the completion listener frees it and clears the field.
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

	/**
	 * Takes the tapped view; an id missing from the switch only gets the pulse.
	 */
	public void trigger(View v) {
		new ButtonAnimator().pulseView(v);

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
			case R.id.hurufm:
				playLetter(R.raw.hurufm); // m
				break;
			case R.id.hurufn:
				playLetter(R.raw.hurufn); // n
				break;
			case R.id.hurufo:
				playLetter(R.raw.hurufo); // o
				break;
			case R.id.hurufp:
				playLetter(R.raw.hurufp); // p
				break;
			case R.id.hurufq:
				playLetter(R.raw.hurufq); // q
				break;
			case R.id.hurufr:
				playLetter(R.raw.hurufr); // r
				break;
			case R.id.hurufs:
				playLetter(R.raw.hurufs); // s
				break;
			case R.id.huruft:
				playLetter(R.raw.huruft); // t
				break;
			case R.id.hurufu:
				playLetter(R.raw.hurufu); // u
				break;
			case R.id.hurufv:
				playLetter(R.raw.hurufv); // v
				break;
			case R.id.hurufw:
				playLetter(R.raw.hurufw); // w
				break;
			case R.id.hurufx:
				playLetter(R.raw.hurufx); // x
				break;
			case R.id.hurufy:
				playLetter(R.raw.hurufy); // y
				break;
			case R.id.hurufz:
				playLetter(R.raw.hurufz); // z
				break;

		}
	}
}
