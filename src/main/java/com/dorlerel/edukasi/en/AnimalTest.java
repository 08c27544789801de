/*
 * Runs a listening quiz: a bell and then an animal sound play, and the child taps the matching
 * picture in a twelve-item grid. onCreate builds the grid and posts the first pickNextQuestion one
 * second later. pickNextQuestion draws a question from 1 to 12 that differs from the last one and
 * plays bell plus clue through playSoundPair. checkAnswer compares the tapped picture's question
 * number with currentQuestion. A match plays a random praise clip and then picks the next
 * question; a miss plays an oops clip and then replays the bell and clue. Each step replaces the
 * single player field through chained completion listeners, and the question state lives in static
 * fields shared across instances.
 */
package com.dorlerel.edukasi.en;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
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

public class AnimalTest extends AdsActivity3 implements OnClickListener {

	GridView testGrid;
	GridAdapter testAdapter;
	ArrayList<GridItem> testItems = new ArrayList<GridItem>();
	MediaPlayer player;
	Handler handler;

	/**
	 * One of these five clips is chosen at random for each correct answer.
	 */
	private int[] correctSounds = { R.raw.correct, R.raw.correct1,
			R.raw.correct2, R.raw.correct3, R.raw.correct4 };

	/**
	 * Because it starts at 1, the very first draw in pickNextQuestion can never be question 1. As
	 * a static field, it keeps its value for a later instance in the same process.
	 */
	static int lastQuestion = 1;

	/**
	 * Once a question is picked, this holds a number from 1 to 12. currentSound holds the raw clue
	 * resource for that number.
	 */
	static int currentQuestion = 1;
	static int currentSound;
	static int bellSound;

	/**
	 * Plays firstSound, then creates a second player for secondSound from the first player's
	 * completion callback. Each player releases itself and clears the field when it finishes.
	 */
	private void playSoundPair(int firstSound, int secondSound) {
		if (player != null && player.isPlaying()) {
			player.stop();
			player.reset();
			player.release();
			player = null;
		}

		player = MediaPlayer.create(this, firstSound);
		player.start();
		player.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				player = null;
				player = MediaPlayer.create(AnimalTest.this, secondSound);
				player.start();
				player.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						player = null;
					}
				});
			}
		});
	}

	/**
	 * selected is the tapped picture's question number, that is, grid position + 1.
	 */
	private void checkAnswer(int selected, int soundRes) {
		if (selected == currentQuestion) {
			if (player != null && player.isPlaying()) {
				player.stop();
				player.reset();
				player.release();
				player = null;
			}
			// nextInt(5) yields an index from 0 to 4, so any of the five praise clips can be
			// chosen.
			Random r = new Random();
			player = MediaPlayer.create(AnimalTest.this, correctSounds[r
					.nextInt(correctSounds.length)]);
			player.start();
			// lastQuestion is assigned synchronously below, so it is already updated when this
			// callback later calls pickNextQuestion. The next question starts only after the
			// praise has finished.
			player.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					player = null;
					pickNextQuestion(2);
				}
			});
			// Recorded so the next pick in pickNextQuestion cannot repeat this question.
			lastQuestion = currentQuestion;
		} else {
			if (player != null && player.isPlaying()) {
				player.stop();
				player.reset();
				player.release();
				player = null;
			}
			// On a wrong answer, the oops clip plays first. Its callback then repeats the bell and
			// the current clue, and the question stays unchanged.
			player = MediaPlayer.create(AnimalTest.this, R.raw.oops);
			player.start();
			player.setOnCompletionListener(new OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					player = null;
					playSoundPair(bellSound, currentSound);
				}
			});
		}
	}

	// Picks a new question different from the last one and plays it
	private void pickNextQuestion(int durasi) {
		// Draws again until the number differs from lastQuestion. For example, with lastQuestion
		// 4, a draw of 4 is rejected; with twelve values, each try succeeds with chance 11/12.
		Random r;
		do {
			r = new Random();
			currentQuestion = randomInRange(1, 12, r);
		} while (currentQuestion == lastQuestion);

		// Question numbers map to clues with gaps: 1 to 5 use hewan_1 to hewan_5, 6 and 7 use
		// hewan_7 and hewan_8, and 8 to 12 use hewan_10 to hewan_14. The grid listener in onCreate
		// passes the same pairs.
		switch (currentQuestion) {
		case 1:
			currentSound = R.raw.hewan_1;
			break;
		case 2:
			currentSound = R.raw.hewan_2;
			break;
		case 3:
			currentSound = R.raw.hewan_3;
			break;
		case 4:
			currentSound = R.raw.hewan_4;
			break;
		case 5:
			currentSound = R.raw.hewan_5;
			break;
		case 6:
			currentSound = R.raw.hewan_7;
			break;
		case 7:
			currentSound = R.raw.hewan_8;
			break;
		case 8:
			currentSound = R.raw.hewan_10;
			break;
		case 9:
			currentSound = R.raw.hewan_11;
			break;
		case 10:
			currentSound = R.raw.hewan_12;
			break;
		case 11:
			currentSound = R.raw.hewan_13;
			break;
		case 12:
			currentSound = R.raw.hewan_14;
			break;
		}

		playQuestionSound();
	}

	private void playQuestionSound() {
		playSoundPair(bellSound, currentSound);
	}

	/**
	 * Scales nextDouble, which lies in [0, 1), by the range width and adds the start. For 1 to 12
	 * the width is 12. A draw of 0.5 gives fraction 6 and result 7, and the largest possible
	 * fraction, 11, gives 12. The width is computed as a long so that aEnd - aStart + 1 cannot
	 * overflow int.
	 */
	private static int randomInRange(int aStart, int aEnd, Random aRandom) {
		if (aStart > aEnd) {
			throw new IllegalArgumentException("Start cannot exceed End.");
		}
		long range = (long) aEnd - aStart + 1;
		long fraction = (long) (range * aRandom.nextDouble());
		return (int) (fraction + aStart);
	}

	/**
	 * Back always lands on MenuAnimal. CLEAR_TOP removes screens above an existing MenuAnimal, and
	 * NO_ANIMATION suppresses the transition.
	 */
	@Override
	public void onBackPressed() {
		destroyIronSourceBanner();
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(),
				MenuAnimal.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(intent);
	}

	/**
	 * Only btnnext and btnlang get this listener in onCreate, so any id other than btnlang is the
	 * next button and opens AnimalTest2.
	 */
	public void onClick(View v) {
		new ButtonAnimator().settleView(v);
		if (v.getId() == R.id.btnlang) {
			startActivity(new Intent(this, EnMainMenu.class));
		} else {
			startActivity(new Intent(this, AnimalTest2.class));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ennumbertest);
		// While this screen is active, the volume keys adjust the music stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Remote config is set up and fetched before the banner and interstitial are requested
		// according to it.
		initRemoteConfig();
		fetchRemoteConfig();
		showBannerByConfig();
        loadInterstitialByConfig();

		ImageView buttonNext = (ImageView) findViewById(R.id.btnnext);
		ImageView buttonTest = (ImageView) findViewById(R.id.btntest);
		ImageView buttonLang = (ImageView) findViewById(R.id.btnlang);

		buttonNext.setOnClickListener(this);
		buttonLang.setOnClickListener(this);

		// The grid order set here decides which picture sits at each position, and so which
		// question number each tap answers.
		Bitmap icon1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewan9);
		Bitmap icon2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewan2);
		Bitmap icon3 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewan3);
		Bitmap icon4 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewan4);
		Bitmap icon5 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewan5);
		Bitmap icon6 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewan6);
		Bitmap icon7 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewantikus);
		Bitmap icon8 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewankelinci);
		Bitmap icon9 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewan7);
		Bitmap icon10 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewan8);
		Bitmap icon11 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewan1);
		Bitmap icon12 = BitmapFactory.decodeResource(getResources(),
				R.drawable.hewanmonyet);

		testItems.add(new GridItem(icon1, "BEAR"));
		testItems.add(new GridItem(icon2, "COW"));
		testItems.add(new GridItem(icon3, "DOG"));
		testItems.add(new GridItem(icon4, "FROG"));
		testItems.add(new GridItem(icon5, "HORSE"));
		testItems.add(new GridItem(icon6, "LION"));
		testItems.add(new GridItem(icon7, "MOUSE"));
		testItems.add(new GridItem(icon8, "RABBIT"));
		testItems.add(new GridItem(icon9, "TIGER"));
		testItems.add(new GridItem(icon10, "ZEBRA"));
		testItems.add(new GridItem(icon11, "CAT"));
		testItems.add(new GridItem(icon12, "MONKEY"));

		testGrid = (GridView) findViewById(R.id.gridView);

		testAdapter = new GridAdapter(this, R.layout.ennumberlearngridquest,
				testItems);
		testGrid.setAdapter(testAdapter);

		testGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View view, int position,
					long id) {
				new ButtonAnimator().pulseView(view);
				// Position p answers question p + 1. The sound passed alongside matches the one
				// pickNextQuestion assigns to that question.
				if (position == 0) {
					checkAnswer(1, R.raw.hewan_1);
				} else if (position == 1) {
					checkAnswer(2, R.raw.hewan_2);
				} else if (position == 2) {
					checkAnswer(3, R.raw.hewan_3);
				} else if (position == 3) {
					checkAnswer(4, R.raw.hewan_4);
				} else if (position == 4) {
					checkAnswer(5, R.raw.hewan_5);
				} else if (position == 5) {
					checkAnswer(6, R.raw.hewan_7);
				} else if (position == 6) {
					checkAnswer(7, R.raw.hewan_8);
				} else if (position == 7) {
					checkAnswer(8, R.raw.hewan_10);
				} else if (position == 8) {
					checkAnswer(9, R.raw.hewan_11);
				} else if (position == 9) {
					checkAnswer(10, R.raw.hewan_12);
				} else if (position == 10) {
					checkAnswer(11, R.raw.hewan_13);
				} else if (position == 11) {
					checkAnswer(12, R.raw.hewan_14);
				}
			}
		});

		// bellSound must be set before the first pickNextQuestion runs. That first question is
		// posted to play one second after the screen opens.
		bellSound = R.raw.bell;
		// The handler is kept in a field so that onDestroy can cancel the delayed first question.
		handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				pickNextQuestion(1);
			}
		}, 1000L);
	}

	@Override
	public void onDestroy() {
		// Cancels the posted first question if the screen closes within a second of opening.
		handler.removeCallbacksAndMessages(null);
		// A clip is stopped and released here only if it is still playing.
		if (player != null && player.isPlaying()) {
			player.stop();
			player.reset();
			player.release();
			player = null;
		}
		super.onDestroy();
	}

	/**
	 * Pausing leaves the current clip and any pending question untouched.
	 */
	public void onPause() {
		super.onPause();
	}

	public void onResume() {
		super.onResume();
	}

}
