/*
 * Runs a spoken shape quiz. One second after creation a random shape from 1 to 8 is picked, never
 * the previous one. Then a question clip plays, followed by that shape's name. trigger maps each
 * tapped shape view to its number and hands it to playAnswer. A correct answer plays a random
 * praise clip and then picks the next shape; a wrong one plays a retry clip and then repeats the
 * same question. All clips share the single player field, and a new clip stops and releases the
 * old one only if it is still playing.
 */
package com.dorlerel.edukasi;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.ads.AdActivity;
import app.ads.ButtonAnimator;

import java.util.Random;

public class BentukGame extends AdActivity {

	MediaPlayer player;
	Handler handler;
	/**
	 * These are static, so they outlive one instance. A lastShape from an earlier visit in the
	 * same process still blocks that shape for the first question.
	 */
	static int lastShape = 1, currentShape = 1, shapeSoundRes, questionSoundRes;

    private int correctSounds[] = {
            R.raw.jawab_benara,
            R.raw.jawab_benarb,
            R.raw.jawab_benarc,
            R.raw.correct3,
            R.raw.correct4
    };

	private void playAnswer(int answer, int res) {
		if (answer == currentShape) {
			if (player != null && player.isPlaying()) {
				player.stop();
				player.reset();
				player.release();
				player = null;
			}
       
    // pick one of the "correct" sounds at random
    Random rand = new Random();
    // nextInt(length) gives 0 to 4 here, so each of the five clips is equally likely.
    int randomIndex = rand.nextInt(correctSounds.length);
	player = MediaPlayer.create(this, correctSounds[randomIndex]);
             
			player.start();
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					player = null;
					// This runs only after the praise clip ends, so the next question never talks
					// over it.
					pickShape(2);
				}

			});

			// This is set right away, before the completion callback runs, so pickShape already
			// sees the shape just answered as lastShape.
			lastShape = currentShape;

		} else { 
			if (player != null && player.isPlaying()) {
				player.stop();
				player.reset();
				player.release();
				player = null;
			}
			player = MediaPlayer.create(this, R.raw.jawab_cobalagi);
			player.start();
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					player = null;
					// The shape stays the same here, so the same two clips replay and the child
					// gets another try at the same question.
					playSound(questionSoundRes, shapeSoundRes);
				}

			});
		}

	}

	private void pickShape(int mode) {
		Random rand = new Random();
		// never ask for the same shape twice in a row
		while (true) {
			// Example: with lastShape 3, a draw of 3 loops again, and any of the other seven
			// values ends the loop. Each draw passes with a chance of 7 in 8.
			currentShape = randomInRange(1, 8, rand);
			if (currentShape != lastShape)
				break;
			else
				rand = new Random();
		}

		// These numbers must match the first argument trigger passes to playAnswer. For example, 8
		// is the pentagon sound, matched by the bgn_pentagon view.
		switch (currentShape) {
		case 1: 
			shapeSoundRes = R.raw.bgn_belahketupat;
			break; 
		case 2: 
			shapeSoundRes = R.raw.bgn_bintang;
			break;
		case 3: 
			shapeSoundRes = R.raw.bgn_bujursangkar;
			break;
		case 4: 
			shapeSoundRes = R.raw.bgn_elips;
			break;
		case 5: 
			shapeSoundRes = R.raw.bgn_lingkaran;
			break;
		case 6: 
			shapeSoundRes = R.raw.bgn_segipanjang;
			break;
		case 7: 
			shapeSoundRes = R.raw.bgn_segitiga;
			break;
		case 8: 
			shapeSoundRes = R.raw.bgn_sglima;
			break;
		}

		playQuestion();

	} 

	private void playQuestion() {
		playSound(questionSoundRes, shapeSoundRes);
	}

	// random int between a and b, both inclusive
	private static int randomInRange(int a, int b, Random rand) {
		if (a > b) {
			throw new IllegalArgumentException("Start cannot exceed End.");
		}

		// Example for a = 1, b = 8: range is 8, fraction falls in [0, 8), adding 1 gives [1, 9),
		// and the cast truncates this to 1 through 8, each with equal chance.
		double range = (double) b - (double) a + 1;

		double fraction = range * rand.nextDouble();
		return (int) (fraction + a);
	}

	// plays res, then nextRes right after it
	private void playSound(final int res, final int nextRes) {
		if (player != null && player.isPlaying()) {
			player.stop();
			player.reset();
			player.release();
			player = null;
		}
		player = MediaPlayer.create(this, res);
		player.start();
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				player = null;

				// The second clip starts from the first clip's completion callback. This chaining
				// makes the two clips play back to back without overlap.
				player = MediaPlayer.create(BentukGame.this, nextRes);
				player.start();
				player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						player = null;
					} 

				});
			}

		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bentuknama);
		initRemoteConfig();
		fetchRemoteConfig();

		// The volume keys adjust the music stream while this screen is shown.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// This must be set before the delayed pickShape runs, since the question clip is the first
		// one played.
		questionSoundRes = R.raw.yangmanakah;
		handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				pickShape(1);
			}
		}, 1000);
			loadBannerByConfig();
			loadInterstitial();
		} 

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onBackPressed() {
	  // The banner is destroyed before this screen finishes, on the way back to the shape menu.
	  destroyIronBanner();
		Intent backMenu = new Intent(BentukGame.this, MenuBangun.class);
		backMenu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(backMenu);
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		
	}

	@Override
	protected void onDestroy() {
		// Passing null removes every pending post. That includes the first question if the screen
		// closes within one second of opening.
		handler.removeCallbacksAndMessages(null);
		if (player != null && player.isPlaying()) {
			player.stop();
			player.reset();
			player.release();
			player = null;
		}
		super.onDestroy();
	}

	public void trigger(View v) {
		
		// Every tap counts toward the interstitial before the answer is checked, whether it is
		// right or wrong.
		maybeShowInterstitialEvery4();
		new ButtonAnimator().pulseView(v);
		switch (v.getId()) {
			case R.id.bgn_belahketupat:
				playAnswer(1, R.raw.bgn_belahketupat);
				break;
			case R.id.bgn_bintang:
				playAnswer(2, R.raw.bgn_bintang);
				break;
			case R.id.bgn_bujursangkar:
				playAnswer(3, R.raw.bgn_bujursangkar);
				break;
			case R.id.bgn_elips:
				playAnswer(4, R.raw.bgn_elips);
				break;
			case R.id.bgn_lingkaran:
				playAnswer(5, R.raw.bgn_lingkaran);
				break;
			case R.id.bgn_pentagon:
				playAnswer(8, R.raw.bgn_sglima);
				break;
			case R.id.bgn_segipanjang:
				playAnswer(6, R.raw.bgn_segipanjang);
				break;
			case R.id.bgn_segitiga:
				playAnswer(7, R.raw.bgn_segitiga);
				break;
			default:
				break;
		}
	}
}
