/*
 * Shape-name screen: trigger takes the tapped View, pulses it with ButtonAnimator and plays the
 * recorded name that matches its id through playSound. A single MediaPlayer field holds the
 * current sound. playSound and onDestroy stop and release it if it is still playing, and the
 * completion callback releases it and clears the field when it finishes.
 */
package com.dorlerel.edukasi;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import app.ads.AdActivity;
import app.ads.ButtonAnimator;

/**
 * clicking will play each shape name, according to button.
 */

public class BentukNama extends AdActivity
{
	MediaPlayer mediaPlayer;

	@Override
	public void onBackPressed()
	{
		destroyIronBanner();
		Intent intent=new Intent(BentukNama.this,MenuBangun.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bentuknama);
		initRemoteConfig();
		fetchRemoteConfig();
		loadBannerByConfig();
		// The hardware volume keys on this screen adjust the music stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

	}

	@Override
	protected void onDestroy()
	{
		// A player that has finished was already released and nulled by its completion callback,
		// so only one still playing is stopped here.
		if (mediaPlayer != null && mediaPlayer.isPlaying())
		{
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	public void playSound(final int soundId)
	{
		// Stops a name still playing, so quick taps cut off the previous sound instead of
		// overlapping it.
		if (mediaPlayer != null && mediaPlayer.isPlaying())
		{
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}

		// The new player is stored before the listener is set, so the callback's null assignment
		// clears this player's reference when it completes.
		mediaPlayer = MediaPlayer.create(BentukNama.this, soundId);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			public void onCompletion(MediaPlayer mp)
			{
				mp.release();
				mediaPlayer = null;
			}
		});
	}

	public void trigger(View v)
	{
		// animates the button which is clicked
		new ButtonAnimator().pulseView(v);

		// Ids without a case play nothing, but the pulse above still runs for them.
		switch (v.getId())
		{
			case R.id.bgn_belahketupat:
				playSound(R.raw.bgn_belahketupat);
				break;
			case R.id.bgn_bintang:
				playSound(R.raw.bgn_bintang);
				break;
			case R.id.bgn_bujursangkar:
				playSound(R.raw.bgn_bujursangkar);
				break;
			case R.id.bgn_elips:
				playSound(R.raw.bgn_elips);
				break;
			case R.id.bgn_lingkaran:
				playSound(R.raw.bgn_lingkaran);
				break;
			case R.id.bgn_pentagon:
				playSound(R.raw.bgn_sglima);
				break;
			case R.id.bgn_segipanjang:
				playSound(R.raw.bgn_segipanjang);
				break;
			case R.id.bgn_segitiga:
				playSound(R.raw.bgn_segitiga);
				break;

			default:
				break;
		}
	}

}
