/*
 * Runs a listening quiz: one second after start it picks a random fruit number from 1 to 20, then
 * plays a question prompt followed by that fruit's name clip. Tapping a fruit button sends that
 * button's number to checkAnswer. A match plays a random praise clip and, when that clip ends,
 * picks a new fruit that differs from the one just answered. A miss plays a try-again clip and
 * then replays the same prompt and name. The question state is held in static fields, so it
 * outlives a single instance of the activity, and every tap also calls the interstitial helper.
 */
package com.dorlerel.edukasi;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import java.util.Random;

import app.ads.AdActivity;
import app.ads.ButtonAnimator;

public class BuahTanya extends AdActivity {

	MediaPlayer mediaPlayer;
	Handler handler;
	/**
	 * Because this starts at 1, the first question of the process can never be fruit 1; it is
	 * updated only on a correct answer.
	 */
	static int previousQuestion = 1;
	static int currentQuestion = 1;

	/**
	 * currentSoundRes holds the name clip for the current question, and questionSoundRes holds the
	 * prompt clip that onCreate sets.
	 */
	static int currentSoundRes;
	static int questionSoundRes;

	/**
	 * One of these praise clips is picked at random for each correct answer.
	 */
	private int[] answerSounds = {
			R.raw.jawab_benara,
			R.raw.jawab_benarb,
			R.raw.jawab_benarc,
			R.raw.correct3,
			R.raw.correct4

	};

	int score = 0;

	private void checkAnswer(int answer, int chosenSound) {
		// Any number other than the current question counts as wrong, so the button numbers must
		// match those in chooseQuestion.
		if (answer == currentQuestion){

			if ((mediaPlayer != null) && (mediaPlayer.isPlaying())){
				mediaPlayer.stop();
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			}

			Random pilihjawaban = new Random();
			// nextInt(5) returns 0 to 4, which is always a valid index into the five praise clips.
			int jawabannya = pilihjawaban.nextInt(answerSounds.length);

			mediaPlayer = MediaPlayer.create(BuahTanya.this, answerSounds[jawabannya]);
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					mediaPlayer = null;
					// The next question starts only after the praise clip ends, so the praise is
					// never cut off.
					chooseQuestion(2);
				}
			});

			// This runs right after the praise starts, before its completion listener calls
			// chooseQuestion, so the new pick excludes this number.
			previousQuestion = currentQuestion;
		}

		else {
			if ((mediaPlayer != null) && (mediaPlayer.isPlaying())){
				mediaPlayer.stop();
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			}

			mediaPlayer = MediaPlayer.create(BuahTanya.this, R.raw.jawab_cobalagi);
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					mediaPlayer = null;
					// currentQuestion is unchanged here, so the same prompt and fruit name play
					// again.
					playQuestionSound(questionSoundRes,currentSoundRes);
				}
			});
		}
	}

	private void chooseQuestion(int mode) {

		Random generator = new Random();

		// The loop retries until the pick differs from the last answered question; with 20 values,
		// each try repeats with probability 1/20.
		do {
			generator = new Random();
			// choose next question
			currentQuestion =   randomInRange(1, 20, generator);
			// regenerate if question is same as previous one
		} while (currentQuestion == previousQuestion);

		// sound for the chosen question
		switch (currentQuestion) {
		case 1:
			currentSoundRes = R.raw.b_alpukat;
			break;
		case 2:
			currentSoundRes = R.raw.b_anggur;
			break;
		case 3:
			currentSoundRes = R.raw.b_apel;
			break;
		case 4:
			currentSoundRes = R.raw.b_belimbing;
			break;
		case 5:
			currentSoundRes = R.raw.b_delima;
			break;
		case 6:
			currentSoundRes = R.raw.b_durian;
			break;
		case 7:
			currentSoundRes = R.raw.b_jambu;
			break;
		case 8:
			currentSoundRes = R.raw.b_jeruk;
			break;
		case 9:
			currentSoundRes = R.raw.b_mangga;
			break;
		case 10:
			currentSoundRes = R.raw.b_manggis;
			break;
		case 11:
			currentSoundRes = R.raw.b_melon;
			break;
		case 12:
			currentSoundRes = R.raw.b_nanas;
			break;
		case 13:
			currentSoundRes = R.raw.b_pear;
			break;
		case 14:
			currentSoundRes = R.raw.b_pepaya;
			break;
		case 15:
			currentSoundRes = R.raw.b_pisang;
			break;
		case 16:
			currentSoundRes = R.raw.b_semangka;
			break;
		case 17:
			currentSoundRes = R.raw.b_strawberry;
			break;
		case 18:
			currentSoundRes = R.raw.b_salak;
			break;
		case 19:
			currentSoundRes = R.raw.b_sirsak;
			break;

		case 20:
			currentSoundRes = R.raw.b_rambutan;
			break;
		}

		replayQuestion();
	}

	private void replayQuestion() {
		playQuestionSound(questionSoundRes, currentSoundRes);
	}   

	/**
	 * For min 1 and max 20, range is 20, and range times a double in [0, 1) lies in [0, 20);
	 * adding 1 and truncating gives 1 to 20 inclusive.
	 */
	private static int randomInRange(int min, int max, Random generator) {
		if (min > max) {
			throw new IllegalArgumentException("Start cannot exceed End.");
		}

		//get the range, casting to long to avoid overflow problems
		long range = (long)max - (long)min + 1;

		return (int)(range * generator.nextDouble() + min);
	}

	/**
	 * Plays two clips in sequence: questionSound first, then answerSound from the first clip's
	 * completion listener. Callers pass the fruit's name clip as answerSound.
	 */
	private void playQuestionSound(final int questionSound, final int answerSound) {
		if ((mediaPlayer != null) && (mediaPlayer.isPlaying())){
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}

		mediaPlayer = MediaPlayer.create(BuahTanya.this, questionSound);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				mediaPlayer = null;
				// The second player is created only after the first has been released, so at most
				// one of these two plays at a time.
				mediaPlayer = MediaPlayer.create(BuahTanya.this, answerSound);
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


    @Override
    public void onBackPressed()
    {
        destroyIronBanner();
        super.onBackPressed();
        // As in the name screen, back returns to MenuBuah with CLEAR_TOP rather than simply
        // popping this activity.
        Intent intent = new Intent(getApplicationContext(), MenuBuah.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        startActivity(intent);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buahnama);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        initRemoteConfig();
        fetchRemoteConfig();
        loadBannerByConfig();
        loadInterstitial();

        // This is set before the delayed first question is posted, because replayQuestion reads
        // it.
        questionSoundRes = R.raw.tanyabuah;
        handler = new Handler();

        Runnable task = new Runnable() {
            @Override
            public void run() {

                chooseQuestion(1);
            }
        };
        // The Handler is created on the main thread, so chooseQuestion runs there after 1000 ms.
        handler.postDelayed(task, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

	@Override
	public void onDestroy() {
		// Removes the pending first-question task if the activity closes within the first second.
		handler.removeCallbacksAndMessages(null);
		// Release MediaPlayer if active
		if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}

		super.onDestroy();
	}
	
	/**
	 * Button numbers follow the order in chooseQuestion's switch, not the alphabetical order of
	 * the buttons: for example, semangka is 16 and rambutan is 20.
	 */
	public void trigger(View v) {
        maybeShowInterstitialEvery4();
		new ButtonAnimator().pulseView(v);
		switch (v.getId()) {

		case R.id.b_alpukat:
			checkAnswer(1,R.raw.b_alpukat);
			break;
		case R.id.b_anggur:
			checkAnswer(2,R.raw.b_anggur);
			break;
		case R.id.b_apel:
			checkAnswer(3,R.raw.b_apel);
			break;
		case R.id.b_belimbing:
			checkAnswer(4,R.raw.b_belimbing);
			break;
		case R.id.b_delima:
			checkAnswer(5,R.raw.b_delima);
			break;
		case R.id.b_durian:
			checkAnswer(6,R.raw.b_durian);
			break;
		case R.id.b_jambu:
			checkAnswer(7,R.raw.b_jambu);
			break;
		case R.id.b_jeruk:
			checkAnswer(8,R.raw.b_jeruk);
			break;
		case R.id.b_mangga:
			checkAnswer(9,R.raw.b_mangga);
			break;
		case R.id.b_manggis:
			checkAnswer(10,R.raw.b_manggis);
			break;
		case R.id.b_melon:
			checkAnswer(11,R.raw.b_melon);
			break;
		case R.id.b_nanas:
			checkAnswer(12,R.raw.b_nanas);
			break;
		case R.id.b_pear:
			checkAnswer(13,R.raw.b_pear);
			break;
		case R.id.b_pepaya:
			checkAnswer(14,R.raw.b_pepaya);
			break;
		case R.id.b_pisang:
			checkAnswer(15,R.raw.b_pisang);
			break;

		case R.id.b_rambutan:
			checkAnswer(20,R.raw.b_rambutan);
			break;
		case R.id.b_salak:
			checkAnswer(18,R.raw.b_salak);
			break;
		case R.id.b_semangka:
			checkAnswer(16,R.raw.b_semangka);
			break;
		case R.id.b_sirsak:
			checkAnswer(19,R.raw.b_sirsak);
			break;
		case R.id.b_strawberry:
			checkAnswer(17,R.raw.b_strawberry);
			break;
		}
	}


}
