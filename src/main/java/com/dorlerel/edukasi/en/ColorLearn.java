/*
 * Shows a grid of twelve color pictures with English names and plays a spoken clip for the picture
 * tapped. onCreate decodes the drawables, fills colorItems in a fixed order and hands the list to
 * GridAdapter. The item click listener turns the grid position into a raw sound resource and
 * passes it to playSound, which reuses the mediaPlayer field for each clip. Back returns to
 * MenuColor, and btnlang opens EnMainMenu.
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

public class ColorLearn extends AdActivity implements View.OnClickListener {
	GridView gridView;
	ArrayList<GridItem> colorItems = new ArrayList<GridItem>();
	GridAdapter adapter;
	/**
	 * Holds the clip now sounding; it is null before the first tap and after a clip finishes,
	 * because the completion listener clears it.
	 */
	MediaPlayer mediaPlayer;
	
	@Override
	public void onBackPressed() {
		// destroyIronBanner is called first on each way out of this screen, both here and in
		// onClick.
		destroyIronBanner();
		super.onBackPressed();
		// CLEAR_TOP removes any activities stacked above an existing MenuColor in the task, and
		// NO_ANIMATION suppresses the transition, so the user lands back on the color menu
		// directly.
		Intent intent = new Intent(getApplicationContext(), MenuColor.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		destroyIronBanner();
		new ButtonAnimator().settleView(v);
		// In onCreate only btnlang gets this listener: btnnext is hidden and btnlearn gets none.
		// The default branch to NumberLearn2 is therefore reached only if another view is
		// registered.
		switch (v.getId()) {
		case R.id.btnlang:
			startActivity(new Intent(this, EnMainMenu.class));
			break;

		default:
			startActivity(new Intent(this, NumberLearn2.class));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ennumberlearn);
		// initRemoteConfig is called before fetchRemoteConfig, and both run before
		// loadBannerByConfig at the end of this method.
		initRemoteConfig();
		fetchRemoteConfig();
		ImageView btnnext = (ImageView) findViewById(R.id.btnnext);
		ImageView btnlang = (ImageView) findViewById(R.id.btnlang);
		ImageView btnlearn = (ImageView) findViewById(R.id.btnlearn);
		btnnext.setVisibility(View.GONE);
		btnlang.setOnClickListener(this);
		Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.color1);
		Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.color2);
		Bitmap bitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.color3);
		Bitmap bitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.color4);
		Bitmap bitmap5 = BitmapFactory.decodeResource(getResources(), R.drawable.color5);
		Bitmap bitmap6 = BitmapFactory.decodeResource(getResources(), R.drawable.color6);
		Bitmap bitmap7 = BitmapFactory.decodeResource(getResources(), R.drawable.color7);
		Bitmap bitmap8 = BitmapFactory.decodeResource(getResources(), R.drawable.color8);
		Bitmap bitmap9 = BitmapFactory.decodeResource(getResources(), R.drawable.color9);
		Bitmap bitmap10 = BitmapFactory.decodeResource(getResources(), R.drawable.color10);
		Bitmap bitmap11 = BitmapFactory.decodeResource(getResources(), R.drawable.color11);
		Bitmap bitmap12 = BitmapFactory.decodeResource(getResources(), R.drawable.color12);
		// The list order fixes the grid positions. Index i shows color(i+1) and is matched to
		// sound color_(i+1) in the click listener, so reordering here needs the same change there.
		colorItems.add(new GridItem(bitmap1, "RED"));
		colorItems.add(new GridItem(bitmap2, "ORANGE"));
		colorItems.add(new GridItem(bitmap3, "YELLOW"));
		colorItems.add(new GridItem(bitmap4, "GREEN"));
		colorItems.add(new GridItem(bitmap5, "BLUE"));
		colorItems.add(new GridItem(bitmap6, "INDIGO"));
		colorItems.add(new GridItem(bitmap7, "VIOLET"));
		colorItems.add(new GridItem(bitmap8, "PINK"));
		colorItems.add(new GridItem(bitmap9, "GRAY"));
		colorItems.add(new GridItem(bitmap10, "BROWN"));
		colorItems.add(new GridItem(bitmap11, "WHITE"));
		colorItems.add(new GridItem(bitmap12, "BLACK"));
		gridView = (GridView) findViewById(R.id.gridView);
		adapter = new GridAdapter(this, R.layout.ennumberlearngrid, colorItems);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				new ButtonAnimator().pulseView(v);
				// Position p plays color_(p+1). For example, tapping BLUE at position 4 plays
				// color_5. A position outside 0..11 plays nothing.
				if (position == 0) {
					playSound(R.raw.color_1);
				} else if (position == 1) {
					playSound(R.raw.color_2);
				} else if (position == 2) {
					playSound(R.raw.color_3);
				} else if (position == 3) {
					playSound(R.raw.color_4);
				} else if (position == 4) {
					playSound(R.raw.color_5);
				} else if (position == 5) {
					playSound(R.raw.color_6);
				} else if (position == 6) {
					playSound(R.raw.color_7);
				} else if (position == 7) {
					playSound(R.raw.color_8);
				} else if (position == 8) {
					playSound(R.raw.color_9);
				}  else if (position == 9) {
					playSound(R.raw.color_10);
				}  else if (position == 10) {
					playSound(R.raw.color_11);
				}  else if (position == 11) {
					playSound(R.raw.color_12);
				}
			}
		});
		loadBannerByConfig();
	}
	public void playSound(int sId) {
		// Only a player that is still playing is stopped and released here. A finished one has
		// already released itself and cleared the field in its completion listener.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		// MediaPlayer.create returns a prepared player, so start can follow at once.
		mediaPlayer = MediaPlayer.create(ColorLearn.this, sId);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Releasing on completion and nulling the field lets the next playSound begin with
				// a fresh player.
				mp.release();
				mediaPlayer = null;
			}
		});
	}
}
