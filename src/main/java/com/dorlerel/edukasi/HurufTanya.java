/*
 * Runs a listening quiz: a spoken prompt plus a letter sound asks for a letter, and the child taps
 * it among the 26 letter views. One second after onCreate, nextQuestion picks a random letter
 * different from the last one answered, and playSoundThen plays the intro, then the letter.
 * trigger maps each tapped view to its 1-based position, and checkAns compares it with
 * currentIndex: a match plays a random praise sound and then the next question, while a miss plays
 * a try-again sound and repeats the prompt. All sounds pass through the one player field, and the
 * question state lives in static fields.
 */
package com.dorlerel.edukasi;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.ads.AdsActivity2;
import app.ads.ButtonAnimator;

import java.util.Random;

public class HurufTanya extends AdsActivity2 {
	MediaPlayer player;
	Handler handler;
	/**
	 * Static, so these values carry over between instances. previousIndex starts at 1, so the
	 * first question of the process is never letter a.
	 */
	static int currentIndex = 1, previousIndex = 1;
	int answerCount = 0;
	static int introSound;
	/**
	 * One is chosen at random for each correct answer.
	 */
	private int[] correctSounds = {
			R.raw.jawab_benara,R.raw.jawab_benarb,R.raw.jawab_benarc,R.raw.correct3,R.raw.correct4
	};
	@Override
	public void onBackPressed() {
		destroyIronBanner();
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), MenuHuruf.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hurufnama3);
		initRemoteConfig();
		fetchRemoteConfig();
		showBannerAd();
		loadInterstitialAd();
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Set before the delayed first question so playSoundThen has its intro.
		introSound = R.raw.tanyahuruf;
		handler = new Handler();
		// The first question starts one second after the screen is created.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				nextQuestion(1);
			}
		}, 1000);

	}

	@Override
	public void onDestroy() {
		// Removes the first question if it has not run yet.
		handler.removeCallbacksAndMessages(null);
		if (player != null) {
			if (player.isPlaying()) {
				player.stop();
				player.reset();
				player.release();
				player = null;
			}
		}
		super.onDestroy();
	}



	public void trigger(View v) {
		// Called on every tap, before the answer is checked.
		maybeShowInterstitialEvery4();
		new ButtonAnimator().pulseView(v);
		switch (v.getId()) {
			case R.id.hurufa:
				checkAns(1, R.raw.hurufa); // a
				break;
			case R.id.hurufb:
				checkAns(2, R.raw.hurufb); // b
				break;
			case R.id.hurufc:
				checkAns(3, R.raw.hurufc); // c
				break;
			case R.id.hurufd:
				checkAns(4, R.raw.hurufd); // d
				break;
			case R.id.hurufe:
				checkAns(5, R.raw.hurufe); // e
				break;
			case R.id.huruff:
				checkAns(6, R.raw.huruff); // f
				break;
			case R.id.hurufg:
				checkAns(7, R.raw.hurufg); // g
				break;
			case R.id.hurufh:
				checkAns(8, R.raw.hurufh); // h
				break;
			case R.id.hurufi:
				checkAns(9, R.raw.hurufi); // i
				break;
			case R.id.hurufj:
				checkAns(10, R.raw.hurufj); // j
				break;
			case R.id.hurufk:
				checkAns(11, R.raw.hurufk); // k
				break;
			case R.id.hurufl:
				checkAns(12, R.raw.hurufl); // l
				break;
			case R.id.hurufm:
				checkAns(13, R.raw.hurufm); // m
				break;
			case R.id.hurufn:
				checkAns(14, R.raw.hurufn); // n
				break;
			case R.id.hurufo:
				checkAns(15, R.raw.hurufo); // o
				break;
			case R.id.hurufp:
				checkAns(16, R.raw.hurufp); // p
				break;
			case R.id.hurufq:
				checkAns(17, R.raw.hurufq); // q
				break;
			case R.id.hurufr:
				checkAns(18, R.raw.hurufr); // r
				break;
			case R.id.hurufs:
				checkAns(19, R.raw.hurufs); // s
				break;
			case R.id.huruft:
				checkAns(20, R.raw.huruft); // t
				break;
			case R.id.hurufu:
				checkAns(21, R.raw.hurufu); // u
				break;
			case R.id.hurufv:
				checkAns(22, R.raw.hurufv); // v
				break;
			case R.id.hurufw:
				checkAns(23, R.raw.hurufw); // w
				break;
			case R.id.hurufx:
				checkAns(24, R.raw.hurufx); // x
				break;
			case R.id.hurufy:
				checkAns(25, R.raw.hurufy); // y
				break;
			case R.id.hurufz:
				checkAns(26, R.raw.hurufz); // z
				break;

		}
	}

	/**
	 * result is the tapped letter's position, numbered 1 to 26 as in nextQuestion, so it compares
	 * directly with currentIndex.
	 */
	private void checkAns(int result, int soundResId) {
		if (result == currentIndex) {


			// destroy / stop playing sound
			if (player != null) {
				if (player.isPlaying()) {
					player.stop();
					player.reset();
					player.release();
					player = null;
				}
			}
			Random random = new Random();
			// An index from 0 to 4 across the five praise sounds.
			int randomIndex = random.nextInt(correctSounds.length);
			player = MediaPlayer.create(this, correctSounds[randomIndex]);

			// play sound
			player.start();

			// after the praise sound, go on to the next question
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(final MediaPlayer mp) {
					mp.release();
					player = null;
					// The next question starts only after the praise has finished.
					nextQuestion(2);
				}
			});

			// Recorded only on a correct answer, so nextQuestion skips the letter just answered.
			previousIndex = currentIndex;

		} else {
			// play answer wrong & replay qn

			// destroy / stop playing sound
			if (player != null) {
				if (player.isPlaying()) {
					player.stop();
					player.reset();
					player.release();
					player = null;
				}
			}

			// After the try-again sound the same prompt replays; currentIndex is unchanged, so the
			// same letter is still asked.
			player = MediaPlayer.create(this, R.raw.jawab_cobalagi);

			// play sound
			player.start();

			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(final MediaPlayer mp) {

					mp.release();

					player = null;

					// re-play question suara
					playSoundThen(introSound, currentLetterSound);
				}
			});
		}
	}

	/**
	 * Picks a letter and plays its prompt. The loop retries until the pick differs from
	 * previousIndex; for example, with previousIndex 5, a draw of 5 draws again.
	 */
	private void nextQuestion(int parameter) {
		// yg ini buat next question

		int questionIndex = 1;

		Random rand = new Random();

		// One value for each letter from a to z.
		int upperbound = 26;

		// pick a letter between 1 and 26 that differs from the last question
		do {
			currentIndex = randomInRange(1, upperbound, rand);

			questionIndex = currentIndex;

			if (questionIndex == previousIndex) // same letter as last time: retry with a fresh Random
				rand = new Random();

		} while (questionIndex == previousIndex);

		// i have letter index, now find the mp3 number to be played
		switch (questionIndex) {
			case 1:
				currentLetterSound = R.raw.hurufa; // a
				break;
			case 2:
				currentLetterSound = R.raw.hurufb; // b
				break;
			case 3:
				currentLetterSound = R.raw.hurufc; // c
				break;
			case 4:
				currentLetterSound = R.raw.hurufd; // d
				break;
			case 5:
				currentLetterSound = R.raw.hurufe; // e
				break;
			case 6:
				currentLetterSound = R.raw.huruff; // f
				break;
			case 7:
				currentLetterSound = R.raw.hurufg; // g
				break;
			case 8:
				currentLetterSound = R.raw.hurufh; // h
				break;
			case 9:
				currentLetterSound = R.raw.hurufi; // i
				break;
			case 10:
				currentLetterSound = R.raw.hurufj; // j
				break;
			case 11:
				currentLetterSound = R.raw.hurufk; // k
				break;
			case 12:
				currentLetterSound = R.raw.hurufl; // l
				break;
			case 13:
				currentLetterSound = R.raw.hurufm; // m
				break;
			case 14:
				currentLetterSound = R.raw.hurufn; // n
				break;
			case 15:
				currentLetterSound = R.raw.hurufo; // o
				break;
			case 16:
				currentLetterSound = R.raw.hurufp; // p
				break;
			case 17:
				currentLetterSound = R.raw.hurufq; // q
				break;
			case 18:
				currentLetterSound = R.raw.hurufr; // r
				break;
			case 19:
				currentLetterSound = R.raw.hurufs; // s
				break;
			case 20:
				currentLetterSound = R.raw.huruft; // t
				break;
			case 21:
				currentLetterSound = R.raw.hurufu; // u
				break;
			case 22:
				currentLetterSound = R.raw.hurufv; // v
				break;
			case 23:
				currentLetterSound = R.raw.hurufw; // w
				break;
			case 24:
				currentLetterSound = R.raw.hurufx; // x
				break;
			case 25:
				currentLetterSound = R.raw.hurufy; // y
				break;
			case 26:
				currentLetterSound = R.raw.hurufz; // z
				break;
		}

		// Plays the intro, then the letter chosen above.
		playQuestionSound();

	}

	/**
	 * Static letter sound of the current question, read again when a wrong answer replays the
	 * prompt.
	 */
	static int currentLetterSound;

	private void playQuestionSound() {

		// play question suara dulu - ni untuk next question
		// by playing introMp then playing relevant sound based on questionMp
		// (currentIndex)

		playSoundThen(introSound, currentLetterSound);

	}

	/**
	 * nextDouble lies in [0, 1), so scaling it by the range size and truncating yields each
	 * integer from min to max. For 1 to 26, 0.0 gives 1 and 0.99 gives (int)(25.74 + 1) = 26.
	 */
	private static int randomInRange(int min, int max, Random rand) {
		if (min > max) {
			throw new IllegalArgumentException("Start cannot exceed End.");
		}

		return (int) ((rand.nextDouble() * ((max - min) + 1L)) + min);

	}

	/**
	 * Chains two sounds on the single player: a sound still playing is stopped and the intro
	 * starts; its completion listener frees it and starts the letter sound, which frees itself
	 * when done.
	 */
	private void playSoundThen(int constIntroMp, int constQuestionMp) {
		if (player != null) {
			if (player.isPlaying()) {
				player.stop();
				player.reset();
				player.release();
				player = null;
			}
		}

		player = MediaPlayer.create(this, constIntroMp);

		// play sound
		player.start();

		// after the intro, play the letter sound
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(final MediaPlayer mp) {
				mp.release();

				player = null;

				// HurufTanya.this is needed because inside the listener, this names the listener
				// rather than the activity.
				player = MediaPlayer.create(HurufTanya.this, constQuestionMp);
				player.start();

				player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(final MediaPlayer mp) {

						mp.release();

						player = null;

					}
				});
			}
		});

	}

	/**
	 * Only defers to the superclass.
	 */
	@Override
	public void onPause() {

		super.onPause();

	}

	/**
	 * Only defers to the superclass.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}


}
