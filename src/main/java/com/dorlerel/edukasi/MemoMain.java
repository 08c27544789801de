/*
 * Runs a memory matching game whose card images come from one of four image sets, chosen by the
 * level stored in Prefs. setUpGame builds a fresh MemoGame with that set, the shared sound list
 * and the level's not-found image, starts it and binds it to the grid view. MemoGame reports back
 * through onMatchResult and onGridChanged: each result advances a round counter and either shows
 * the congratulation dialog or calls onAllRoundsDone. onCreate must run Prefs.init before
 * setUpGame, because setUpGame reads Prefs.getInstance.
 */
package com.dorlerel.edukasi;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.droidsonroids.gif.GifImageView;

public class MemoMain extends MemoBaseActivity implements MemoGame.MemoGameListener {

	/**
	 * Seventeen fruit drawables; as the first row of imageSets, they are the cards for level 0.
	 */
	private static final int[] fruitImages = { R.drawable.b_alpukat,
			R.drawable.b_anggur, R.drawable.b_apel, R.drawable.b_belimbing,
			R.drawable.b_delima, R.drawable.b_durian, R.drawable.b_jambu,
			R.drawable.b_jeruk, R.drawable.b_mangga, R.drawable.b_manggis,
			R.drawable.b_melon, R.drawable.b_nanas, R.drawable.b_pear,
			R.drawable.b_pepaya, R.drawable.b_pisang, R.drawable.b_semangka,
			R.drawable.b_strawberry, };

	/**
	 * Twenty animal drawables, used for level 1.
	 */
	private static final int[] animalImages = { R.drawable.hewan3,
			R.drawable.hewan11, R.drawable.hewan15, R.drawable.hewan9,
			R.drawable.hewanburung, R.drawable.hewancapung,
			R.drawable.hewan10, R.drawable.hewan7, R.drawable.hewanikan,
			R.drawable.hewan14, R.drawable.hewan13, R.drawable.hewankelinci,
			R.drawable.hewan4, R.drawable.hewan1, R.drawable.hewan5,
			R.drawable.hewankupu, R.drawable.hewan2, R.drawable.hewan6,
			R.drawable.hewanular, R.drawable.hewan8, };

	/**
	 * Twenty-five letter drawables, used for level 2.
	 */
	private static final int[] letterImages = { R.drawable.huruf_a,
			R.drawable.huruf_b, R.drawable.huruf_c, R.drawable.huruf_d,
			R.drawable.huruf_e, R.drawable.huruf_f, R.drawable.huruf_g,
			R.drawable.huruf_h, R.drawable.huruf_i, R.drawable.huruf_j,
			R.drawable.huruf_k, R.drawable.huruf_l, R.drawable.huruf_m,
			R.drawable.huruf_n, R.drawable.huruf_o, R.drawable.huruf_p,
			R.drawable.huruf_q, R.drawable.huruf_r, R.drawable.huruf_s,
			R.drawable.huruf_t, R.drawable.huruf_u, R.drawable.huruf_v,
			R.drawable.huruf_x, R.drawable.huruf_y, R.drawable.huruf_z, };

	/**
	 * Ten digit drawables, 0 to 9, used for level 3.
	 */
	private static final int[] numberImages = { R.drawable.angka_0,
			R.drawable.angka_1, R.drawable.angka_2, R.drawable.angka_3,
			R.drawable.angka_4, R.drawable.angka_5, R.drawable.angka_6,
			R.drawable.angka_7, R.drawable.angka_8, R.drawable.angka_9, };

	/**
	 * The row index is the level, and notFoundImages is indexed in parallel; both hold four
	 * entries, so a level read from Prefs must be 0 to 3.
	 */
	private static final int[][] imageSets = { fruitImages, animalImages, letterImages, numberImages };

	/**
	 * The whole sound list is handed to every MemoGame, whatever the level.
	 */
	private static final int[] soundIds = { R.raw.gupp, R.raw.winch,
			R.raw.chtoing, R.raw.kito, R.raw.kato, R.raw.ding, R.raw.ding2, R.raw.ding3, R.raw.ding4, R.raw.ding5,
			R.raw.ding6, R.raw.dong, R.raw.swirlup, R.raw.swipp };

	private static final int[] notFoundImages = { R.drawable.not_found_fruits,
			R.drawable.not_found_halloween, R.drawable.not_found_sports,
			R.drawable.not_found_foods };

	private MemoGame memoGame;
	/**
	 * Stays null until setUpGame runs; refreshGrid and getGridView depend on it being set.
	 */
	private MemoMemoryGridView gridView;

	private void refreshGrid() {
		gridView.refresh();
	}

	@Override
	protected View getGridView() {
		return this.gridView;
	}

	@Override
	protected void setUpGame() {
		// The level is read again each time, so a replay after a preference change uses the new
		// image set.
		final int currentLevel = Prefs.getInstance().getLevel();
		// A new game replaces the previous one on every call, including a replay from the dialog.
		memoGame = new MemoGame(imageSets[currentLevel], soundIds,
				notFoundImages[currentLevel], this);
		// Label mode from Prefs is applied to the label before the game starts.
		memoGame.updateLabel(Prefs.getInstance().getLabelMode(), label);
		memoGame.start();
		gridView = (MemoMemoryGridView) findViewById(R.id.gridview);		
		gridView.setMemory(memoGame);
		refreshGrid();
	}

	@Override
	protected void openPreferences() {
		startActivity(new Intent(this, MemoPreferencesActivity.class));
	}
	
	int level = 0;
	
	/**
	 * A new Dialog is built each time it is called; it offers replay, which restarts the game
	 * through setUpGame, and leave, which goes through leaveGame.
	 */
	public void showCorrectDialog() {
		final Dialog dialog = new Dialog(this); 
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setContentView(R.layout.correct_dialog);
	 
		// The font file is looked up under the assets fonts folder, with its name taken from the
		// main_font string resource.
		String fontPath = "fonts/" + getResources().getString(R.string.main_font);

	    // Loading Font Face
	    Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
	    TextView tv = (TextView)dialog.findViewById(R.id.message); 
	    tv.setTypeface(tf);
	    
	    // set the custom dialog components - text, image and button
	    LinearLayout iklanDialog = (LinearLayout) dialog.findViewById(R.id.iklanDlg); 
	    GifImageView video = (GifImageView) dialog.findViewById(R.id.video);
	    TextView txtVideo = (TextView) dialog.findViewById(R.id.video_text);
	    // The video caption is hidden and the gif view shows the congrat animation instead.
	    txtVideo.setVisibility(View.GONE); 
	    video.setImageResource(R.drawable.congrat);
		
	    LinearLayout layoutDialog = (LinearLayout) dialog.findViewById(R.id.correctDlg);
		
		Button replayButton = (Button) dialog.findViewById(R.id.yesBtn);
		replayButton.setBackgroundResource(R.drawable.button_dlg_replay); 
		replayButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				dialog.dismiss();
				setUpGame();
			}
		});

		Button replyButton = (Button) dialog.findViewById(R.id.replyBtn);
		// The reply button is hidden, so only replay and leave stay visible.
		replyButton.setVisibility(View.GONE);
        
		Button okButton = (Button) dialog.findViewById(R.id.noBtn);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				leaveGame();
			}
		});
		 
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Navigation runs only on ACTION_UP, so one back press does it once rather than on
				// both the down and the up event.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (event.getAction() == KeyEvent.ACTION_UP) {
						Intent intent = new Intent(getApplicationContext(), MenuDepan.class);
				    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				    	intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				    	// Back on the dialog closes this activity and opens MenuDepan.
				    	MemoMain.this.finish();
				    	startActivity(intent);
					}
				}
				// Returning false leaves the key unconsumed, so the dialog's own back handling
				// still runs after this.
				return false;
			}
		});

        layoutDialog.setVisibility(View.VISIBLE);
		// Touching outside will not close the dialog; one of its buttons or back must be used.
		dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
	
	/**
	 * roundCount starts at 0 here: the first three calls raise it to 1, 2 and 3 and show the
	 * dialog each time, and the fourth sees 3, calls onAllRoundsDone and resets it to 0 without a
	 * dialog.
	 */
	public void advanceRound() {
		if (roundCount == 3) {
			onAllRoundsDone(); 
			roundCount = 0;
		} else {  
			++roundCount;
			showCorrectDialog();
		} 
	} 
	
	@Override
	public void onMatchResult(final int matchFound) {
		// The round is advanced, and any dialog shown, before finishTurn is called.
		advanceRound();
		finishTurn();
	}

	@Override
	public void onGridChanged() {
		refreshGrid();
	}
	
	@Override
	public void onBackPressed() {
		// Unlike IdMainMenu, super.onBackPressed is not called; the activity ends through finish
		// after MenuDepan is brought forward.
		destroyIronBanner();
		Intent intent = new Intent(this, MenuDepan.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		this.finish();		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Layout setup comes before the banner and label, and Prefs.init comes before setUpGame,
		// which reads Prefs.getInstance.
		super.onCreate(savedInstanceState); 
		initRemoteConfig();  
		fetchRemoteConfig(); 
		setUpLayout();
		loadBannerByConfig();
		refreshLabel();
		Prefs.init(this);
		setUpGame();
	} 
	
	@Override
	protected void onPause() {
		super.onPause();
		// The label is updated from the stored label mode whenever the activity leaves the
		// foreground.
		memoGame.updateLabel(Prefs.getInstance().getLabelMode(), label);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// On resume the label mode stored in Prefs is applied to the game and the grid redrawn,
		// for example after returning from MemoPreferencesActivity.
		memoGame.applyLabelMode(Prefs.getInstance().getLabelMode());
		refreshGrid();
	}
}
