/*
 * Runs a listening test over the same nine shape pictures: a bell and then a shape name are
 * played, and the child taps the matching cell. onCreate builds the grid, and one second later
 * pickNewShape chooses a shape other than the last one answered and plays the prompt through
 * playSoundChain. A tap at position p is checked as answer p+1 against currentShape. A match plays
 * a random praise sound and picks the next shape only after that sound ends; a miss plays an oops
 * sound and then repeats the prompt. Round state is held in static fields, so it is shared by all
 * instances and survives while the process lives.
 */
package com.dorlerel.edukasi.en;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import app.ads.AdsActivity3;
import app.ads.ButtonAnimator;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.Random;

import grid.GridAdapter;
import grid.GridItem;

public class ShapeTest extends AdsActivity3 implements View.OnClickListener {

	static int currentSoundRes;
	/**
	 * A value from 1 to 9, matched against position+1 from the grid; it stays 1 until pickNewShape
	 * first runs.
	 */
	static int currentShape = 1;
	static int bellSound;
	/**
	 * The shape last answered correctly; pickNewShape never chooses it again straight away.
	 */
	static int lastAnswer = 1;

	private int[] correctSounds = { R.raw.correct, R.raw.correct1,
			R.raw.correct2, R.raw.correct3, R.raw.correct4 };

	MediaPlayer soundPlayer;
	Handler handler;

	GridAdapter gridAdapter;
	GridView gridView;
	ArrayList<GridItem> gridItems = new ArrayList<GridItem>();

	/**
	 * Plays src1 and then src2, creating the second player in the first one's completion listener.
	 * A sound still playing is stopped and released first so prompts do not overlap.
	 */
	private void playSoundChain(final int src1, final int src2) {
		if (soundPlayer != null && soundPlayer.isPlaying()) {
			soundPlayer.stop();
			soundPlayer.reset();
			soundPlayer.release();
			soundPlayer = null;
		}
		soundPlayer = MediaPlayer.create(this, src1);
		soundPlayer.start();
		soundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				soundPlayer = null;

				soundPlayer = MediaPlayer.create(ShapeTest.this, src2);
				soundPlayer.start();
				soundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						soundPlayer = null;
					}
				});
			}
		});
	}

	/**
	 * Any playing sound is cut off first in both branches so feedback starts at once.
	 */
	private void checkAnswer(int answer, int soundRes) {
		if (answer == currentShape) {
			if (soundPlayer != null && soundPlayer.isPlaying()) {
				soundPlayer.stop();
				soundPlayer.reset();
				soundPlayer.release();
				soundPlayer = null;
			}
			Random rand = new Random();
			// Random index from 0 to 4 into the five praise clips.
			int soundGood = correctSounds[rand.nextInt(correctSounds.length)];
			soundPlayer = MediaPlayer.create(this, soundGood);
			soundPlayer.start();
			soundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					soundPlayer = null;

					// The next shape is chosen only after the praise ends, so praise and the new
					// prompt never overlap.
					pickNewShape(2);
				}
			});

			// Recorded immediately, while pickNewShape waits for the praise to finish.
			lastAnswer = currentShape;
		} else {
			if (soundPlayer != null && soundPlayer.isPlaying()) {
				soundPlayer.stop();
				soundPlayer.reset();
				soundPlayer.release();
				soundPlayer = null;
			}
			soundPlayer = MediaPlayer.create(this, R.raw.oops);
			soundPlayer.start();
			soundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					soundPlayer = null;

					// After a miss the same bell and shape name are replayed; currentShape is
					// unchanged.
					playSoundChain(bellSound, currentSoundRes);
				}
			});
		}
	}

	private void pickNewShape(int state) {
		Random rand = new Random();
		// Rerolls until the shape differs from lastAnswer. With eight of the nine values allowed,
		// each draw succeeds with probability 8/9.
		while (true) {
			currentShape = randomInRange(1, 9, rand);
			if (currentShape == lastAnswer) {
				rand = new Random();
			} else
				break;
		}
		// Maps shape number n to sound shape_n, the same pairing the grid tap uses.
		switch (currentShape) {
		case 1:
			currentSoundRes = R.raw.shape_1;
			break;
		case 2:
			currentSoundRes = R.raw.shape_2;
			break;
		case 3:
			currentSoundRes = R.raw.shape_3;
			break;
		case 4:
			currentSoundRes = R.raw.shape_4;
			break;
		case 5:
			currentSoundRes = R.raw.shape_5;
			break;
		case 6:
			currentSoundRes = R.raw.shape_6;
			break;
		case 7:
			currentSoundRes = R.raw.shape_7;
			break;
		case 8:
			currentSoundRes = R.raw.shape_8;
			break;
		case 9:
			currentSoundRes = R.raw.shape_9;
			break;
		}
		playCurrentShape();
	}

	private void playCurrentShape() {
		playSoundChain(bellSound, currentSoundRes);
	}

	/**
	 * Returns a uniform integer in [aStart, aEnd]. nextDouble lies in [0,1), so for 1..9 the value
	 * 9 × r + 1 lies in [1,10) and truncation gives 1 to 9; for example, r = 0.999 gives 9.991 and
	 * so 9.
	 */
	private static int randomInRange(int aStart, int aEnd, Random aRandom) {
		if (aStart > aEnd) {
			throw new IllegalArgumentException("Start cannot exceed End.");
		}
		// the range is computed as a long to avoid overflow problems
		return (int) ((aEnd - aStart + 1L) * aRandom.nextDouble() + aStart);
	}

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
	public void onClick(View v) {
		destroyIronSourceBanner();
		new ButtonAnimator().settleView(v);
		switch (v.getId()) {

		case R.id.btnlang:
			startActivity(new Intent(ShapeTest.this, EnMainMenu.class));
			ShapeTest.this.finish();
			break;

		default:
			startActivity(new Intent(ShapeTest.this, LetterTest2.class));
			ShapeTest.this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ennumbertest);
		// Volume keys on this screen adjust the music stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		initRemoteConfig();
		fetchRemoteConfig();
		showBannerByConfig();
		loadInterstitialByConfig();

		ImageView next = (ImageView) findViewById(R.id.btnnext);
		ImageView test = (ImageView) findViewById(R.id.btntest);
		ImageView lang = (ImageView) findViewById(R.id.btnlang);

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
		
		gridItems.add(new GridItem(bitmap1, "RED"));
		gridItems.add(new GridItem(bitmap2, "ORANGE"));
		gridItems.add(new GridItem(bitmap3, "YELLOW"));
		gridItems.add(new GridItem(bitmap4, "GREEN"));
		gridItems.add(new GridItem(bitmap5, "BLUE"));
		gridItems.add(new GridItem(bitmap6, "INDIGO"));
		gridItems.add(new GridItem(bitmap7, "VIOLET"));
		gridItems.add(new GridItem(bitmap8, "PINK"));
		gridItems.add(new GridItem(bitmap9, "GRAY"));
		
		gridView = (GridView) findViewById(R.id.gridView);
		gridAdapter = new GridAdapter(ShapeTest.this,
				R.layout.ennumberlearngridquest, gridItems);
		gridView.setAdapter(gridAdapter);

		

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Called on every tap, before the answer is checked.
				showInterstitialEvery4();
				
				new ButtonAnimator().pulseView(view);
				if (position == 0) {
					checkAnswer(1, R.raw.shape_1);
				}
				else if (position == 1) {
					checkAnswer(2, R.raw.shape_2);
				} else if (position == 2) {
					checkAnswer(3, R.raw.shape_3);
				} else if (position == 3) {
					checkAnswer(4, R.raw.shape_4);
				} else if (position == 4) {
					checkAnswer(5, R.raw.shape_5);
				} else if (position == 5) {
					checkAnswer(6, R.raw.shape_6);
				} else if (position == 6) {
					checkAnswer(7, R.raw.shape_7);
				} else if (position == 7) {
					checkAnswer(8, R.raw.shape_8);
				} else if (position == 8) {
					checkAnswer(9, R.raw.shape_9);
				} 
			}
		});

		// Set before the delayed first prompt reads it.
		bellSound = R.raw.bell;
		handler = new Handler();
		// The first prompt waits one second after setup; onDestroy removes this post if the screen
		// closes earlier.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				pickNewShape(1);
			}
		}, 1000);
	}

	@Override
	public void onDestroy() {
		// Cancels a pending first prompt, then stops playback if a sound is still playing.
		handler.removeCallbacksAndMessages(null);
		if (soundPlayer != null && soundPlayer.isPlaying()) {
			soundPlayer.stop();
			soundPlayer.reset();
			soundPlayer.release();
			soundPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
