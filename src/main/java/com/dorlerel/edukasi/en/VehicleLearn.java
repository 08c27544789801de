/*
 * Shows a grid of fifteen labelled vehicle pictures and plays a matching sound when a cell is
 * tapped. onCreate decodes the drawables, wraps each one with its label in a GridItem and hands
 * the list to GridAdapter. The item click handler maps the cell position to a raw sound and calls
 * playVehicleSound. The mediaPlayer field is shared by playVehicleSound, its completion listener
 * and onDestroy.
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

public class VehicleLearn extends AdActivity implements View.OnClickListener {

	/**
	 * Null whenever no sound is held: before the first tap, after playback completes and after
	 * onDestroy.
	 */
	MediaPlayer mediaPlayer;
	GridView gridView;
	GridAdapter adapter;
	ArrayList<GridItem> gridvalues = new ArrayList();

	/**
	 * If a sound is still playing it is stopped and released first, so tapping CAR and then BUS
	 * while CAR still sounds cuts CAR off and plays only BUS.
	 */
	public void playVehicleSound(int resId) {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}

		mediaPlayer = MediaPlayer.create(this, resId);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				// Clearing the field lets the next call skip the stop branch and stops onDestroy
				// from releasing this player a second time.
				mediaPlayer = null;
			}
		});
	}
	/**
	 * Removes the banner, then finishes this screen and returns to VehicleMenu without a
	 * transition animation.
	 */
	@Override
	public void onBackPressed() {
		destroyIronBanner();
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), VehicleMenu.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(intent);
	}
	@Override
	protected void onDestroy() {
		// Releases a player whose sound has not finished yet when the screen closes.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {

		// Only btnlang is given this listener in onCreate, so it is the only case handled; it
		// opens EnMainMenu.
		new ButtonAnimator().settleView(v);
		switch (v.getId()) {
		case R.id.btnlang:
			Intent intent = new Intent(this, EnMainMenu.class);
			startActivity(intent);
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ennumberlearn);

		initRemoteConfig();
		fetchRemoteConfig();
		loadBannerByConfig();

		ImageView imgBtnLang, imgBtnNext, imgBtnLearn;
		imgBtnLang = (ImageView) findViewById(R.id.btnlang);
		imgBtnNext = (ImageView) findViewById(R.id.btnnext);
		imgBtnLearn = (ImageView) findViewById(R.id.btnlearn);

		// The layout's next button has no role on this screen, so it is hidden.
		imgBtnNext.setVisibility(View.GONE);
		imgBtnLang.setOnClickListener(this);

		Bitmap vehicle1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.vehicle1);
		Bitmap vehicle2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.vehicle2);
		Bitmap vehicle3 = BitmapFactory.decodeResource(getResources(),
				R.drawable.vehicle3);
		Bitmap vehicle4 = BitmapFactory.decodeResource(getResources(),
				R.drawable.vehicle4);
		Bitmap vehicle5 = BitmapFactory.decodeResource(getResources(),
				R.drawable.vehicle5);
		Bitmap vehicle6 = BitmapFactory.decodeResource(getResources(),
				R.drawable.vehicle6);
		Bitmap vehicle7 = BitmapFactory.decodeResource(getResources(),
				R.drawable.vehicle7);
		Bitmap vehicle8 = BitmapFactory.decodeResource(getResources(),
				R.drawable.vehicle8);
		Bitmap vehicle9 = BitmapFactory.decodeResource(getResources(),
				R.drawable.vehicle9);
		Bitmap vehicle10 = BitmapFactory.decodeResource(getResources(),
				R.drawable.vehicle10);
		Bitmap vehicle11 = BitmapFactory.decodeResource(getResources(),
				R.drawable.vehicle11);
		Bitmap vehicle12 = BitmapFactory.decodeResource(getResources(),
				R.drawable.vehicle12);
		Bitmap vehicle13 = BitmapFactory.decodeResource(getResources(),
				R.drawable.vehicle13);

		Bitmap vehicle14 = BitmapFactory.decodeResource(getResources(),
				R.drawable.vehicle14);

		Bitmap vehicle15 = BitmapFactory.decodeResource(getResources(),
				R.drawable.vehicle15);

		// The order of insertion sets grid positions: CAR is at 0 and BOAT is at 14, and the click
		// handler below relies on this order.
		gridvalues.add(new GridItem(vehicle1, "CAR"));
		gridvalues.add(new GridItem(vehicle2, "TRUCK"));
		gridvalues.add(new GridItem(vehicle3, "TAXI"));
		gridvalues.add(new GridItem(vehicle4, "BUS"));
		gridvalues.add(new GridItem(vehicle5, "TRAIN"));
		gridvalues.add(new GridItem(vehicle6, "PLANE"));
		gridvalues.add(new GridItem(vehicle7, "MOTORCYCLE"));
		gridvalues.add(new GridItem(vehicle8, "AMBULANCE"));
		gridvalues.add(new GridItem(vehicle9, "BICYCLE"));
		gridvalues.add(new GridItem(vehicle10, "FIRE ENGINE"));
		gridvalues.add(new GridItem(vehicle11, "TRACTOR"));
		gridvalues.add(new GridItem(vehicle12, "SHIP"));
		gridvalues.add(new GridItem(vehicle13, "SUBMARINE"));
		gridvalues.add(new GridItem(vehicle14, "HELICOPTER"));
		gridvalues.add(new GridItem(vehicle15, "BOAT"));

		gridView = (GridView) findViewById(R.id.gridView);
		adapter = new GridAdapter(this, R.layout.ennumberlearngrid, gridvalues);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos,
									long id) {

				new ButtonAnimator().pulseView(v);
				// Position n plays vehicle_(n+1). For example, pos 9 is FIRE ENGINE and plays
				// vehicle_10. Positions outside 0 to 14 only pulse the cell.
				if (pos == 0)
					playVehicleSound(R.raw.vehicle_1);
				else if (pos == 1)
					playVehicleSound(R.raw.vehicle_2);
				else if (pos == 2)
					playVehicleSound(R.raw.vehicle_3);
				else if (pos == 3)
					playVehicleSound(R.raw.vehicle_4);
				else if (pos == 4)
					playVehicleSound(R.raw.vehicle_5);
				else if (pos == 5)
					playVehicleSound(R.raw.vehicle_6);
				else if (pos == 6)
					playVehicleSound(R.raw.vehicle_7);
				else if (pos == 7)
					playVehicleSound(R.raw.vehicle_8);
				else if (pos == 8)
					playVehicleSound(R.raw.vehicle_9);
				else if (pos == 9)
					playVehicleSound(R.raw.vehicle_10);
				else if (pos == 10)
					playVehicleSound(R.raw.vehicle_11);
				else if (pos == 11)
					playVehicleSound(R.raw.vehicle_12);
				else if (pos == 12)
					playVehicleSound(R.raw.vehicle_13);
				else if (pos == 13)
					playVehicleSound(R.raw.vehicle_14);
				else if (pos == 14)
					playVehicleSound(R.raw.vehicle_15);
			}
		});
	}
}
