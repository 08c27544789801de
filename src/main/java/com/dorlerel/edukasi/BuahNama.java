/*
 * Plays a recorded fruit name each time one of the fruit buttons on the buahnama layout is tapped,
 * and loads a banner ad according to remote config. trigger maps each button id to the raw clip
 * with the same name and passes it to playSound. playSound keeps one MediaPlayer in a field: it
 * stops and releases a player that is still playing, then starts a new one that releases itself
 * when done. Pressing back removes the banner and returns to MenuBuah.
 */
package com.dorlerel.edukasi;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import app.ads.AdActivity;
import app.ads.ButtonAnimator;

public class BuahNama extends AdActivity{

	MediaPlayer mediaPlayer;
	/**
	 * Only a player that is still playing is released here, because a finished one has already
	 * released itself in its completion listener and cleared the field.
	 */
	public void playSound(int sound) {
		if ((mediaPlayer != null) && (mediaPlayer.isPlaying())){
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}

		mediaPlayer = MediaPlayer.create(BuahNama.this, sound);
		mediaPlayer.start();
		// Releasing on completion and nulling the field means the next tap starts from a fresh
		// player and the check above skips it.
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				mediaPlayer = null;
			}
		});
	}

    @Override
    public void onBackPressed()
    {
        destroyIronBanner();
        super.onBackPressed();
        // CLEAR_TOP brings an existing MenuBuah to the front and removes the activities above it,
        // instead of stacking a second menu.
        Intent intent = new Intent(getApplicationContext(), MenuBuah.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        startActivity(intent);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buahnama);
        // Makes the hardware volume keys adjust the music stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        initRemoteConfig();
        fetchRemoteConfig();
        loadBannerByConfig();
    }

    @Override
    protected void onDestroy() {
        // Release MediaPlayer if still active
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        super.onDestroy();
    }
	public void trigger(View v) {
		new ButtonAnimator().pulseView(v);
        
		// A button id not listed here is still pulsed but plays nothing.
		switch (v.getId()) {
		
		case R.id.b_alpukat:
			playSound(R.raw.b_alpukat);
			break;
		case R.id.b_anggur:
			playSound(R.raw.b_anggur);
			break;
		case R.id.b_apel:
			playSound(R.raw.b_apel);
			break;
		case R.id.b_belimbing:
			playSound(R.raw.b_belimbing);
			break;
		case R.id.b_delima:
			playSound(R.raw.b_delima);
			break;
		case R.id.b_durian:
			playSound(R.raw.b_durian);
			break;
		case R.id.b_jambu:
			playSound(R.raw.b_jambu);
			break;
		case R.id.b_jeruk:
			playSound(R.raw.b_jeruk);
			break;
		case R.id.b_mangga:
			playSound(R.raw.b_mangga);
			break;
		case R.id.b_manggis:
			playSound(R.raw.b_manggis);
			break;
		case R.id.b_melon:
			playSound(R.raw.b_melon);
			break;
		case R.id.b_nanas:
			playSound(R.raw.b_nanas);
			break;
		case R.id.b_pear:
			playSound(R.raw.b_pear);
			break;
		case R.id.b_pepaya:
			playSound(R.raw.b_pepaya);
			break;
		case R.id.b_pisang:
			playSound(R.raw.b_pisang);
			break;
		case R.id.b_rambutan:
			playSound(R.raw.b_rambutan);
			break;
		case R.id.b_salak:
			playSound(R.raw.b_salak);
			break;
		case R.id.b_semangka:
			playSound(R.raw.b_semangka);
			break;
		case R.id.b_sirsak:
			playSound(R.raw.b_sirsak);
			break;
		case R.id.b_strawberry:
			playSound(R.raw.b_strawberry);
			break;
		}
	}

}
