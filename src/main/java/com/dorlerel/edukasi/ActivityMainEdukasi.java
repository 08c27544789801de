/*
 * Main menu screen that sets up ads, then shows seven game tiles in a grid and a row of separate
 * buttons. Each grid tile opens one game; a tile tap also goes through the inherited interstitial
 * counter before the game starts. Every button click goes through the single onClick switch, where
 * the view id selects the target screen. The two language buttons also close this menu. Back is
 * replaced by a rating dialog, so the screen only closes through the dialog's buttons.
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

import com.ironsource.mediationsdk.IronSource;
import com.dorlerel.edukasi.bubble.Start_Activity;
import com.dorlerel.edukasi.en.EnMainMenu;
import com.dorlerel.edukasi.jigsaw.ui.JigsawMain;

import app.ads.AdManager;
import app.ads.AdActivity;
import app.ads.ButtonAnimator;
import grid.GridAdapter;
import grid.GridItem;
import startup.AppInitializer;

import java.util.ArrayList;

public class ActivityMainEdukasi extends AdActivity implements View.OnClickListener
{	

	ImageView writeButton,memoryButton,mewarnaiButton,pianoButton,suaraButton,bubbleButton,candiesButton;
	ImageView shareButton ,rateButton,moreButton;
	RelativeLayout rellay;
	AdManager adManager;
	GridView gridView;
	GridAdapter gridAdapter;
	ImageView idButton,enButton;
	long lastClickTime = 0; 
	
	String logTag = "RemoteConfigFragment";

	/**
	 * The insertion order in onCreate fixes each tile's grid position, and onItemClick relies on
	 * that position, so reordering the adds here changes which game each tile opens.
	 */
	ArrayList<GridItem> menuItems = new ArrayList<GridItem>();


	/**
	 * Only the "iron" network needs an SDK call here. adSdk must be non-null by now, because
	 * equals is called on it.
	 */
	private void initAds() {
		if (adSdk.equals("admob")) {
			// nothing to set up here for this network
		}else if (adSdk.equals("iron")) {
			// Ironsource Ads Init
			IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.INTERSTITIAL,
					IronSource.AD_UNIT.BANNER);
		}else if (adSdk.equals("applovin")) {
			// nothing to set up here for this network
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order here: AppInitializer.initialize, then the ad setup and interstitial load, before any view is
		// looked up.
		setContentView(R.layout.activitymainedukasi);
		AppInitializer.initialize(this);
		initRemoteConfig();	
		loadInterstitial();
		adManager = new AdManager(this);
		initAds();
		 idButton =findViewById(R.id.btnId);
		 enButton =findViewById(R.id.btnEn);
		 writeButton = findViewById(R.id.btnTulis);
		shareButton =findViewById(R.id.btnshare);
		rateButton =findViewById(R.id.btnrate);
		moreButton=findViewById(R.id.btnmore);

		memoryButton= findViewById(R.id.memory);
		mewarnaiButton = findViewById(R.id.mewarnai);
		pianoButton = findViewById(R.id.piano);

		suaraButton = findViewById(R.id.suara);
		bubbleButton =findViewById(R.id.bubble);
		candiesButton = findViewById(R.id.candies);

		// Each bitmap is decoded once here. The GridItem objects in menuItems keep them for as
		// long as the activity lives.
		Bitmap memoryBtnBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_memo);
		Bitmap mewarnaiBtnBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_mewarnai);
		Bitmap pianoBtnBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_piano);
		Bitmap suaraBtnBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_suara);
		Bitmap bubbleBtnBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_bubble);
		Bitmap candiesBtnBitmap= BitmapFactory.decodeResource(getResources(),
				R.drawable.candy);
		Bitmap jigsawBtnBitmap= BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_jigsaw);

		// Resulting positions: 0 memory, 1 mewarnai, 2 piano, 3 suara, 4 bubble, 5 candies, 6
		// jigsaw. These must stay in step with the position checks in onItemClick.
		menuItems.add(new GridItem(memoryBtnBitmap, "MEMORY GAME")); 
		menuItems.add(new GridItem( mewarnaiBtnBitmap, "MEWARNAI")); 
		menuItems.add(new GridItem( pianoBtnBitmap, "PIANO"));
		menuItems.add(new GridItem(suaraBtnBitmap, "SUARA BINATANG"));
		menuItems.add(new GridItem(bubbleBtnBitmap, "FROZEN BUBBLES"));
		menuItems.add(new GridItem(candiesBtnBitmap, "CANDY MATCH"));
		menuItems.add(new GridItem(jigsawBtnBitmap, "PUZZLE"));


		gridView =findViewById(R.id.mainGridView);
		gridAdapter = new GridAdapter(this,
				R.layout.activitymaingrid,
				menuItems);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView,
									View view, int position, long l) {

				// Every fourth grid tap shows the interstitial before the chosen screen starts.
				maybeShowInterstitialEvery4();

				// A position outside 0 to 6 matches no branch, so nothing starts, but the
				// interstitial counter has still advanced for that tap.
				if (position == 0) {
				// To launch memory game
					Intent openMemoGame = new Intent(
							getApplicationContext(), MemoMain.class);
					// With FLAG_ACTIVITY_CLEAR_TOP, if the game activity already sits in the back
					// stack, the activities above it are removed and it is reused instead of a
					// second copy being stacked.
					openMemoGame.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(openMemoGame);
				} else if(position == 1) {
				// To launch mewarnai game
					Intent openMewarnaiGame = new Intent(
							getApplicationContext(),
							GambarCategories.class);
					openMewarnaiGame.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(openMewarnaiGame);
				} else if(position == 2) {
				// To launch piano game
					Intent openPiano = new Intent(
							getApplicationContext(), PianoActivity.class);
					openPiano.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(openPiano);
				}else if(position == 3) {
				// To launch suara binatang game
					Intent openSuaraHewanGame = new Intent(
							getApplicationContext(),
							MenuSuaraHewan.class);
					openSuaraHewanGame.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(openSuaraHewanGame);
				}else if(position == 4) {
				// To launch bubble game
					Intent startGameIntent = new Intent(
							getApplicationContext(),
							Start_Activity.class);
					startGameIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(startGameIntent);
				}else if(position == 5) {
				// To launch candy match game
					Intent candiesIntent = new Intent(
							getApplicationContext(),
							MatchMainActivity.class);
					candiesIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(candiesIntent);
				}else if(position == 6) {
				// To launch puzzle game
					Intent openPuzzle = new Intent(
							getApplicationContext(), JigsawMain.class);
					openPuzzle.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(openPuzzle);
				}
			}
		});

		rellay = findViewById(R.id.ads);

		// Only these six views get this activity as their click listener. Their ids are the ones
		// onClick switches on.
		idButton.setOnClickListener(this);
		enButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		rateButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);

		writeButton.setOnClickListener(this);
        
	}

	@Override
	public void onBackPressed() {
		// Because super is never called, back does not close the menu by itself. The dialog is not
		// cancelable, so it only closes through one of its three buttons.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setTitle(R.string.app_name);
		builder.setMessage(getResources().getString(R.string.rateMsg))
		.setCancelable(false)
		.setPositiveButton(getResources().getString(R.string.rateOk),
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
								int id) {
				// Opens the store page for this package. The system picks the handler, which is
				// the store app or a browser.
				Intent viewIntent = new Intent(
						"android.intent.action.VIEW",
						Uri.parse("https://play.google.com/store/apps/details?id=com.dorlerel.edukasi"));
				startActivity(viewIntent);
			}
		});

		// If the 'Cancel' button is clicked
		builder.setNeutralButton(getResources().getString(R.string.rateCancel),
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
								int id) {

			}
		});

		// If 'Not now' button is clicked
		builder.setNegativeButton(getResources().getString(R.string.rateNotNow),
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
								int id) {
				// finishAffinity closes every activity of this task. Below API 16 the check fails,
				// and the button only dismisses the dialog.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
					finishAffinity();
			}
		});

		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	@Override
	public void onClick(View v) {		
		// The animation starts first, and the switch below then dispatches on the clicked view's
		// id.
		new ButtonAnimator().settleView(v);
		switch (v.getId()) {

			case R.id.btnshare:
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				String shareBody = "Game Edukasi Anak Lengkap https://play.google.com/store/apps/details?id=com.dorlerel.edukasi";
				intent.putExtra(Intent.EXTRA_TEXT, shareBody);
				intent.putExtra(Intent.EXTRA_SUBJECT, "Aplikasi Android");
				// createChooser makes the system show its picker on every tap, even if the user
				// chose a default app for sharing text before.
				startActivity(Intent.createChooser(intent, "Share via"));
				break;

			case R.id.btnrate:
				startActivity(
						new Intent(Intent.ACTION_VIEW, Uri.parse(
								"https://play.google.com/store/apps/details?id=com.dorlerel.edukasi")));
				break;

			case R.id.btnmore:
				startActivity(new Intent(this, AppLain.class));
				break;

			case R.id.memory:
				startActivity(new Intent(this, MemoMain.class));
				break;

			case R.id.btnTulis:
				startActivity(new Intent(this, DrawingActivity.class));
				break;

			case R.id.mewarnai:
				startActivity(new Intent(this, GambarCategories.class));
				break;

			case R.id.piano:
				startActivity(new Intent(this, PianoActivity.class));
				break;

			case R.id.candies:
				startActivity(new Intent(this, MatchMainActivity.class));
				break;

			case R.id.suara:
				startActivity(new Intent(this, MenuSuaraHewan.class));
				break;

			case R.id.bubble:
				startActivity(new Intent(this, Start_Activity.class));
				break;

			// This and the English case finish this menu after starting the other language menu.
			// Back from there then does not return to this screen.
			case R.id.btnId:
				startActivity(new Intent(this, IdMainMenu.class));
				finish();
				break;

			case R.id.btnEn:
				startActivity(new Intent(this, EnMainMenu.class));
				finish();
				break;

			// Any other view that reaches onClick falls back to opening the memory game.
			default:
				startActivity(new Intent(this, MemoMain.class));
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
