/*
 * Runs a spoken animal quiz over a grid of twelve animal pictures. One second after onCreate,
 * pickNextQuestion chooses a random animal number from 1 to 12 and plays a bell followed by that
 * animal's sound. A tapped cell's position is mapped to the same 1-based number and passed to
 * checkAnswer. A right answer plays a random praise sound and then picks the next question; a
 * wrong one plays an error sound and then repeats the bell and question. All playback goes through
 * the single mediaPlayer field, which each new sound stops and replaces if it is still playing.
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

public class AnimalTest2 extends AdsActivity3 implements View.OnClickListener {
	ArrayList<GridItem> animals = new ArrayList<>();
	GridView gridView;
	GridAdapter adapter;
	/**
	 * Static, so these values are shared by every instance and outlive a recreated activity.
	 * Because previousQuestion starts at 1, the first question in a fresh process is always 2 to
	 * 12.
	 */
	static int previousQuestion = 1, currentQuestion = 1, questionSound, bellSound;
	
	MediaPlayer mediaPlayer;
	Handler handler;
	
	/**
	 * Plays sound1 and, when it completes, plays sound2 from the completion listener. Each player
	 * is released and the field cleared once it finishes, so mediaPlayer is null whenever nothing
	 * is queued.
	 */
	private void playTwoSounds(final int sound1, final int sound2) {
		// A player that has finished playing was already released by its listener, so only a
		// player that is still playing needs stopping here.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		mediaPlayer = MediaPlayer.create(this, sound1);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				mediaPlayer.release();
				AnimalTest2.this.mediaPlayer = null;
				AnimalTest2.this.mediaPlayer = MediaPlayer.create(AnimalTest2.this, sound2);
				AnimalTest2.this.mediaPlayer.start();
				AnimalTest2.this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mediaPlayer) {
						mediaPlayer.release();
						AnimalTest2.this.mediaPlayer = null;
					}
				});
			}
		});
	}

	/**
	 * The praise sounds for a right answer; one of the five is picked at random each time.
	 */
	private int[] correctSounds = new int[]{
			R.raw.correct, R.raw.correct1, R.raw.correct2,
			R.raw.correct3, R.raw.correct4
	};

	/**
	 * selected is the 1-based animal number of the tapped cell, and it is compared with the number
	 * chosen by pickNextQuestion.
	 */
	private void checkAnswer(int selected, int soundResId) {
		if (selected == currentQuestion) {
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			}
			Random random = new Random();
			mediaPlayer = MediaPlayer.create(this, correctSounds[random.nextInt(correctSounds.length)]);
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
					mediaPlayer.release();
					AnimalTest2.this.mediaPlayer = null;
					// The next question is chosen only after the praise sound ends, so the two
					// sounds never overlap.
					pickNextQuestion(2);
				}
			});
			// This is recorded only on a right answer, so the next pick cannot repeat the animal
			// just solved.
			previousQuestion = currentQuestion;
		} else {
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			}
			mediaPlayer = MediaPlayer.create(this, R.raw.oops);
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
					mediaPlayer.release();
					AnimalTest2.this.mediaPlayer = null;
					// After the error sound, the same question is replayed and currentQuestion is
					// left unchanged.
					playTwoSounds(bellSound, questionSound);
				}
			});
		}
	}

	private void pickNextQuestion(int nextMode) {
		Random random = new Random();
		// Keeps drawing until the number differs from previousQuestion, so the same animal is
		// never asked twice in a row.
		do {
			currentQuestion = randomInRange(1, 12, random);
			random = new Random();
		} while (currentQuestion == previousQuestion);

		// This mapping must match the position-to-sound order in onItemClick, where cell 0 uses
		// hewan_15 and cell 11 uses hewan_26.
		switch (currentQuestion) {
			case 1:
				questionSound = R.raw.hewan_15;
				break;
			case 2:
				questionSound = R.raw.hewan_16;
				break;
			case 3:
				questionSound = R.raw.hewan_17;
				break;
			case 4:
				questionSound = R.raw.hewan_18;
				break;
			case 5:
				questionSound = R.raw.hewan_19;
				break;
			case 6:
				questionSound = R.raw.hewan_20;
				break;
			case 7:
				questionSound = R.raw.hewan_21;
				break;
			case 8:
				questionSound = R.raw.hewan_22;
				break;
			case 9:
				questionSound = R.raw.hewan_23;
				break;
			case 10:
				questionSound = R.raw.hewan_24;
				break;
			case 11:
				questionSound = R.raw.hewan_25;
				break;
			case 12:
				questionSound = R.raw.hewan_26;
				break;
		}
		playQuestionSound();
	}

	private void playQuestionSound() {
		playTwoSounds(bellSound, questionSound);
	}

	private static int randomInRange(int start, int end, Random random) {
		if (start > end) {
			throw new IllegalArgumentException("Start cannot exceed End.");
		}
		// The range size is computed as a long before scaling by nextDouble, which lies in [0,1).
		// For 1 to 12, a draw of 0.5 gives 12 × 0.5 + 1 = 7.0, which truncates to 7. Any draw
		// yields a value in [1,13), which truncates to 1 through 12.
		return (int) ((end - start + 1L) * random.nextDouble() + start);
	}

	@Override
	public void onBackPressed() {
		// Tears down the banner ad before leaving, then finishes this screen and opens AnimalTest
		// with CLEAR_TOP and no transition animation.
		destroyIronSourceBanner();
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), AnimalTest.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		destroyIronSourceBanner();
		new ButtonAnimator().settleView(v);
		// The language button opens the main menu. The only other button given this listener is
		// btnprev, which returns to AnimalTest.
		if (v.getId() == R.id.btnlang) {
			Intent intent = new Intent(AnimalTest2.this, EnMainMenu.class);
			startActivity(intent);
		} else {
			Intent intent = new Intent(AnimalTest2.this, AnimalTest.class);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ennumbertest2);
		// While this screen is shown, the volume keys adjust the music stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		initRemoteConfig();
		fetchRemoteConfig();
		showBannerByConfig();
		loadInterstitialByConfig();
		ImageView buttonPrev = (ImageView) findViewById(R.id.btnprev);
		ImageView buttonTest = (ImageView) findViewById(R.id.btntest);
		ImageView buttonLang = (ImageView) findViewById(R.id.btnlang);
		buttonPrev.setOnClickListener(this);
		buttonLang.setOnClickListener(this);

		Bitmap img1 = BitmapFactory.decodeResource(getResources(), R.drawable.hewan15);
		Bitmap img2 = BitmapFactory.decodeResource(getResources(), R.drawable.hewan10);
		Bitmap img3 = BitmapFactory.decodeResource(getResources(), R.drawable.hewanspider);
		Bitmap img4 = BitmapFactory.decodeResource(getResources(), R.drawable.hewan11);
		Bitmap img5 = BitmapFactory.decodeResource(getResources(), R.drawable.hewan12);
		Bitmap img6 = BitmapFactory.decodeResource(getResources(), R.drawable.hewanwolf);
		Bitmap img7 = BitmapFactory.decodeResource(getResources(), R.drawable.hewankupu);
		Bitmap img8 = BitmapFactory.decodeResource(getResources(), R.drawable.hewanburung);
		Bitmap img9 = BitmapFactory.decodeResource(getResources(), R.drawable.hewanikan);
		Bitmap img10 = BitmapFactory.decodeResource(getResources(), R.drawable.hewan13);
		Bitmap img11 = BitmapFactory.decodeResource(getResources(), R.drawable.hewan14);
		Bitmap img12 = BitmapFactory.decodeResource(getResources(), R.drawable.hewanular);
		// The order of the list sets the grid positions, and the positions must match the numbers
		// handled in onItemClick and pickNextQuestion.
		animals.add(new GridItem(img1, "DUCK"));
		animals.add(new GridItem(img2, "ELEPHANT"));
		animals.add(new GridItem(img3, "SPIDER"));
		animals.add(new GridItem(img4, "CHICKEN"));
		animals.add(new GridItem(img5, "SHEEP"));
		animals.add(new GridItem(img6, "WOLF"));
		animals.add(new GridItem(img7, "BUTTERFLY"));
		animals.add(new GridItem(img8, "BIRD"));
		animals.add(new GridItem(img9, "FISH"));
		animals.add(new GridItem(img10, "GOAT"));
		animals.add(new GridItem(img11, "GIRAFFE"));
		animals.add(new GridItem(img12, "SNAKE"));

		gridView = (GridView) findViewById(R.id.gridView);
		adapter = new GridAdapter(this, R.layout.ennumberlearngridquest, animals);
		gridView.setAdapter(adapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showInterstitialEvery4();
				new ButtonAnimator().pulseView(view);
				if (position == 0) {
					checkAnswer(1, R.raw.hewan_15);
				} else if (position == 1) {
					checkAnswer(2, R.raw.hewan_16);
				} else if (position == 2) {
					checkAnswer(3, R.raw.hewan_17);
				} else if (position == 3) {
					checkAnswer(4, R.raw.hewan_18);
				} else if (position == 4) {
					checkAnswer(5, R.raw.hewan_19);
				} else if (position == 5) {
					checkAnswer(6, R.raw.hewan_20);
				} else if (position == 6) {
					checkAnswer(7, R.raw.hewan_21);
				} else if (position == 7) {
					checkAnswer(8, R.raw.hewan_22);
				} else if (position == 8) {
					checkAnswer(9, R.raw.hewan_23);
				} else if (position == 9) {
					checkAnswer(10, R.raw.hewan_24);
				} else if (position == 10) {
					checkAnswer(11, R.raw.hewan_25);
				} else if (position == 11) {
					checkAnswer(12, R.raw.hewan_26);
				}
			}
		});
		// This must be set before the delayed first question runs, because playTwoSounds reads it.
		bellSound = R.raw.bell;
		handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				// The delay gives the layout and ads time to start before the first sound plays.
				pickNextQuestion(1);
			}
		}, 1000);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onDestroy() {
		// Drops the pending first-question callback so it cannot play sound after the activity is
		// destroyed.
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
