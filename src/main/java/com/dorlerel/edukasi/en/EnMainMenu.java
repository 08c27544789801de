/*
 * Presents the English-learning main menu as a grid of nine picture buttons, each opening one
 * topic menu. onCreate sets a fixed title, decodes the button images, fills menuItems in display
 * order and binds the list through GridAdapter. The click listener maps the tapped position to the
 * activity for that topic. Back and onClick both lead to MenuDepan.
 */
package com.dorlerel.edukasi.en;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import app.ads.AdActivity;
import app.ads.ButtonAnimator;

import com.dorlerel.edukasi.MenuDepan;
import com.dorlerel.edukasi.R;

import java.util.ArrayList;

import grid.GridAdapter;
import grid.GridItem;

public class EnMainMenu extends AdActivity implements View.OnClickListener {
	TextView titleView;
	GridAdapter adapter;
	GridView gridView;
	/**
	 * Display order of the grid; position i in the click listener refers to menuItems index i.
	 */
	ArrayList<GridItem> menuItems = new ArrayList<GridItem>();

	@Override
	public void onBackPressed() {
		// This starts MenuDepan with CLEAR_TOP, which removes activities above an existing
		// MenuDepan in the task, and then finishes this screen. super.onBackPressed is not called.
		destroyIronBanner();
		Intent intent = new Intent(this, MenuDepan.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		new ButtonAnimator().settleView(v);
		// The switch has only a default branch, so every view using this listener opens MenuDepan
		// whatever its id.
		switch (v.getId()) {
		default:
			startActivity(new Intent(this, MenuDepan.class));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.enmenungarepan);
		// Remote config is initialised and fetched before loadBannerByConfig, which here runs
		// before the views are filled.
		initRemoteConfig();
		fetchRemoteConfig();
		loadBannerByConfig();
		titleView = (TextView) findViewById(R.id.judulmenu);
		// The title is a fixed string set in code.
		titleView.setText("BELAJAR BAHASA INGGRIS");
		Bitmap bitmap1, bitmap2, bitmap3, bitmap4, bitmap5, bitmap6, bitmap7, bitmap8, bitmap9;
		bitmap1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_angka);
		bitmap2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_huruf);
		bitmap3 = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_warna);
		bitmap4 = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_bangun);
		bitmap5 = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_hewan);
		bitmap6 = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_buah);
		bitmap7 = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_musik);
		bitmap8 = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_transport);
		bitmap9 = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_home);

		// Nine items are added, one for each position from 0 to 8 handled in the click listener
		// below.
		menuItems.add(new GridItem(bitmap1, "Numbers"));
		menuItems.add(new GridItem(bitmap2, "Letters"));
		menuItems.add(new GridItem(bitmap3, "Colors"));
		menuItems.add(new GridItem(bitmap4, "Shapes"));
		menuItems.add(new GridItem(bitmap5, "Animals"));
		menuItems.add(new GridItem(bitmap6, "Fruits"));
		menuItems.add(new GridItem(bitmap7, "Musics"));
		menuItems.add(new GridItem(bitmap8, "Vehicles"));
		menuItems.add(new GridItem(bitmap9, "Home"));

		gridView = (GridView) findViewById(R.id.enGridView);
		adapter = new GridAdapter(this, R.layout.enrowgrid, menuItems);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
									long id) {
				// destroyIronBanner runs on every tap, before the topic activity is started.
				destroyIronBanner();
				// Each position opens the topic matching its label; for example, position 5,
				// Fruits, opens FruitMenu. setFlags replaces the intent's flags, which on a new
				// intent leaves only CLEAR_TOP.
				if (position == 0) {
					Intent intent = new Intent(getApplicationContext(),
							MenuNumber.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				} else if (position == 1) {
					Intent intent = new Intent(getApplicationContext(),
							MenuLetter.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				} else if (position == 2) {
					Intent intent = new Intent(getApplicationContext(),
							MenuColor.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				} else if (position == 3) {
					Intent intent = new Intent(getApplicationContext(),
							MenuShape.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				} else if (position == 4) {
					Intent intent = new Intent(getApplicationContext(),
							MenuAnimal.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				} else if (position == 5) {
					Intent intent = new Intent(getApplicationContext(),
							FruitMenu.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				} else if (position == 6) {
					Intent intent = new Intent(getApplicationContext(),
							MenuMusic.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				} else if (position == 7) {
					Intent intent = new Intent(getApplicationContext(),
							VehicleMenu.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				} else if (position == 8) {
					Intent intent = new Intent(getApplicationContext(),
							MenuHome.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			}
		});
	}

	@Override
	public void onStart() {
		// onStart and onStop only delegate to AdActivity.
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
