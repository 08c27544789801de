package com.dorlerel.edukasi;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

/**
 * Piano: one octave of keys, DO RE MI FA SOL LA SI DO; a tap plays that key's note.
 */
public class PianoActivity extends Activity {

	MediaPlayer mediaPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.piano_activity);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	@Override
	protected void onDestroy() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	public void playSound(int soundId) {
		// A new key cuts the note still sounding.
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		mediaPlayer = MediaPlayer.create(this, soundId);
		mediaPlayer.start();
	}

	/** A key (android:onClick in the layout) plays its note. */
	public void trigger(View v) {
		switch (v.getId()) {
			case R.id.piano_do:
				playSound(R.raw.piano_do);
				break;
			case R.id.piano_re:
				playSound(R.raw.piano_re);
				break;
			case R.id.piano_mi:
				playSound(R.raw.piano_mi);
				break;
			case R.id.piano_fa:
				playSound(R.raw.piano_fa);
				break;
			case R.id.piano_sol:
				playSound(R.raw.piano_sol);
				break;
			case R.id.piano_la:
				playSound(R.raw.piano_la);
				break;
			case R.id.piano_si:
				playSound(R.raw.piano_si);
				break;
			case R.id.piano_do2:
				playSound(R.raw.piano_do2);
				break;
		}
	}
}
