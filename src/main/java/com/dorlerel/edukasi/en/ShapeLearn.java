/*
 * Shows a grid of nine shape pictures with their English names. Tapping a cell pulses it and plays
 * the name sound for that position, from shape_1 at position 0 to shape_9 at position 8. All
 * sounds go through one MediaPlayer field: playShapeSound stops and releases it before starting a
 * new one, and the completion listener releases and clears it. Back returns to MenuShape, and the
 * language button opens EnMainMenu.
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

import app.ads.AdsActivity3;
import app.ads.ButtonAnimator;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;

import grid.GridAdapter;
import grid.GridItem;

public class ShapeLearn extends AdsActivity3 implements View.OnClickListener {

	MediaPlayer soundPlayer; 
	GridView gridView;
	/**
	 * Order matters: the list index is the grid position that onItemClick maps to a sound.
	 */
	ArrayList<GridItem> gridItems = new ArrayList<GridItem>();
	GridAdapter gridAdapter;

	@Override
	public void onBackPressed() {
		destroyIronSourceBanner();
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), MenuShape.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		
		finish();
		startActivity(intent);
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ennumberlearn);
		initRemoteConfig();
		fetchRemoteConfig();
		showBannerByConfig();
		
		ImageView next = (ImageView) findViewById(R.id.btnnext);
		ImageView lang = (ImageView) findViewById(R.id.btnlang);
		ImageView learn = (ImageView) findViewById(R.id.btnlearn);

		// The next button is hidden, and only the language button is registered here as a click
		// target.
		next.setVisibility(View.GONE);

		lang.setOnClickListener(this);

		
		Bitmap bitmap1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgn_lingkaran);
		Bitmap bitmap2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgn_bujursangkar);
		Bitmap bitmap3 = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgn_segitiga);
		Bitmap bitmap4 = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgn_segipanjang);		
		Bitmap bitmap5 = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgn_elips);
		Bitmap bitmap6 = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgn_hexagon);
		Bitmap bitmap7 = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgn_bintang);
		Bitmap bitmap8 = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgn_oktagon);
		Bitmap bitmap9 = BitmapFactory.decodeResource(this.getResources(), R.drawable.bgn_pentagon);
		
		
		gridItems.add(new GridItem(bitmap1, "CIRCLE"));
		gridItems.add(new GridItem(bitmap2, "SQUARE"));
		gridItems.add(new GridItem(bitmap3, "TRIANGLE"));
		gridItems.add(new GridItem(bitmap4, "RECTANGLE"));
		gridItems.add(new GridItem(bitmap5, "OVAL"));
		gridItems.add(new GridItem(bitmap6, "HEXAGON"));
		gridItems.add(new GridItem(bitmap7, "STAR"));
		gridItems.add(new GridItem(bitmap8, "OCTAGON"));
		gridItems.add(new GridItem(bitmap9, "PENTAGON"));

		gridView = (GridView) findViewById(R.id.gridView);
		gridAdapter = new GridAdapter(ShapeLearn.this,
				R.layout.ennumberlearngrid, gridItems);
		gridView.setAdapter(gridAdapter);
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				new ButtonAnimator().pulseView(view);
				// Position p plays shape_(p+1); positions outside 0–8 play nothing.
				if (position == 0) {
					playShapeSound(R.raw.shape_1);
				} else
					if (position == 1) {
						playShapeSound(R.raw.shape_2);
					} else
						if (position == 2) {
							playShapeSound(R.raw.shape_3);
						}else 
							if (position == 3) {
								playShapeSound(R.raw.shape_4);
							}else
								if (position == 4) {
									playShapeSound(R.raw.shape_5);
								} else
									if (position == 5) {
										playShapeSound(R.raw.shape_6);
									} else
										if (position == 6) {
											playShapeSound(R.raw.shape_7);
										} else
											if (position == 7) {
												playShapeSound(R.raw.shape_8);
											} else
												if (position == 8) {
													playShapeSound(R.raw.shape_9);
												}

			}
		});
	}

	/**
	 * Interrupts a still-playing sound first so rapid taps do not overlap. A finished player has
	 * already been released and nulled by its completion listener.
	 */
	public void playShapeSound(int sound) {
		
		if (soundPlayer != null && soundPlayer.isPlaying()) {
			soundPlayer.stop();
			soundPlayer.reset();
			soundPlayer.release();
			soundPlayer = null;
		}
		soundPlayer = MediaPlayer.create(this, sound);
		soundPlayer.start();
		soundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				soundPlayer = null;
			}
		});
	}

	@Override
	public void onClick(View v) {
		destroyIronSourceBanner();
		new ButtonAnimator().settleView(v);
		switch (v.getId()) {

		case R.id.btnlang:
			startActivity(new Intent(ShapeLearn.this, EnMainMenu.class));
			break;

		default:
			startActivity(new Intent(ShapeLearn.this, NumberLearn2.class));
			break;
		}
	}

}
