/*
 * Shows a grid menu of nine labelled image tiles, each tile opening its own learning activity,
 * while the button click and the back key both lead to MenuDepan. onCreate sets the layout, starts
 * and fetches remote config, loads the banner, then fills the list that GridAdapter draws. The
 * order in which tiles are added to items is the same order of positions that the item click
 * listener tests. The banner is destroyed before any navigation from a tile or from back.
 */
package com.dorlerel.edukasi;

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
import grid.GridAdapter;
import grid.GridItem;

import java.util.ArrayList;

public class IdMainMenu extends AdActivity implements View.OnClickListener {

	/**
	 * Insertion order in onCreate fixes each tile's grid position, from 0 to 8, and the click
	 * listener relies on that order.
	 */
	ArrayList<GridItem> items = new ArrayList<GridItem>();
	TextView titleView;
	GridView gridView;
	GridAdapter adapter;
	@Override
	public void onBackPressed() {
		destroyIronBanner();
		
		Intent intent = new Intent(this, MenuDepan.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		super.onBackPressed();
		this.finish();		
	}
	@Override
	public void onClick(View v) {
		// The view is animated first, then MenuDepan opens without the CLEAR_TOP flag that the
		// back key uses, and this activity is not finished.
		new ButtonAnimator().settleView(v);
		
		Intent intent = new Intent(this, MenuDepan.class);
		startActivity(intent);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.enmenungarepan); 
		// Remote config pertama init lalu fetch
        initRemoteConfig();
        fetchRemoteConfig(); // Langsung fetch data saat activity dibuat

		// The banner is requested after remote config has been initialised and a fetch started, in
		// that order.
		loadBannerByConfig();
		
		titleView = (TextView)  findViewById(R.id.judulmenu);
		titleView.setText("GAME EDUKASI ANAK");
		
		// Nine bitmaps are decoded from resources on the main thread, one for each tile, before
		// the grid is built.
		Bitmap bt1 = BitmapFactory.decodeResource(getResources(), R.drawable.btn_angka);
		Bitmap bt2 = BitmapFactory.decodeResource(getResources(), R.drawable.btn_huruf);
		Bitmap bt3 = BitmapFactory.decodeResource(getResources(), R.drawable.btn_warna);
		Bitmap bt4 = BitmapFactory.decodeResource(getResources(), R.drawable.btn_bangun);
		Bitmap bt5 = BitmapFactory.decodeResource(getResources(), R.drawable.btn_hewan);
		Bitmap bt6 = BitmapFactory.decodeResource(getResources(), R.drawable.btn_buah);
		Bitmap bt7 = BitmapFactory.decodeResource(getResources(), R.drawable.btn_musik);
		Bitmap bt8 = BitmapFactory.decodeResource(getResources(), R.drawable.btn_transport);
		Bitmap bt9 = BitmapFactory.decodeResource(getResources(), R.drawable.btn_home);
    	// Each label's index must match the branch below: for example "Buah" is added sixth, so it
    	// is position 5 and opens MenuBuah.
    	items.add(new GridItem(bt1,"Angka"));
    	items.add(new GridItem(bt2,"Huruf"));
    	items.add(new GridItem(bt3,"Warna"));
    	items.add(new GridItem(bt4,"Bangun"));
    	items.add(new GridItem(bt5,"Binatang"));
    	items.add(new GridItem(bt6,"Buah"));
    	items.add(new GridItem(bt7,"Alat Musik"));
    	items.add(new GridItem(bt8,"Transportasi"));
    	items.add(new GridItem(bt9,"Rumah"));
    	
    	gridView = (GridView) findViewById(R.id.enGridView); 
		
    	// The adapter is built after all nine items are added, using the enrowgrid row layout for
    	// each cell.
    	adapter = new GridAdapter(this, R.layout.enrowgrid, items);
    	gridView.setAdapter(adapter);    	
    	gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    		 
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) { 
            	// The banner is removed before the position is checked, so it goes even for a
            	// position that matches no branch.
            	destroyIronBanner();
    		    if (position == 0) {
                    	Intent angka = new Intent(getApplicationContext(), MenuAngka.class);
                    	// setFlags replaces any existing flags with CLEAR_TOP alone, unlike
                    	// addFlags in onBackPressed.
                    	angka.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    	startActivity(angka);
                } else if (position == 1) {
                	Intent huruf = new Intent(getApplicationContext(), MenuHuruf.class);
                	huruf.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(huruf);
                } else if (position == 2) {
                    Intent warna = new Intent(getApplicationContext(), MenuWarna.class);
                    warna.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(warna);
                } else if (position == 3) {
                    Intent Bangun = new Intent(getApplicationContext(), MenuBangun.class);
                    Bangun.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Bangun);                	
                } else if (position == 4) {
                    Intent Hewan = new Intent(getApplicationContext(), MenuHewan.class);
                    Hewan.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Hewan);               	
                } else if (position == 5) {
                    Intent buah = new Intent(getApplicationContext(), MenuBuah.class);
                    buah.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(buah);               	
                } else if (position == 6) {
                    Intent musik = new Intent(getApplicationContext(), MenuMusik.class);
                    musik.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(musik);
                } else if (position == 7) {
                    Intent transport = new Intent(getApplicationContext(), MenuTransport.class);
                    transport.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(transport);
                } else if (position == 8) {
                    // The last tile, position 8, is the only one whose target is not named
                    // Menu-something.
                    Intent rumah = new Intent(getApplicationContext(), RumahMenu.class);
                    rumah.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(rumah);
                }
          }          
      });  
	}	

	/**
	 * onStart and onStop only pass through to the superclass.
	 */
	@Override
	public void onStart() {
	   super.onStart();
	}
	 
	@Override
	public void onStop() {
	   super.onStop();
	}
}
