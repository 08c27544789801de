/*
 * Lets a child tap animal pictures to hear each animal's sound. trigger receives the tapped view,
 * pulses it and maps its id to a clip for playSound. playSound keeps one player at a time: it
 * stops and frees any clip still playing before starting the next. onDestroy frees a clip still
 * playing when the screen closes.
 */
package com.dorlerel.edukasi;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.view.View;

import app.ads.AdActivity;
import app.ads.ButtonAnimator;

public class HewanNama extends AdActivity {
	MediaPlayer player;
	
	/**
	 * Back tears down the banner, then returns to MenuHewan with CLEAR_TOP so activities above it
	 * are dropped.
	 */
	@Override
	public void onBackPressed() {
destroyIronBanner();
		
		Intent i = new Intent(this, MenuHewan.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.hewannama);

		 initRemoteConfig();
			fetchRemoteConfig();
			loadBannerByConfig();
		
		 // Volume keys on this screen adjust the music stream.
		 setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}
	
	@Override
	protected void onDestroy() {
		if (player != null && player.isPlaying()) {
			player.stop();
			player.reset();
			player.release();
			player = null;
	}	
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	/**
	 * A tap while a clip plays cuts it off, so sounds never overlap. The completion listener nulls
	 * player, so after a clip ends on its own the next call skips the stop branch and onDestroy
	 * has nothing to free.
	 */
	public void playSound(int id) {
			if (player != null && player.isPlaying()) {
				player.stop();
				player.reset();
				
				player.release();
				player = null;
	} player = MediaPlayer.create(this, id);
		player.start();
		player.setOnCompletionListener(new OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				player = null;
			}
		}); 
	}
	
	/**
	 * An id with no case here only gets the pulse animation.
	 */
	public void trigger(View v){
		new ButtonAnimator().pulseView(v);
		switch (v.getId()) { 
		
		case R.id.hanjing:
			playSound(R.raw.hewan_anjing);
			break;
		case R.id.hayam:
			playSound(R.raw.hewan_ayam);
			break;
		case R.id.hbebek:
			playSound(R.raw.hewan_bebek);
			break;
		case R.id.hberuang:
			playSound(R.raw.hewan_beruang);
			break;
		case R.id.hburung:
			playSound(R.raw.hewan_burung);
			break;
		case R.id.hcapung:
			playSound(R.raw.hewan_capung);
			break;
		case R.id.hgajah:
			playSound(R.raw.hewan_gajah);
			break;
		case R.id.hharimau:
			playSound(R.raw.hewan_harimau);
			break;	
		case R.id.hikan:
			playSound(R.raw.hewan_ikan);
			break;	
		case R.id.hjerapah:
			playSound(R.raw.hewan_jerapah);
			break;
		case R.id.hkambing:
			playSound(R.raw.hewan_kambing);
			break;
		case R.id.hkelinci:
			playSound(R.raw.hewan_kelinci);
			break;
		case R.id.hkodok:
			playSound(R.raw.hewan_kodok);
			break;
		case R.id.hkucing:
			playSound(R.raw.hewan_kucing);
			break;	
		case R.id.hkuda:
			playSound(R.raw.hewan_kuda);
			break;
		case R.id.hkupu:
			playSound(R.raw.hewan_kupu);
			break;
		case R.id.hsapi:
			playSound(R.raw.hewan_sapi);
			break;
		case R.id.hsinga:
			playSound(R.raw.hewan_singa);
			break;
		case R.id.hular:
			playSound(R.raw.hewan_ular);
			break;	
		case R.id.hzebra:
			playSound(R.raw.hewan_zebra);
			break;	
		}
	}
	
}
