/*
 * Shows a twelve-cell grid of instrument pictures and names, and plays that instrument's clip when
 * a cell is tapped. onCreate builds the GridItem list in display order, and the item listener maps
 * each cell position to a raw clip. playMusic stops a running clip before starting the next one,
 * and onDestroy releases the player if one remains.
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

public class MusicLearn extends AdsActivity3 implements View.OnClickListener {

ArrayList<GridItem> items = new ArrayList<GridItem>();
GridView gridView;
GridAdapter itemAdapter;
MediaPlayer mediaPlayer;
@Override
public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.ennumberlearn);
  initRemoteConfig();
  fetchRemoteConfig();
  showBannerByConfig();
ImageView btnnext = findViewById(R.id.btnnext);
ImageView btnlang = findViewById(R.id.btnlang);
ImageView btnlearn = findViewById(R.id.btnlearn);
// Only btnlang gets a click listener; btnnext is hidden and btnlearn is looked up but not wired.
btnnext.setVisibility(View.GONE);
btnlang.setOnClickListener(this); 
   
  Bitmap b1 = BitmapFactory.decodeResource(getResources(),  R.drawable.m_gitar);
  Bitmap b2 = BitmapFactory.decodeResource(getResources(), R.drawable.m_drum);
  Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.m_piano);
  Bitmap b4 = BitmapFactory.decodeResource(getResources(), R.drawable.m_biola);
  Bitmap b5 = BitmapFactory.decodeResource(getResources(), R.drawable.m_terompet);
  Bitmap b6 = BitmapFactory.decodeResource(getResources(), R.drawable.m_harpa);
  Bitmap b7 = BitmapFactory.decodeResource(getResources(), R.drawable.m_seruling);
  Bitmap b8 = BitmapFactory.decodeResource(getResources(), R.drawable.m_harmonika);
  Bitmap b9 = BitmapFactory.decodeResource(getResources(), R.drawable.m_saxo);
  // Positions 9 and 11 use the blank image with no real label, acting as spacer cells in the grid.
  Bitmap b10 = BitmapFactory.decodeResource(getResources(), R.drawable.blank);
  Bitmap b11 = BitmapFactory.decodeResource(getResources(), R.drawable.m_accordion);
  Bitmap b12 = BitmapFactory.decodeResource(getResources(), R.drawable.blank);

  items.add(new GridItem(b1 ,  "GUITAR"));
  items.add(new GridItem(b2 ,   "DRUM"));
  items.add(new GridItem(b3 ,   "PIANO"));
  items.add(new GridItem(b4 ,   "VIOLIN"));
  items.add(new GridItem(b5 ,   "TRUMPET"));
  items.add(new GridItem(b6 ,   "HARP"));
  items.add(new GridItem(b7 ,   "BAMBOO FLUTE"));
  items.add(new GridItem(b8 ,   "HARMONICA"));
  items.add(new GridItem(b9 ,   "SAXOPHONE"));
  items.add(new GridItem(b10 ,   " "));
  items.add(new GridItem(b11 ,   "ACCORDION"));
  items.add(new GridItem(b12 ,   ""));
  gridView = (GridView) findViewById(R.id.gridView);
  itemAdapter = new GridAdapter(this, R.layout.ennumberlearngrid , items);
  gridView.setAdapter(itemAdapter);

  gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
@Override
public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
new ButtonAnimator().pulseView(view);
 // position is the 0-based cell index. Cells 0 to 8 play music_1 to music_9 in order, and cell 10
 // (ACCORDION) plays music_10. The blank cells 9 and 11 match no branch and play nothing.
 if (position == 0) {
	   playMusic(R.raw.music_1);
} else if (position == 1) {  
	   playMusic(R.raw.music_2); 
} else if (position == 2) {
	   playMusic(R.raw.music_3);
} else if (position == 3) {
	   playMusic(R.raw.music_4);
} else if (position == 4) {
	   playMusic(R.raw.music_5);
} else if (position == 5) {
	   playMusic(R.raw.music_6);
} else if (position == 6) {
	   playMusic(R.raw.music_7);
} else if (position == 7) {
	   playMusic(R.raw.music_8);
} else if (position == 8) {
	   playMusic(R.raw.music_9);
} else if (position == 10) {
	   playMusic(R.raw.music_10);
}
}
});
}

@Override
protected void onDestroy() {
  if (mediaPlayer != null) {
    mediaPlayer.release();
    mediaPlayer = null;
  }
  super.onDestroy();

}
@Override
public void onClick(View v) {
	// The banner is destroyed before any navigation from this screen.
	super.destroyIronSourceBanner();
	new ButtonAnimator().settleView(v);
	switch (v.getId()) {
	
	case R.id.btnlang:
		startActivity(new Intent(this, EnMainMenu.class));
		break; 
	
	default:
		
		// Reached by any clicked view other than btnlang; in this code only btnlang has this
		// listener.
		startActivity(new Intent(this, NumberLearn2.class));
	}
}

/**
 * Stops and releases the current player only if it is still playing; a finished player has already
 * been released and nulled by its own completion listener.
 */
public void playMusic(int rawId) {
    // Stop and release if already playing
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    // The completion listener clears the field, so the next call finds null and simply creates a
    // new player.
    mediaPlayer = MediaPlayer.create(this, rawId);
    mediaPlayer.start();
    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mp.release();
            mediaPlayer = null;
        }
    });
}


@Override
public void onBackPressed() {
	super.destroyIronSourceBanner();
	super.onBackPressed();
	// Returns to the music menu, with CLEAR_TOP removing activities above it and no transition
	// animation.
	Intent intent = new Intent(getApplicationContext(), MenuMusic.class);
	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	finish();
	startActivity(intent);
}

}
