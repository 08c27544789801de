/*
 * Shows the first letter screen: images huruf_a to huruf_m fill a grid through a GridAdapter, and
 * tapping a cell pulses it and plays a letter sound. Grid position links each image to its sound,
 * because the list order in onCreate sets each cell's position and the click handler maps
 * positions 0 to 12 onto letter_1 to letter_13. All playback goes through one MediaPlayer field,
 * which playSound replaces and each completion listener releases and clears. The next button opens
 * LetterLearn2, the language button opens EnMainMenu, and back returns to MenuLetter.
 */
package com.dorlerel.edukasi.en;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import app.ads.AdActivity;
import app.ads.ButtonAnimator;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;

import grid.GridAdapter;
import grid.GridItem;

public class LetterLearn extends AdActivity implements View.OnClickListener {
	GridView gridView;
	ArrayList<GridItem> items = new ArrayList<GridItem>();
	GridAdapter adapter;
	/**
	 * Holds the clip now playing, or null once its completion listener has released it at the end
	 * of playback.
	 */
	MediaPlayer mediaPlayer;
	
	@Override
	public void onBackPressed() {
		destroyIronBanner();
		super.onBackPressed();
		// super.onBackPressed() already finishes this screen; the intent then brings up
		// MenuLetter, and CLEAR_TOP removes any activities stacked above a MenuLetter already in
		// the task.
		Intent intent = new Intent(getApplicationContext(),
				MenuLetter.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		destroyIronBanner();
		new ButtonAnimator().settleView(v);
		// Only btnNext and btnLang get this listener in onCreate, so the default branch handles
		// btnNext. Neither branch finishes this screen, so it stays on the back stack under the
		// screen it opens.
		switch (v.getId()) {
		case R.id.btnlang:
			startActivity(new Intent(this,
					EnMainMenu.class));
			break;
		default:
			startActivity(new Intent(this,
					LetterLearn2.class));
			break;
		}

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ennumberlearn);
		// The config set-up and fetch run before the config-based banner load, and all three run
		// before any view is looked up.
		initRemoteConfig();
		fetchRemoteConfig();
		loadBannerByConfig();
		
		ImageView btnNext = (ImageView) findViewById(R.id.btnnext);
		ImageView btnLang = (ImageView) findViewById(R.id.btnlang);
		ImageView btnLearn = (ImageView) findViewById(R.id.btnlearn);
		btnNext.setOnClickListener(this);
		
		btnLang.setOnClickListener(this);
		
		
		Bitmap bm1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_a);
		Bitmap bm2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_b);
		Bitmap bm3 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_c);
		Bitmap bm4 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_d);
		Bitmap bm5 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_e);
		Bitmap bm6 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_f);
		Bitmap bm7 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_g);
		Bitmap bm8 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_h);
		Bitmap bm9 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_i);
		Bitmap bm10 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_j);
		Bitmap bm11 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_k);
		Bitmap bm12 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_l);
		Bitmap bm13 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_m);

		// Insertion order fixes each cell's position: huruf_a is position 0 and huruf_m is
		// position 12, which the click handler relies on to choose the sound.
		items.add(new GridItem(bm1, "ONE"));
		items.add(new GridItem(bm2, "TWO"));
		items.add(new GridItem(bm3, "THREE"));
		items.add(new GridItem(bm4, "FOUR"));
		items.add(new GridItem(bm5, "FIVE"));
		items.add(new GridItem(bm6, "SIX"));
		items.add(new GridItem(bm7, "SEVEN"));
		items.add(new GridItem(bm8, "EIGHT"));
		items.add(new GridItem(bm9, "NINE"));
		items.add(new GridItem(bm10, "TEN"));
		items.add(new GridItem(bm11, "EIGHT"));
		items.add(new GridItem(bm12, "NINE"));
		items.add(new GridItem(bm13, "TEN"));

		gridView = (GridView) findViewById(R.id.gridView);
		adapter = new GridAdapter(this, R.layout.ennumberlearngridquest, items);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View imageView,
					int position, long id) {
				
				new ButtonAnimator().pulseView(imageView);
				
				// Position p plays letter_(p+1). For example, tapping the third cell (position 2,
				// huruf_c) plays letter_3. A position outside 0 to 12 plays nothing.
				if (position == 0) {
					playSound(R.raw.letter_1);
				} else if (position == 1) {   
					playSound(R.raw.letter_2);
				} else if (position == 2) {
					playSound(R.raw.letter_3);
				} else if (position == 3) {
					playSound(R.raw.letter_4);
				} else if (position == 4) {
					playSound(R.raw.letter_5);
				} else if (position == 5) {
					playSound(R.raw.letter_6);
				} else if (position == 6) {
					playSound(R.raw.letter_7);
				} else if (position == 7) {
					playSound(R.raw.letter_8);
				} else if (position == 8) {
					playSound(R.raw.letter_9);
				} else if (position == 9) {
					playSound(R.raw.letter_10);
				} else if (position == 10) {
					playSound(R.raw.letter_11);
				} else if (position == 11) {
					playSound(R.raw.letter_12);
				} else if (position == 12) {
					playSound(R.raw.letter_13);
				} 
			}
		});
	}
	
	/**
	 * The previous player is stopped and released only while it is still playing. A player that
	 * has finished was already released and set to null by its completion listener, so it is not
	 * released twice. A new player is then created for resId and started, and its own listener
	 * frees it when the clip ends.
	 */
	public void playSound(int resId) {
	    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
	        mediaPlayer.stop();
	        mediaPlayer.reset();
	        mediaPlayer.release();
	        mediaPlayer = null;
	    }
	    mediaPlayer = MediaPlayer.create(this, resId);
	    mediaPlayer.start();
	    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	        public void onCompletion(MediaPlayer mp) {
	            mp.release();
	            mediaPlayer = null;
	        }
	    });
	}
}
