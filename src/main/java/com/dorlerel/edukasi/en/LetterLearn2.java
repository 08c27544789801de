/*
 * Shows the second letter screen, which mirrors LetterLearn for huruf_n to huruf_z: the thirteen
 * images fill a GridAdapter grid, and a tap pulses the cell and plays the sound at the same index
 * in the second half of the letter clips. The cells' list order and the position checks in the
 * click handler must stay aligned, so that position 0 plays letter_14 and position 12 plays
 * letter_26. One MediaPlayer field is shared by playSound and its completion listener. The
 * previous button returns to LetterLearn, the language button opens EnMainMenu, and back also
 * leads to LetterLearn.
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

public class LetterLearn2 extends AdActivity implements View.OnClickListener {
	GridView gridView;
	ArrayList<GridItem> items = new ArrayList<GridItem>();
	GridAdapter adapter;
	/**
	 * Either the clip now playing or null. The completion listener clears it after releasing the
	 * player, so playSound never stops a released instance.
	 */
	MediaPlayer mediaPlayer;
	
	@Override
	public void onBackPressed() {
		destroyIronBanner();
		super.onBackPressed();
		// Back leads to LetterLearn rather than the letter menu. super.onBackPressed() finishes
		// this screen, and CLEAR_TOP removes anything above an existing LetterLearn in the task.
		Intent intent = new Intent(getApplicationContext(),
				LetterLearn.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		destroyIronBanner();
		new ButtonAnimator().settleView(v);
		// The listener is set only on btnPrev and btnLang, so the default branch is the previous
		// button and starts LetterLearn while this screen stays on the stack.
		switch (v.getId()) {
		case R.id.btnlang:
			startActivity(new Intent(this,
					EnMainMenu.class));
			break;
		default:
			startActivity(new Intent(this,
					LetterLearn.class));
			break;
		}

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ennumberlearn2);
		initRemoteConfig();
		fetchRemoteConfig();
		loadBannerByConfig();
		
		
		ImageView btnPrev = (ImageView) findViewById(R.id.btnprev);
		ImageView btnLang = (ImageView) findViewById(R.id.btnlang);
		ImageView btnLearn = (ImageView) findViewById(R.id.btnlearn);
		btnPrev.setOnClickListener(this);
		
		btnLang.setOnClickListener(this);
		
		
		Bitmap bm1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_n);
		Bitmap bm2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_o);
		Bitmap bm3 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_p);
		Bitmap bm4 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_q);
		Bitmap bm5 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_r);
		Bitmap bm6 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_s);
		Bitmap bm7 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_t);
		Bitmap bm8 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_u);
		Bitmap bm9 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_v);
		Bitmap bm10 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_w);
		Bitmap bm11 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_x);
		Bitmap bm12 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_y);
		Bitmap bm13 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_z);

		// The order here decides the grid positions: huruf_n is position 0 and huruf_z is position
		// 12. The sound mapping below depends on this order.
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
			public void onItemClick(AdapterView<?> parent, View imageView, int position, long id) {

				new ButtonAnimator().pulseView(imageView);

				// The sound index is offset by 13 from the first screen: position p plays
				// letter_(p+14). For example, position 4 (huruf_r) plays letter_18. Positions
				// outside 0 to 12 do nothing.
				if (position == 0) {
					playSound(R.raw.letter_14);
				} else if (position == 1) {
					playSound(R.raw.letter_15);
				} else if (position == 2) {
					playSound(R.raw.letter_16);
				} else if (position == 3) {
					playSound(R.raw.letter_17);
				} else if (position == 4) {
					playSound(R.raw.letter_18);
				} else if (position == 5) {
					playSound(R.raw.letter_19);
				} else if (position == 6) {
					playSound(R.raw.letter_20);
				} else if (position == 7) {
					playSound(R.raw.letter_21);
				} else if (position == 8) {
					playSound(R.raw.letter_22);
				} else if (position == 9) {
					playSound(R.raw.letter_23);
				} else if (position == 10) {
					playSound(R.raw.letter_24);
				} else if (position == 11) {
					playSound(R.raw.letter_25);
				} else if (position == 12) {
					playSound(R.raw.letter_26);
				}

			}
		});
	}
	
	/**
	 * Stops and frees the old player only when it is still playing. A finished one was already
	 * released by its listener and set to null. A new player is then created for resId and
	 * started, and its completion listener releases it and clears the field, so the next call
	 * starts from null.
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
