/*
 * Home screen of the app, where image buttons and a seven-tile grid open the game and learning
 * activities, and back asks the user to rate the app. onCreate runs AppInitializer, starts and
 * fetches remote config, creates the AdManager, then may initialise IronSource depending on adSdk.
 * It then finds the buttons, fills the grid list in the order the item listener expects, and
 * registers this activity as click listener for six buttons. Grid taps destroy the banner and open
 * activities with CLEAR_TOP; button taps are routed by view id in onClick.
 */
package com.dorlerel.edukasi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ads.AdManager;
import app.ads.AdActivity;
import app.ads.ButtonAnimator;
import grid.GridAdapter;
import grid.GridItem;
import startup.AppInitializer;

import com.ironsource.mediationsdk.IronSource;
import com.dorlerel.edukasi.bubble.Start_Activity;
import com.dorlerel.edukasi.en.EnMainMenu;
import com.dorlerel.edukasi.jigsaw.ui.JigsawMain;

import java.util.ArrayList;

public class MenuDepan extends AdActivity implements View.OnClickListener {

	/**
	 * onCreate makes this activity the click listener only for btnId, btnEn, btnShare, btnRate,
	 * btnMore and btnTulis; the game screens are reached through the grid.
	 */
	ImageView btnId, btnEn, btnMemo, btnTulis, btnMewarnai, btnShare, btnRate, btnMore, btnPiano, btnSuara, btnBubble, btnCandies;
	long lastClickTime = 0L;
	GridView mainGrid;
	GridAdapter adapter;
	String TAG = "RemoteConfigFragment"; 
	
	public void onBackPressed() {
		// super.onBackPressed is never called, so back only shows this dialog and never closes the
		// screen directly.
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.app_name);

		// setCancelable(false) means back or an outside touch cannot dismiss it; one of the three
		// buttons must be chosen.
		alert.setMessage(getResources().getString(R.string.rateMsg))
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.rateOk),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// The positive button opens the app's store listing in whatever
								// handles ACTION_VIEW for that URI.
								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dorlerel.edukasi"));
								startActivity(intent);
								}
						});
						
		alert.setNeutralButton(getResources().getString(R.string.rateCancel),
					new DialogInterface.OnClickListener() {
						// The neutral button has an empty body; the dialog closes by itself and
						// the user stays on this screen.
						public void onClick(DialogInterface dialog, int id) {
						}
					});
		
		alert.setNegativeButton(getResources().getString(R.string.rateNotNow),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// finishAffinity exists only from API 16, so on older devices this
							// button just closes the dialog.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
								finishAffinity();
							}
						}
					});
		 
		alert.show();
	} 

	public void onClick(View v) {
		new ButtonAnimator().settleView(v);
		
		// Matching cases are found wherever they sit, so the default placed after memory catches
		// only ids listed nowhere else, falling into the memory code to open MemoMain.
		switch(v.getId()) {
			case R.id.btnId:
				// Both language menus finish this activity after starting; their back handlers
				// open MenuDepan again.
				Intent idMenu = new Intent(this, IdMainMenu.class);
				startActivity(idMenu);
				finish();
				break; 
			case  R.id.btnEn:
				Intent enMenu = new Intent(this, EnMainMenu.class);
				startActivity(enMenu);
				finish();
				break;
			case R.id.btnTulis: 
				Intent gambar = new Intent(this, DrawingActivity.class);
				startActivity(gambar);
				break;	
			case R.id.btnshare: 
				// Share sends plain text with a subject through a system chooser titled "Share
				// via".
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	    		sharingIntent.setType("text/plain");
	    		sharingIntent.putExtra(Intent.EXTRA_TEXT, "Game Edukasi Anak Lengkap https://play.google.com/store/apps/details?id=com.dorlerel.edukasi");
	    		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Aplikasi Android");
	    		startActivity(Intent.createChooser(sharingIntent,"Share via"));	
				break;	
			case R.id.btnrate: 
				String url = "https://play.google.com/store/apps/details?id=com.dorlerel.edukasi";
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
				break;		
			case R.id.btnmore: 
				startActivity(new Intent(MenuDepan.this, AppLain.class) );
				break;	
			case R.id.memory: 
			default:
				startActivity(new Intent(MenuDepan.this, MemoMain.class) );
				break;
			case R.id.mewarnai: 
				startActivity(new Intent(MenuDepan.this, GambarCategories.class) );	
				break;	
			case R.id.piano: 
				startActivity(new Intent(MenuDepan.this, PianoActivity.class) );	
				break;	
			case R.id.suara: 
				startActivity(new Intent(MenuDepan.this, MenuSuaraHewan.class) );	
				break;	
			case R.id.candies: 
				startActivity(new Intent(MenuDepan.this, MatchMainActivity.class) );	
			break;		
			case R.id.bubble: 
				startActivity(new Intent(MenuDepan.this, Start_Activity.class) );	
			break;		
		} 
	}
	/**
	 * Insertion order in onCreate gives grid positions 0 to 6, matching the branches of the item
	 * click listener.
	 */
	ArrayList<GridItem> items = new ArrayList<GridItem>();
	RelativeLayout adsLayout;
	AdManager adManager;

	/**
	 * Acts on adSdk as it stands when onCreate reaches this call. For "admob" or any
	 * unlisted value nothing is initialised. For "iron", IronSource starts with rewarded video,
	 * interstitial and banner units. For "applovin" nothing is done yet.
	 */
	private void setupIronSource() {
	    // Kondisikan untuk Initialize Iron hanya jika diminta dari Adsactivity
	    if (!adSdk.equals("admob")) {
	        // adSdk has equals called on it before this, so it must be non-null when onCreate
	        // reaches setupIronSource; the match is exact and case-sensitive, so any other
	        // spelling does nothing.
	        if (adSdk.equals("iron")) {
	            IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.REWARDED_VIDEO,
	                            IronSource.AD_UNIT.INTERSTITIAL,
	                            IronSource.AD_UNIT.BANNER);
	        } else if (adSdk.equals("applovin")) {
	        }
	    }
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        	// AppInitializer runs before remote config, and AdManager is created before
        	// setupIronSource reads adSdk.
        	super.onCreate(savedInstanceState); 
	        setContentView(R.layout.activitymainedukasi);  
	        
                AppInitializer.initialize(this);
                
                // Remote config pertama init lalu fetch
                initRemoteConfig();
                fetchRemoteConfig(); // Langsung fetch data saat activity dibuat
	        adManager = new AdManager(this);
                // Setup Iron Source
                setupIronSource();
		
    		// Each view is cast to ImageView, so each id must be an ImageView in
    		// activitymainedukasi.
    		btnId = (ImageView) findViewById(R.id.btnId); 
    		btnEn = (ImageView) findViewById(R.id.btnEn);
			btnTulis = (ImageView) findViewById(R.id.btnTulis); 
    		btnShare = (ImageView) findViewById(R.id.btnshare); 
    		btnRate = (ImageView) findViewById(R.id.btnrate); 
    		btnMore = (ImageView) findViewById(R.id.btnmore); 
    		btnMemo = (ImageView) findViewById(R.id.memory);
    		btnMewarnai = (ImageView) findViewById(R.id.mewarnai);
			btnPiano = (ImageView) findViewById(R.id.piano);
			btnSuara = (ImageView) findViewById(R.id.suara);
			btnBubble = (ImageView) findViewById(R.id.bubble);
			btnCandies = (ImageView) findViewById(R.id.candies);			

    		// Seven icons are decoded on the main thread, one for each grid tile.
    		Bitmap memoryIcon = BitmapFactory.decodeResource(getResources(), R.drawable.btn_memo);
    		Bitmap mewarnaiIcon = BitmapFactory.decodeResource(getResources(), R.drawable.btn_mewarnai);
    		Bitmap pianoIcon = BitmapFactory.decodeResource(getResources(), R.drawable.btn_piano);
    		Bitmap suaraIcon = BitmapFactory.decodeResource(getResources(), R.drawable.btn_suara);
			Bitmap bubbleIcon = BitmapFactory.decodeResource(getResources(), R.drawable.btn_bubble);
			Bitmap candyIcon = BitmapFactory.decodeResource(getResources(), R.drawable.candy);
			Bitmap jigsawIcon = BitmapFactory.decodeResource(getResources(), R.drawable.btn_jigsaw);

        	items.add(new GridItem(memoryIcon,"MEMORY GAME"));
        	items.add(new GridItem(mewarnaiIcon,"MEWARNAI"));
        	items.add(new GridItem(pianoIcon,"PIANO"));
        	items.add(new GridItem(suaraIcon,"SUARA BINATANG"));
			items.add(new GridItem(bubbleIcon,"FROZEN BUBBLES"));
			items.add(new GridItem(candyIcon,"CANDY MATCH"));
			items.add(new GridItem(jigsawIcon,"PUZZLE"));
        	
	        mainGrid = (GridView) findViewById(R.id.mainGridView); 
			
        	// Each cell is drawn with the activitymaingrid layout from the item list filled just
        	// above.
        	adapter = new GridAdapter(this, R.layout.activitymaingrid, items);
	        mainGrid.setAdapter(adapter);
	        
	        mainGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    		 
	            @Override
	            public void onItemClick(AdapterView<?> parent, View v, int position, long id) { 
	            	// The banner is destroyed before the position is checked, for every tap on the
	            	// grid.
	            	destroyIronBanner();
	                    if (position == 0) {
	                    	Intent memory = new Intent(getApplicationContext(), MemoMain.class);
	                    	memory.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                    	startActivity(memory);
	                    } else if (position == 1) {
	                    	Intent mewarnai = new Intent(getApplicationContext(), GambarCategories.class);
	                    	mewarnai.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                        startActivity(mewarnai);
	                    } else if (position == 2) {
	                        Intent piano = new Intent(getApplicationContext(), PianoActivity.class);
	                        piano.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                        startActivity(piano);
	                    } else if (position == 3) {
	                        Intent suara = new Intent(getApplicationContext(), MenuSuaraHewan.class);
	                        suara.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                        startActivity(suara);                	
	                    } else if (position == 4) {
						Intent bubble = new Intent(getApplicationContext(), Start_Activity.class);
						bubble.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(bubble);
					} else if (position == 5) {
						Intent candy = new Intent(getApplicationContext(), MatchMainActivity.class);
						candy.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(candy);
					}  else if (position == 6) {
					// Position 6, the seventh item "PUZZLE", opens JigsawMain.
					Intent jigsaw = new Intent(getApplicationContext(), JigsawMain.class);
					jigsaw.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(jigsaw);
				}
	          }          
	      });
	        
	        // The ads container is looked up here and kept in a field.
	        adsLayout = (RelativeLayout) findViewById(R.id.ads);
	        btnId.setOnClickListener(this);
	        btnEn.setOnClickListener(this);
	        btnShare.setOnClickListener(this);
	        btnRate.setOnClickListener(this);
	        btnMore.setOnClickListener(this);
	        btnTulis.setOnClickListener(this);
	}	
	/**
	 * onPause, onResume and onDestroy only pass through to the superclass.
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() { 
	    super.onResume();
	}
	
	@Override
	protected void onDestroy() {
	super.onDestroy();
	}

}
