/*
 * Shows a twelve-item grid of animal pictures with English captions and plays a sound clip when an
 * item is tapped. onCreate decodes the drawables, builds the GridItem list in a fixed order and
 * hands it to a GridAdapter. The grid's click listener maps each position to a raw sound resource
 * and passes it to playSound. The player field is shared by playSound, its completion callback and
 * onDestroy. Back and the two navigation buttons open other screens, destroying the ad banner
 * first.
 */
package com.dorlerel.edukasi.en;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import app.ads.AdsActivity3;
import app.ads.ButtonAnimator;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;

import grid.GridAdapter;
import grid.GridItem;

public class AnimalLearn2 extends AdsActivity3 implements OnClickListener {

	GridView learnGrid;
	GridAdapter learnAdapter;
	/**
	 * The order of entries here fixes the grid positions that the click listener later maps to
	 * sounds.
	 */
	ArrayList<GridItem> learnItems = new ArrayList<GridItem>();
	/**
	 * Null whenever no clip is held. Set by playSound, and cleared by its completion callback and
	 * by onDestroy.
	 */
	MediaPlayer player;

	/**
	 * Back always lands on AnimalLearn rather than whatever lies below in the stack. CLEAR_TOP
	 * removes screens above an existing AnimalLearn, and NO_ANIMATION suppresses the transition.
	 */
	@Override
	public void onBackPressed() {
        destroyIronSourceBanner();
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(),
				AnimalLearn.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(intent);
	}

	/**
	 * Only btnprev and btnlang get this listener in onCreate, so any id other than btnlang is the
	 * previous button and leads to AnimalLearn.
	 */
	public void onClick(View v) {
        destroyIronSourceBanner();
		new ButtonAnimator().settleView(v);
		if (v.getId() == R.id.btnlang) {
			startActivity(new Intent(this, EnMainMenu.class));
		} else {
			startActivity(new Intent(this, AnimalLearn.class));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ennumberlearn2);

		// Remote config is set up and fetched before the banner is shown according to that config.
		initRemoteConfig();
		fetchRemoteConfig();
		showBannerByConfig();

		ImageView buttonPrev = (ImageView) findViewById(R.id.btnprev);
		ImageView buttonLang = (ImageView) findViewById(R.id.btnlang);
		ImageView buttonLearn = (ImageView) findViewById(R.id.btnlearn);

		buttonPrev.setOnClickListener(this);
		buttonLang.setOnClickListener(this);

		// Each drawable is decoded to a Bitmap here and passed to its GridItem below.
		Bitmap icon1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewan15);
		Bitmap icon2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewan10);
		Bitmap icon3 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewanspider);
		Bitmap icon4 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewan11);
		Bitmap icon5 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewan12);
		Bitmap icon6 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewanwolf);
		Bitmap icon7 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewankupu);
		Bitmap icon8 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewanburung);
		Bitmap icon9 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewanikan);
		Bitmap icon10 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewan13);
		Bitmap icon11 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewan14);
		Bitmap icon12 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewanular);

		// List index equals grid position. For example, BUTTERFLY is at index 6, so tapping it
		// plays hewan_21.
		learnItems.add(new GridItem(icon1, "DUCK"));
		learnItems.add(new GridItem(icon2, "ELEPHANT"));
		learnItems.add(new GridItem(icon3, "SPIDER"));
		learnItems.add(new GridItem(icon4, "CHICKEN"));
		learnItems.add(new GridItem(icon5, "SHEEP"));
		learnItems.add(new GridItem(icon6, "WOLF"));
		learnItems.add(new GridItem(icon7, "BUTTERFLY"));
		learnItems.add(new GridItem(icon8, "BIRD"));
		learnItems.add(new GridItem(icon9, "FISH"));
		learnItems.add(new GridItem(icon10, "GOAT"));
		learnItems.add(new GridItem(icon11, "GIRAFFE"));
		learnItems.add(new GridItem(icon12, "SNAKE"));

		learnGrid = (GridView) findViewById(R.id.gridView);

		learnAdapter = new GridAdapter(this, R.layout.ennumberlearngrid,
				learnItems);
		learnGrid.setAdapter(learnAdapter);

		// Positions 0 to 11 map in order to hewan_15 through hewan_26, that is, resource number
		// position + 15. Any other position plays nothing.
		learnGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View view, int position,
					long id) {
				new ButtonAnimator().pulseView(view);
				if (position == 0) {
					playSound(R.raw.hewan_15);
				} else if (position == 1) {
					playSound(R.raw.hewan_16);
				} else if (position == 2) {
					playSound(R.raw.hewan_17);
				} else if (position == 3) {
					playSound(R.raw.hewan_18);
				} else if (position == 4) {
					playSound(R.raw.hewan_19);
				} else if (position == 5) {
					playSound(R.raw.hewan_20);
				} else if (position == 6) {
					playSound(R.raw.hewan_21);
				} else if (position == 7) {
					playSound(R.raw.hewan_22);
				} else if (position == 8) {
					playSound(R.raw.hewan_23);
				} else if (position == 9) {
					playSound(R.raw.hewan_24);
				} else if (position == 10) {
					playSound(R.raw.hewan_25);
				} else if (position == 11) {
					playSound(R.raw.hewan_26);
				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		// Frees the media resources if a clip is still held when the screen is destroyed.
		if (player != null) {
			player.release();
			player = null;
		}
		super.onDestroy();
	}

	/**
	 * A clip that is still playing is stopped and released before a new one is created, so a quick
	 * second tap cuts the first sound short instead of overlapping it.
	 */
	public void playSound(int resId) {
		if (player != null && player.isPlaying()) {
			player.stop();
			player.reset();
			player.release();
			player = null;
		}

		// MediaPlayer.create returns an already prepared player, so start can follow at once.
		player = MediaPlayer.create(AnimalLearn2.this, resId);
		player.start();
		// On completion, the finished player releases itself and clears the field, so the next
		// playSound or onDestroy finds null.
		player.setOnCompletionListener(new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				player = null;
			}
		});
	}

}
