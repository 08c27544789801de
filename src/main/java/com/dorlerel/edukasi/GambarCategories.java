/*
 * Shows four category tiles in a grid and, on a tap, opens the colouring page with one picture
 * from that category. onCreate builds the tile list, hands it to a GridAdapter with the enrowgrid
 * row layout, and then hooks a click listener. The tapped grid position indexes the static
 * pictures table directly, so tile order and row order must stay in step. The chosen drawable ID
 * travels in the intent under GambarColoring's picture key.
 */
package com.dorlerel.edukasi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.Random;

import grid.GridAdapter;
import grid.GridItem;

/**
 * Colouring menu (MEWARNAI): a grid of picture categories. A category opens GambarColoring with
 * one of its pictures, picked at random.
 */
public class GambarCategories extends Activity {

	// One row per grid tile, in the order the tiles are added in onCreate.
	static final int[][] pictures = {
			{ R.drawable.hewan1, R.drawable.hewan2, R.drawable.hewan3, R.drawable.hewan4,
					R.drawable.hewan5, R.drawable.hewan6, R.drawable.hewan7, R.drawable.hewan8,
					R.drawable.hewan9, R.drawable.hewan10, R.drawable.hewan11, R.drawable.hewan12,
					R.drawable.hewan13, R.drawable.hewan14, R.drawable.hewan15, R.drawable.hewan16,
					R.drawable.hewan17, R.drawable.hewan18, R.drawable.hewan19, R.drawable.hewan20 },
			{ R.drawable.b_alpukat, R.drawable.b_anggur, R.drawable.b_apel, R.drawable.b_belimbing,
					R.drawable.b_delima, R.drawable.b_durian, R.drawable.b_jambu, R.drawable.b_jeruk,
					R.drawable.b_mangga, R.drawable.b_manggis, R.drawable.b_melon, R.drawable.b_nanas,
					R.drawable.b_pear, R.drawable.b_pepaya, R.drawable.b_pisang, R.drawable.b_rambutan,
					R.drawable.b_salak, R.drawable.b_semangka, R.drawable.b_sirsak, R.drawable.b_strawberry },
			{ R.drawable.t_ambulance, R.drawable.t_becak, R.drawable.t_bus, R.drawable.t_delman,
					R.drawable.t_helikopter, R.drawable.t_kapal, R.drawable.t_kereta, R.drawable.t_mobil,
					R.drawable.t_motor, R.drawable.t_pesawat, R.drawable.t_sepeda, R.drawable.t_truck },
			{ R.drawable.bgn_belahketupat, R.drawable.bgn_bintang, R.drawable.bgn_bujursangkar, R.drawable.bgn_elips,
					R.drawable.bgn_hexagon, R.drawable.bgn_lingkaran, R.drawable.bgn_oktagon, R.drawable.bgn_pentagon,
					R.drawable.bgn_segipanjang, R.drawable.bgn_segitiga } };

	GridView gridView;
	ArrayList<GridItem> items = new ArrayList<GridItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gambar_categories);

		// Tile order here fixes the row of pictures each tile uses: position 0 (Binatang) takes
		// row 0 and position 3 (Bangun) takes row 3. A tile added without a matching row would
		// throw ArrayIndexOutOfBoundsException when it is tapped.
		items.add(new GridItem(BitmapFactory.decodeResource(getResources(), R.drawable.btn_hewan), "Binatang"));
		items.add(new GridItem(BitmapFactory.decodeResource(getResources(), R.drawable.btn_buah), "Buah"));
		items.add(new GridItem(BitmapFactory.decodeResource(getResources(), R.drawable.btn_transport), "Transportasi"));
		items.add(new GridItem(BitmapFactory.decodeResource(getResources(), R.drawable.btn_bangun), "Bangun"));

		gridView = (GridView) findViewById(R.id.gambarGridView);
		// The adapter is created after items is filled, so the grid shows all four tiles on its
		// first layout without a data-change notice.
		gridView.setAdapter(new GridAdapter(this, R.layout.enrowgrid, items));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				int[] category = pictures[position];
				Intent intent = new Intent(GambarCategories.this, GambarColoring.class);
				// nextInt(length) returns 0 to length minus 1, so the twelve transport pictures
				// give an index from 0 to 11. Each tap draws again, so the same picture can come
				// up twice in a row.
				intent.putExtra(GambarColoring.EXTRA_PICTURE, category[new Random().nextInt(category.length)]);
				startActivity(intent);
			}
		});
	}
}
