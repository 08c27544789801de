/*
 * Runs a listening quiz: a bell and a spoken color name are played, and the child taps the
 * matching picture in a twelve-item grid. onCreate builds the grid and schedules the first
 * question one second later. nextQuestion draws a color number from 1 to 12 that differs from
 * previousNumber, maps it to targetSound and plays the bell and then the name through
 * playSequence. Each tap goes to checkAnswer with position plus one. A match plays a random praise
 * clip and then asks the next question, while a miss plays a short clip and repeats the prompt.
 * The question state sits in static fields, so it outlives a single activity instance.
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

import app.ads.AdActivity;
import app.ads.ButtonAnimator;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.Random;

import grid.GridAdapter;
import grid.GridItem;

public class ColorTest extends AdActivity implements
		View.OnClickListener {
	GridView gridView;
	ArrayList<GridItem> items = new ArrayList<GridItem>();
	/**
	 * This field is static, so the last answered color survives a new ColorTest instance in the
	 * same process. Because it starts at 1, the first question of a process is never RED.
	 */
	static int previousNumber = 1;
	/**
	 * The number the current question expects, from 1 to 12, equal to the grid position plus one.
	 */
	static int currentNumber = 1;
	MediaPlayer mediaPlayer;
	Handler handler;
	/**
	 * Sound resources for the question: promptSound is set to the bell in onCreate, and
	 * targetSound is set by nextQuestion.
	 */
	static int targetSound;
	static int promptSound;
	/**
	 * Praise clips; checkAnswer picks one uniformly by an index from 0 to length-1.
	 */
	private int[] correctSounds = { R.raw.correct, R.raw.correct1,
			R.raw.correct2, R.raw.correct3, R.raw.correct4 };
	GridAdapter adapter;

	/**
	 * Plays firstSound, and only when it completes plays secondSound. Each player is released in
	 * its completion listener, so the field is null once both have ended.
	 */
	private void playSequence(final int firstSound, final int secondSound) {
		// A player that is still sounding is cut off, so a new prompt replaces it rather than
		// overlapping it.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		mediaPlayer = MediaPlayer.create(ColorTest.this, firstSound);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				mediaPlayer = null;
				mediaPlayer = MediaPlayer.create(ColorTest.this, secondSound);
				mediaPlayer.start();
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						mediaPlayer = null;
					}
				});
			}
		});
	}

	/**
	 * Compares the tapped value with currentNumber. currentNumber does not change until the praise
	 * clip finishes, because nextQuestion runs only from that clip's completion listener.
	 */
	private void checkAnswer(int imageValue, int soundResource) {
		if (imageValue == currentNumber) {
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			}
			Random r = new Random();
			int rand = r.nextInt(correctSounds.length);
			mediaPlayer = MediaPlayer
					.create(ColorTest.this, correctSounds[rand]);
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					mediaPlayer = null;
					nextQuestion(2);
				}
			});
			// This is set right away, so the next draw in nextQuestion excludes the color just
			// answered.
			previousNumber = currentNumber;
		} else {
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			}
			mediaPlayer = MediaPlayer.create(ColorTest.this, R.raw.oops);
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					mediaPlayer = null;
					// After a miss the same question is asked again: the bell, then the unchanged
					// targetSound.
					playSequence(promptSound, targetSound);
				}
			});
		}
	}

	/**
	 * Chooses a new question and plays it.
	 */
	private void nextQuestion(int nextMode) {
		Random r = new Random();
		// pick a color different from the last answered one
		do {
			// Each draw differs from previousNumber with a chance of 11 in 12. For example, with
			// previousNumber 3, a draw of 3 loops again and a draw of 7 ends the loop.
			currentNumber = randomInRange(1, 12, r);
			if (currentNumber != previousNumber) {
				break;
			} else {
				r = new Random();
			}
		} while (true);
		// currentNumber is always between 1 and 12 here, so one case always sets targetSound;
		// number N maps to color_N.
		switch (currentNumber) {
		case 1:
			targetSound = R.raw.color_1;
			break;

		case 2:
			targetSound = R.raw.color_2;
			break;

		case 3:
			targetSound = R.raw.color_3;
			break;

		case 4:
			targetSound = R.raw.color_4;
			break;
		case 5:
			targetSound = R.raw.color_5;
			break;
		case 6:
			targetSound = R.raw.color_6;
			break;
		case 7:
			targetSound = R.raw.color_7;
			break;
		case 8:
			targetSound = R.raw.color_8;
			break;
		case 9:
			targetSound = R.raw.color_9;
			break;
		case 10:
			targetSound = R.raw.color_10;
			break;
		case 11:
			targetSound = R.raw.color_11;
			break;
		case 12:
			targetSound = R.raw.color_12;
			break;
		}
		playTarget();
	}

	/**
	 * Replays the bell followed by the name of the current color.
	 */
	private void playTarget() {
		playSequence(promptSound, targetSound);

	}

	/**
	 * Returns a value between start and end, both inclusive. nextDouble is in [0, 1). For 1..12
	 * and d = 0.999: 12 * 0.999 + 1 = 12.988, which truncates to 12. The 1L makes the width long,
	 * so end - start + 1 cannot overflow int. Throws if start > end.
	 */
	private static int randomInRange(int start, int end, Random random) {
		if (start > end) {
			throw new IllegalArgumentException("Start cannot exceed End.");
		}
		return (int) ((end - start + 1L) * random.nextDouble() + start);
	}

	@Override
	public void onBackPressed() {
		destroyIronBanner();
		super.onBackPressed();
		// Returns to MenuColor with CLEAR_TOP and NO_ANIMATION after finishing this screen, the
		// same way as the learning screen.
		Intent intent = new Intent(getApplicationContext(), MenuColor.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		destroyIronBanner();
		new ButtonAnimator().settleView(v);
		// Both branches finish this screen after starting the next one, so going back from there
		// does not return to the quiz.
		switch (v.getId()) {
		case R.id.btnlang:
			startActivity(new Intent(this, EnMainMenu.class));
			super.finish();
			break;

		default:
			startActivity(new Intent(this, LetterTest2.class));
			super.finish();

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ennumbertest);
		// While this screen is in front, the volume keys adjust the music stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		initRemoteConfig();
		fetchRemoteConfig();
		ImageView btnnext = (ImageView) findViewById(R.id.btnnext);
        ImageView btntest = (ImageView) findViewById(R.id.btntest);
        ImageView btnlang = (ImageView) findViewById(R.id.btnlang);
        btnnext.setVisibility(View.GONE);
        btnlang.setOnClickListener(this);
		Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.color1);
		Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.color2);
		Bitmap bitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.color3);
		Bitmap bitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.color4);
		Bitmap bitmap5 = BitmapFactory.decodeResource(getResources(), R.drawable.color5);
		Bitmap bitmap6 = BitmapFactory.decodeResource(getResources(), R.drawable.color6);
		Bitmap bitmap7 = BitmapFactory.decodeResource(getResources(), R.drawable.color7);
		Bitmap bitmap8 = BitmapFactory.decodeResource(getResources(), R.drawable.color8);
		Bitmap bitmap9 = BitmapFactory.decodeResource(getResources(), R.drawable.color9);
		Bitmap bitmap10 = BitmapFactory.decodeResource(getResources(), R.drawable.color10);
		Bitmap bitmap11 = BitmapFactory.decodeResource(getResources(), R.drawable.color11);
		Bitmap bitmap12 = BitmapFactory.decodeResource(getResources(), R.drawable.color12);
		items.add(new GridItem(bitmap1, "RED"));
		items.add(new GridItem(bitmap2, "ORANGE"));
		items.add(new GridItem(bitmap3, "YELLOW"));
		items.add(new GridItem(bitmap4, "GREEN"));
		items.add(new GridItem(bitmap5, "BLUE"));
		items.add(new GridItem(bitmap6, "INDIGO"));
		items.add(new GridItem(bitmap7, "VIOLET"));
		items.add(new GridItem(bitmap8, "PINK"));
		items.add(new GridItem(bitmap9, "GRAY"));
		items.add(new GridItem(bitmap10, "BROWN"));
		items.add(new GridItem(bitmap11, "WHITE"));
		items.add(new GridItem(bitmap12, "BLACK"));
		gridView = (GridView) findViewById(R.id.gridView);
		adapter = new GridAdapter(this, R.layout.ennumberlearngridquest, items);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Called on every tap before the answer is graded, including taps on the right
				// color.
				maybeShowInterstitialEvery4();
				new ButtonAnimator().pulseView(v);
				// Position p is graded as value p+1. For example, tapping YELLOW at position 2
				// passes 3, which matches only when currentNumber is 3.
				if (position == 0) {
					checkAnswer(1, R.raw.color_1);
				} else if (position == 1) {
					checkAnswer(2, R.raw.color_2);
				} else if (position == 2) {
					checkAnswer(3, R.raw.color_3);
				} else if (position == 3) {
					checkAnswer(4, R.raw.color_4);
				} else if (position == 4) {
					checkAnswer(5, R.raw.color_5);
				} else if (position == 5) {
					checkAnswer(6, R.raw.color_6);
				} else if (position == 6) {
					checkAnswer(7, R.raw.color_7);
				} else if (position == 7) {
					checkAnswer(8, R.raw.color_8);
				} else if (position == 8) {
					checkAnswer(9, R.raw.color_9);
				}  else if (position == 9) {
					checkAnswer(10, R.raw.color_10);
				}  else if (position == 10) {
					checkAnswer(11, R.raw.color_11);
				}  else if (position == 11) {
					checkAnswer(12, R.raw.color_12);
				}
			}
		});
		// Set before the delayed first question runs, since playTarget plays promptSound first.
		promptSound = R.raw.bell;
		handler = new Handler();
		// The first question starts one second after onCreate. The Runnable is posted on handler
		// so that onDestroy can cancel it.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				nextQuestion(1);
			}
		}, 1000);
		loadBannerByConfig();
		loadInterstitial();
	}

	@Override
	public void onDestroy() {
		// Cancels a question still waiting to start, so nextQuestion cannot run after the screen
		// is gone. It then stops a player that is still sounding.
		handler.removeCallbacksAndMessages(null);
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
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
