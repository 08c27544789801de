/*
 * Runs a listening quiz for letters huruf_a to huruf_m. One second after start it picks a random
 * letter from 1 to 13, plays a bell and then that letter's sound, and waits for a tap on the grid.
 * A tap on position p counts as answer p+1. checkAnswer either plays a random praise clip and then
 * asks a new question, or plays an error clip and repeats the bell and the same letter. Every clip
 * goes through one MediaPlayer field, and each completion listener releases its player and starts
 * the next step. The quiz state is held in static fields.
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

public class LetterTest extends AdActivity implements View.OnClickListener {
	GridView gridView;
	ArrayList<GridItem> items = new ArrayList<GridItem>();
	GridAdapter adapter;
	MediaPlayer mediaPlayer;
	/**
	 * Created on the main thread in onCreate, so the delayed first question runs on the UI thread.
	 * onDestroy clears its pending posts.
	 */
	Handler handler;
	
	/**
	 * These fields are static, so they are shared by every LetterTest instance and survive the
	 * activity being recreated. currentNumber (1 to 13) is the expected answer. previousNumber is
	 * the last correctly answered letter, which nextQuestion will not pick again.
	 */
	static int previousNumber = 1;
	static int currentNumber = 1;
	static int currentLetterSound;
	static int bellSound;
	/**
	 * Five praise clips. checkAnswer picks one uniformly at random on each correct answer.
	 */
	private int[] correctSounds = new int[] { 
			R.raw.correct, R.raw.correct1,
			R.raw.correct2, R.raw.correct3,
			R.raw.correct4 };

	private static int randomInt(int aStart, int aEnd, Random aRandom) {
		if (aStart > aEnd) {
			throw new IllegalArgumentException("Start cannot exceed End.");
		}
		// The range is computed as a long so that aEnd - aStart + 1 cannot overflow an int.
		// nextDouble is in [0, 1), so the truncated result lies in [aStart, aEnd]. For 1 to 13: 13
		// * 0.5 + 1 = 7.5 gives 7, and 13 * 0.999 + 1 = 13.987 gives 13.
		long range = (long) aEnd - aStart + 1;
		return (int) (range * aRandom.nextDouble() + aStart);
	}

	@Override
	public void onBackPressed() {
		destroyIronBanner();
		super.onBackPressed();
		// super.onBackPressed() finishes the quiz, and the intent returns to MenuLetter, clearing
		// anything stacked above it.
		Intent intent = new Intent(getApplicationContext(),
				MenuLetter.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		destroyIronBanner();
		new ButtonAnimator().settleView(v);
		// Unlike the learn screens, both branches finish this quiz after starting the next screen,
		// so it is not left on the back stack. The default branch is btnNext, because only btnNext
		// and btnLang get this listener.
		switch (v.getId()) {
		case R.id.btnlang:
			startActivity(new Intent(this,
					EnMainMenu.class));
			super.finish();
			break;
		default:
			startActivity(new Intent(this,
					LetterTest2.class));
			super.finish();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ennumbertest);
		// While this screen is shown, the volume keys adjust the music stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		initRemoteConfig();
		fetchRemoteConfig();
		loadBannerByConfig();
		// The interstitial is loaded here so that later taps can call maybeShowInterstitialEvery4.
		loadInterstitial();

		ImageView btnNext = (ImageView) findViewById(R.id.btnnext);
		ImageView btnTest = (ImageView) findViewById(R.id.btntest);
		ImageView btnLang = (ImageView) findViewById(R.id.btnlang);
		btnNext.setOnClickListener(this);
		btnLang.setOnClickListener(this);
		
		
		Bitmap bm1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_a);
		Bitmap bm2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_b);
		Bitmap bm3 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_c);
		Bitmap bm4 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_d);
		Bitmap bm5 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_e);
		Bitmap bm6 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_f);
		Bitmap bm7 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_g);
		Bitmap bm8 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_h);
		Bitmap bm9 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_i);
		Bitmap bm10 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_j);
		Bitmap bm11 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_k);
		Bitmap bm12 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_l);
		Bitmap bm13 = BitmapFactory.decodeResource(getResources(),
				R.drawable.huruf_m);

		items.add(new GridItem(bm1, "ONE"));
		items.add(new GridItem(bm2, "TWO"));
		items.add(new GridItem(bm3, "THREE"));
		items.add(new GridItem(bm4, "FOUR"));
		items.add(new GridItem(bm5, "FIVE"));
		items.add(new GridItem(bm6, "SIX"));
		items.add(new GridItem(bm7, "SEVEN"));
		items.add(new GridItem(bm8, "EIGHT"));
		items.add(new GridItem(bm9, "NINE"));
		items.add(new GridItem(bm10, "TEN"));
		items.add(new GridItem(bm11, "EIGHT"));
		items.add(new GridItem(bm12, "NINE"));
		items.add(new GridItem(bm13, "TEN"));

		gridView = (GridView) findViewById(R.id.gridView);
		adapter = new GridAdapter(this, R.layout.ennumberlearngridquest, items);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View imageView,
					int position, long id) {
				// This runs on every tap before the answer is checked, whether the answer is right
				// or wrong.
				maybeShowInterstitialEvery4();
				new ButtonAnimator().pulseView(imageView);

				// Position p is checked as answer p+1 and carries letter_(p+1). For example,
				// tapping position 4 (huruf_e) submits answer 5.
				if (position == 0) {
					checkAnswer(1, R.raw.letter_1);
				} else if (position == 1) {
					checkAnswer(2, R.raw.letter_2);
				} else if (position == 2) {
					checkAnswer(3, R.raw.letter_3);
				} else if (position == 3) {
					checkAnswer(4, R.raw.letter_4);
				} else if (position == 4) {
					checkAnswer(5, R.raw.letter_5);
				} else if (position == 5) {
					checkAnswer(6, R.raw.letter_6);
				} else if (position == 6) {
					checkAnswer(7, R.raw.letter_7);
				} else if (position == 7) {
					checkAnswer(8, R.raw.letter_8);
				} else if (position == 8) {
					checkAnswer(9, R.raw.letter_9);
				} else if (position == 9) {
					checkAnswer(10, R.raw.letter_10);
				} else if (position == 10) {
					checkAnswer(11, R.raw.letter_11);
				} else if (position == 11) {
					checkAnswer(12, R.raw.letter_12);
				} else if (position == 12) {
					checkAnswer(13, R.raw.letter_13);
				}
			}
		});

		// bellSound must be set before the delayed first question plays it.
		bellSound = R.raw.bell;

		handler = new Handler();
		// The first question is asked 1000 ms after creation rather than immediately.
		handler.postDelayed(new Runnable() {
			public void run() {
				nextQuestion(1);
			}
		}, 1000);
	}

	@Override
	public void onDestroy() {
		// Passing null removes every pending post on this handler, so a first question still
		// waiting cannot fire after the activity is destroyed. A clip still playing is then
		// stopped and released.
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

	/**
	 * Plays the bell, then the letter sound once the bell has finished.
	 */
	private void playBellThenSound(int bellRes, final int letterRes) {
		// Any clip still playing, such as praise or an error sound, is cut off before the bell
		// starts.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		mediaPlayer = MediaPlayer.create(this, bellRes);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				mediaPlayer = null;
				// The field is reassigned inside the listener, so later stops through mediaPlayer
				// act on the letter clip, not the finished bell.
				mediaPlayer = MediaPlayer.create(LetterTest.this, letterRes);
				mediaPlayer.start();
				mediaPlayer
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
	 * On a right answer plays a random praise and moves on; otherwise
	 * plays the error sound and repeats the current question.
	 */
	private void checkAnswer(int answerNumber, int clickedLetterSound) {
		// For example, if currentNumber is 5, tapping position 4 (answer 5) counts as correct,
		// while tapping position 6 (answer 7) plays the error clip.
		if (answerNumber == currentNumber) {
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			}
			Random rand = new Random();
			int randomIndex = rand.nextInt(correctSounds.length);
			mediaPlayer = MediaPlayer.create(this, correctSounds[randomIndex]);
			mediaPlayer.start();
			mediaPlayer
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.release();
							mediaPlayer = null;
							// The next question starts only after the praise clip finishes, so the
							// bell never overlaps the praise.
							nextQuestion(2);
						}
					});
			// This is set right away, before the praise ends, so the nextQuestion called from the
			// listener excludes the letter just answered.
			previousNumber = currentNumber;
		} else {
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			}
			mediaPlayer = MediaPlayer.create(this, R.raw.oops);
			mediaPlayer.start();
			mediaPlayer
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.release();
							mediaPlayer = null;
							// After the error clip, the same question is replayed. currentNumber
							// is unchanged, so the expected answer stays the same.
							playBellThenSound(bellSound, currentLetterSound);
						}
					});
		}
	}

	/**
	 * Picks a new letter different from the previous one and asks for it.
	 */
	private void nextQuestion(int number) {

		int newNumber;
		Random rand = new Random();
		// The draw is repeated until it differs from previousNumber; with 13 values, each draw has
		// a 12 in 13 chance of being kept. Because previousNumber starts at 1, the first question
		// after the class loads is never letter 1.
		do {
			newNumber = randomInt(1, 13, rand);
		} while (newNumber == previousNumber);

		currentNumber = newNumber;

		// randomInt(1, 13) only returns 1 to 13, so one case always matches and sets letter_n for
		// letter n.
		switch (currentNumber) {
		case 1:
			currentLetterSound = R.raw.letter_1;
			break;
		case 2:
			currentLetterSound = R.raw.letter_2;
			break;
		case 3:
			currentLetterSound = R.raw.letter_3;
			break;
		case 4:
			currentLetterSound = R.raw.letter_4;
			break;
		case 5:
			currentLetterSound = R.raw.letter_5;
			break;
		case 6:
			currentLetterSound = R.raw.letter_6;
			break;
		case 7:
			currentLetterSound = R.raw.letter_7;
			break;
		case 8:
			currentLetterSound = R.raw.letter_8;
			break;
		case 9:
			currentLetterSound = R.raw.letter_9;
			break;
		case 10:
			currentLetterSound = R.raw.letter_10;
			break;
		case 11:
			currentLetterSound = R.raw.letter_11;
			break;
		case 12:
			currentLetterSound = R.raw.letter_12;
			break;
		case 13:
			currentLetterSound = R.raw.letter_13;
			break;
		}
		this.playQuestion();
	}

	/**
	 * Plays the bell, then the sound for currentLetterSound, which nextQuestion has just set.
	 */
	private void playQuestion() {
		playBellThenSound(bellSound, currentLetterSound);
	}

}
