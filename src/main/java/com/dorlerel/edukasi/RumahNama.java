/*
 * Shows a grid of twelve household pictures with their names and plays a matching spoken clip when
 * a cell is tapped. onCreate decodes the pictures, pairs each with a label in a GridItem and hands
 * the list to GridAdapter. The item click listener maps the tapped position to a raw sound and
 * passes it to playRumahSound, which stops any clip still playing in the shared mediaPlayer field
 * before starting the next.
 */
package com.dorlerel.edukasi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ads.AdActivity;
import app.ads.ButtonAnimator;
import grid.GridAdapter;
import grid.GridItem;

import java.util.ArrayList;

public class RumahNama extends AdActivity implements OnClickListener  {
	ArrayList<GridItem> items = new ArrayList<GridItem>();
	  LinearLayout topBar;
	  /**
	   * Stops and releases a clip that is still playing so taps do not overlap; a clip that
	   * already finished was released and set to null by its completion listener. Each call then
	   * creates and starts a new player for resId.
	   */
	  public void playRumahSound(int resId) {

		    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
		        mediaPlayer.stop();
		        mediaPlayer.reset();
		        mediaPlayer.release();
		        mediaPlayer = null;
		    }

		    mediaPlayer = MediaPlayer.create(this, resId);
		    mediaPlayer.start();

		    mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
		        @Override
		        public void onCompletion(MediaPlayer mp) {
		            mp.release();
		            mediaPlayer = null;
		        }
		    });
		   
	}

	@Override
	public void onBackPressed() {
						// Leaves for RumahMenu, bringing an existing instance forward with
						// CLEAR_TOP and skipping the transition animation.
						destroyIronBanner();
						super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), RumahMenu.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(intent);
	}

	MediaPlayer mediaPlayer;
	
	
	@Override
	public void  onClick(View view) {
		 // Every view routed here gets the settle animation and drops the banner, but only btnlang
		 // closes the screen; in onCreate only btnlang is registered with this listener.
		 new ButtonAnimator().settleView(view);
		destroyIronBanner();
		if (view.getId() == R.id.btnlang) finish();
	}
	GridView gridView;
	GridAdapter adapter;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ennumberlearn);
		initRemoteConfig();
		fetchRemoteConfig();
		loadBannerByConfig();
		final ImageView btnnext = (ImageView) findViewById(R.id.btnnext);
		final ImageView btnlang = (ImageView) findViewById(R.id.btnlang);
		final ImageView btnlearn = (ImageView) findViewById(R.id.btnlearn);
		topBar = (LinearLayout) findViewById(R.id.atas);
		topBar.setVisibility(View.GONE);
		btnnext.setVisibility(View.GONE);
		btnlang.setOnClickListener(this);
		// The pictures are decoded once here and held by the items list for the life of the
		// activity.
		Bitmap home1 = BitmapFactory.decodeResource(getResources(), R.drawable.home1);
		Bitmap home2 = BitmapFactory.decodeResource(getResources(), R.drawable.home2);
		Bitmap home3 = BitmapFactory.decodeResource(getResources(), R.drawable.home3);
		Bitmap home4 = BitmapFactory.decodeResource(getResources(), R.drawable.home4);
		Bitmap home5 = BitmapFactory.decodeResource(getResources(), R.drawable.home5);
		Bitmap home6 = BitmapFactory.decodeResource(getResources(), R.drawable.home6);
		Bitmap home7 = BitmapFactory.decodeResource(getResources(), R.drawable.home7);
		Bitmap home8 = BitmapFactory.decodeResource(getResources(), R.drawable.home8);
		Bitmap home9 = BitmapFactory.decodeResource(getResources(), R.drawable.home9);
		Bitmap home10 = BitmapFactory.decodeResource(getResources(), R.drawable.home10);
		Bitmap home11 = BitmapFactory.decodeResource(getResources(), R.drawable.home11);
		Bitmap home12 = BitmapFactory.decodeResource(getResources(), R.drawable.home12);

		// Order matters: the click handler picks sounds by position, so the first item plays
		// rumah_1 and TEMPAT SAMPAH at position 9 plays rumah_10.
		items.add(new GridItem(home1, "BANTAL"));
		items.add(new GridItem(home2, "TEMPAT TIDUR"));
		items.add(new GridItem(home3, "KIPAS ANGIN"));
		items.add(new GridItem(home4, "KURSI"));
		items.add(new GridItem(home5, "MEJA"));
		items.add(new GridItem(home6, "LEMARI"));
		items.add(new GridItem(home7, "SOFA"));
		items.add(new GridItem(home8, "LAMPU"));
		items.add(new GridItem(home9, "SELIMUT"));
		items.add(new GridItem(home10, "TEMPAT SAMPAH"));
		items.add(new GridItem(home11, "SETRIKA"));
		items.add(new GridItem(home12, "CERMIN"));
		gridView = (GridView) findViewById(R.id.gridView);
		adapter = new GridAdapter(this, R.layout.ennumberlearngrid, items);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		new ButtonAnimator().pulseView(view);
		// Position n plays rumah_(n+1) for n from 0 to 11; any other position plays nothing beyond
		// the pulse animation.
		if (position == 0) {
		playRumahSound(R.raw.rumah_1);
		} else if (position == 1) {
		playRumahSound(R.raw.rumah_2);
		} else if (position == 2) {
		playRumahSound(R.raw.rumah_3);
		} else if (position == 3) {
		playRumahSound(R.raw.rumah_4);
		} else if (position == 4) {
		playRumahSound(R.raw.rumah_5);
		} else if (position == 5) {
			playRumahSound(R.raw.rumah_6);
		} else if (position == 6) {
				playRumahSound(R.raw.rumah_7);
		} else if (position == 7) {
			playRumahSound(R.raw.rumah_8);
		} else if (position == 8) {
			playRumahSound(R.raw.rumah_9);
		} else if (position == 9) {
			playRumahSound(R.raw.rumah_10);
		} else if (position == 10) {
			playRumahSound(R.raw.rumah_11);
		} else if (position == 11) {
			playRumahSound(R.raw.rumah_12);
		}
		}
		});

	}
}
