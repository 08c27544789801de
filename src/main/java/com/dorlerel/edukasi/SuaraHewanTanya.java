/*
 * Runs a listen-and-pick animal game. A question sound plays, followed by one of twenty animal
 * sounds. Tapping an animal button goes through trigger to playAnswer, which compares the tapped
 * number with currentAnimal. A wrong pick plays a fixed sound and then replays the question with
 * the same animal; a right pick plays a random sound from correctSounds, and pickNextAnimal then
 * draws a different animal. All playback shares the single player field, and scheduleAdButton
 * separately posts timed show and hide steps for a shaking button that opens a rewarded ad.
 */
package com.dorlerel.edukasi;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.ads.AdActivity;
import app.ads.ButtonAnimator;

import java.util.Random;

public class SuaraHewanTanya extends AdActivity {
	/**
	 * Static, so the value outlives this activity instance; pickNextAnimal keeps drawing until it
	 * gets a number different from this one.
	 */
	static int lastAnimal = 1;

	/**
	 * Number 1–20 of the animal being asked about. It is compared with the tapped button's number
	 * in playAnswer and stays 1 until the first pick runs.
	 */
	static int currentAnimal = 1;
	/**
	 * Raw resource id matching currentAnimal, set only by the switch in pickNextAnimal.
	 */
	static int currentAnimalSound;
	/**
	 * Assigned in onCreate and played before every animal sound, on the first ask and on each
	 * retry.
	 */
	static int questionSound;
	Animation shakeAnimation;
	Handler handler;
	ImageView adButton;
	/**
	 * One slot shared by every sound chain; completion listeners release their player and set this
	 * back to null.
	 */
	MediaPlayer player;

	/**
	 * Pool of sounds for a correct pick, indexed at random in playAnswer.
	 */
	private int[] correctSounds = { R.raw.benar, R.raw.pintar, R.raw.wahhebat,
			R.raw.yajawabbenar };

	/**
	 * Branches on whether hewanPick equals currentAnimal, stopping and releasing any player still
	 * playing before starting the feedback sound. On a miss, currentAnimal is left as is so the
	 * child can retry the same sound.
	 */
	private void playAnswer(int hewanPick, int answerSoundResId) {

		if (hewanPick != currentAnimal) {
			if (player != null && player.isPlaying()) {
				player.stop();
				player.reset();
				player.release();
				player = null;
			} else if (player != null) {
				player = null;
			}

			player = MediaPlayer.create(this, R.raw.jawab_salah1);
			player.start();
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					player = null;

					// Replaying the question after the miss sound, rather than during it, keeps
					// the two from overlapping.
					playSoundThenRepeat(questionSound, currentAnimalSound);
				}
			});

		} else {

			if (player != null && player.isPlaying()) {
				player.stop();
				player.reset();
				player.release();
				player = null;
			} else if (player != null) {
				player = null;
			}
			Random rand = new Random();
			// nextInt(4) gives 0–3, one index for each entry of correctSounds.
			int randomIndex = rand.nextInt(correctSounds.length);
			player = MediaPlayer.create(this, correctSounds[randomIndex]);
			player.start();
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					player = null;

					// The next animal is drawn only once the praise sound has finished, so the new
					// question does not cut it off.
					pickNextAnimal(2);
				}
			});

			// Runs right away, before the completion listener, so the pickNextAnimal call made
			// later already avoids this animal.
			lastAnimal = currentAnimal;
		}

	}

	/**
	 * Draws a number 1–20 other than lastAnimal, maps it to its sound resource, and plays the
	 * question followed by that sound. Example: with lastAnimal 7, a first draw of 7 is rejected
	 * and a second draw of 12 selects suara_hewan12.
	 */
	private void pickNextAnimal(int type) {
		Random r = new Random();
		// Terminates with probability one, since 19 of the 20 values pass the check.
		do {
			currentAnimal = randomInt(1, 20, r);
		} while (currentAnimal == lastAnimal);

		switch (currentAnimal) {
		case 1:
			currentAnimalSound = R.raw.suara_hewan1;

			break;
		case 2:
			currentAnimalSound = R.raw.suara_hewan2;

			break;
		case 3:
			currentAnimalSound = R.raw.suara_hewan3;

			break;
		case 4:
			currentAnimalSound = R.raw.suara_hewan4;

			break;
		case 5:
			currentAnimalSound = R.raw.suara_hewan5;

			break;
		case 6:
			currentAnimalSound = R.raw.suara_hewan6;

			break;
		case 7:
			currentAnimalSound = R.raw.suara_hewan7;

			break;
		case 8:
			currentAnimalSound = R.raw.suara_hewan8;

			break;
		case 9:
			currentAnimalSound = R.raw.suara_hewan9;

			break;
		case 10:
			currentAnimalSound = R.raw.suara_hewan10;

			break;
		case 11:
			currentAnimalSound = R.raw.suara_hewan11;

			break;
		case 12:
			currentAnimalSound = R.raw.suara_hewan12;

			break;
		case 13:
			currentAnimalSound = R.raw.suara_hewan13;

			break;
		case 14:
			currentAnimalSound = R.raw.suara_hewan14;

			break;
		case 15:
			currentAnimalSound = R.raw.suara_hewan15;

			break;
		case 16:
			currentAnimalSound = R.raw.suara_hewan16;

			break;

		case 17:
			currentAnimalSound = R.raw.suara_hewan17;

			break;
		case 18:
			currentAnimalSound = R.raw.suara_hewan18;

			break;
		case 19:
			currentAnimalSound = R.raw.suara_hewan19;

			break;
		case 20:
			currentAnimalSound = R.raw.suara_hewan20;

			break;
		}

		playCurrentSound();
	}

	private void playCurrentSound() {
		playSoundThenRepeat(questionSound, currentAnimalSound);
	}

	/**
	 * Returns a uniform integer in [aStart, aEnd] inclusive. The range is computed in long so that
	 * aEnd - aStart + 1 cannot overflow int, then scaled by nextDouble in [0, 1) and truncated.
	 * For 1..20 the range is 20: a double of 0.0 yields 1, and 0.999 yields fraction 19 and result
	 * 20.
	 */
	private static int randomInt(int aStart, int aEnd, Random r) {
		if (aStart > aEnd) {
			throw new IllegalArgumentException("Start cannot exceed End.");
		}

		long range = (long) aEnd - (long) aStart + 1;

		long fraction = (long) (range * r.nextDouble());
		return (int) (fraction + aStart);
	}

	/**
	 * Plays introResId, and when it completes, releases it and plays repeatResId in the same
	 * player slot; the second player releases itself when done. A later call stops whichever of
	 * the two is playing.
	 */
	private void playSoundThenRepeat(int introResId, final int repeatResId) {

		if (player != null && player.isPlaying()) {
			player.stop();
			player.reset();
			player.release();
			player = null;
		}

		player = MediaPlayer.create(this, introResId);
		player.start();
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				player = null;

				// SuaraHewanTanya.this is needed because a plain this inside the listener would be
				// the listener, not a Context.
				player = MediaPlayer.create(SuaraHewanTanya.this, repeatResId);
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

	/**
	 * Removes all six show and hide steps from the handler. It is called on back press, pause,
	 * destroy and a tap on the button; onResume does not call scheduleAdButton again, so the
	 * timeline does not restart after a pause.
	 */
	public void cancelAdButtonCallbacks() {
		handler.removeCallbacks(firstShowRunnable);

		handler.removeCallbacks(firstHideRunnable);
		handler.removeCallbacks(secondShowRunnable);
		handler.removeCallbacks(secondHideRunnable);
		handler.removeCallbacks(thirdShowRunnable);

		handler.removeCallbacks(thirdHideRunnable);

	}

	/**
	 * Kept as fields so that cancelAdButtonCallbacks and the later steps can remove them by
	 * identity.
	 */
	Runnable firstShowRunnable;
	Runnable firstHideRunnable;
	Runnable secondShowRunnable;
	Runnable secondHideRunnable;
	Runnable thirdShowRunnable;
	Runnable thirdHideRunnable;

	// Shows and hides the shaking ad button at fixed delays
	public void scheduleAdButton() {

		// The animation is reloaded on each show and set to repeat without end, so the button
		// keeps shaking until a hide step calls clearAnimation.
		firstShowRunnable = new Runnable() {
			public void run() {

				adButton.setVisibility(View.VISIBLE);
				shakeAnimation = AnimationUtils.loadAnimation(getBaseContext(),
						R.anim.shakeimage);
				shakeAnimation.setRepeatCount(Animation.INFINITE);
				adButton.startAnimation(shakeAnimation);

			}
		};
		// Timeline from this call: shown at 10 s, hidden at 45 s, shown at 85 s, hidden at 125 s,
		// shown at 145 s, hidden at 175 s. Each later step also
		// removes the earlier steps.
		handler.postDelayed(firstShowRunnable, 10000);
		firstHideRunnable = new Runnable() {
			public void run() {
				handler.removeCallbacks(firstShowRunnable);
				adButton.clearAnimation();
				adButton.setVisibility(View.GONE);
			}
		};
		handler.postDelayed(firstHideRunnable, 45000);
		secondShowRunnable = new Runnable() {
			public void run() {
				handler.removeCallbacks(firstShowRunnable);
				handler.removeCallbacks(firstHideRunnable);

				adButton.setVisibility(View.VISIBLE);
				shakeAnimation = AnimationUtils.loadAnimation(getBaseContext(),
						R.anim.shakeimage);
				shakeAnimation.setRepeatCount(Animation.INFINITE);
				adButton.startAnimation(shakeAnimation);

			}
		};
		handler.postDelayed(secondShowRunnable, 85000);
		secondHideRunnable = new Runnable() {
			public void run() {
				handler.removeCallbacks(firstShowRunnable);
				handler.removeCallbacks(firstHideRunnable);
				handler.removeCallbacks(secondShowRunnable);
				adButton.clearAnimation();
				adButton.setVisibility(View.GONE);
			}
		};
		handler.postDelayed(secondHideRunnable, 125000);
		thirdShowRunnable = new Runnable() {
			public void run() {
				handler.removeCallbacks(firstShowRunnable);
				handler.removeCallbacks(firstHideRunnable);
				handler.removeCallbacks(secondShowRunnable);
				handler.removeCallbacks(secondHideRunnable);
				adButton.setVisibility(View.VISIBLE);
				shakeAnimation = AnimationUtils.loadAnimation(getBaseContext(),
						R.anim.shakeimage);
				shakeAnimation.setRepeatCount(Animation.INFINITE);
				adButton.startAnimation(shakeAnimation);

			}
		};
		handler.postDelayed(thirdShowRunnable, 145000);
		thirdHideRunnable = new Runnable() {
			public void run() {
				handler.removeCallbacks(firstShowRunnable);
				handler.removeCallbacks(firstHideRunnable);
				handler.removeCallbacks(secondShowRunnable);
				handler.removeCallbacks(secondHideRunnable);
				handler.removeCallbacks(thirdShowRunnable);
				adButton.clearAnimation();
				adButton.setVisibility(View.GONE);
			}
		};
		handler.postDelayed(thirdHideRunnable, 175000);

	}

	/**
	 * Does not call super.onBackPressed; instead it opens MenuSuaraHewan with CLEAR_TOP and calls
	 * finish itself.
	 */
	@Override
	public void onBackPressed() {
		destroyIronBanner();
		cancelAdButtonCallbacks();
		Intent menu = new Intent(SuaraHewanTanya.this, MenuSuaraHewan.class);
		menu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(menu);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.suarahewan);

		initRemoteConfig();
		loadBannerByConfig();
		loadInterstitial();
		loadRewardedAdIfConfigured();
		fetchRemoteConfig();
		// Must exist before the delayed first question and scheduleAdButton, both of which post to
		// it.
		handler = new Handler();
		adButton = (ImageView) findViewById(R.id.goyang);
		adButton.setImageResource(R.drawable.videoads1);
		// Stays hidden until firstShowRunnable runs.
		adButton.setVisibility(View.GONE);

		adButton.setOnClickListener(new ImageView.OnClickListener() {
			@Override
			public void onClick(View view) {

				showRewardedAd();

				adButton.clearAnimation();
				// INVISIBLE keeps the button's layout space, unlike the GONE used by the hide
				// steps. Cancelling right after stops any later show step from bringing the button
				// back.
				adButton.setVisibility(View.INVISIBLE);
				cancelAdButtonCallbacks();

			}

		});

		// The volume keys adjust the music stream, the stream these sounds are tied to.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Set before the delayed first pick, which reads it through playCurrentSound.
		questionSound = R.raw.suaraapa;

		// The first question starts after 1 s. cancelAdButtonCallbacks removes only the ad-button
		// runnables, so it does not cancel it; onDestroy does.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				pickNextAnimal(1);

			}
		}, 1000);

		scheduleAdButton();

	}

	@Override
	public void onDestroy() {
		// The null token clears everything posted to this handler, including the pending first
		// question and every ad-button step.
		handler.removeCallbacksAndMessages(null);
		cancelAdButtonCallbacks();

		// Only a player that is still playing is stopped and released here.
		if (player != null && player.isPlaying()) {
			player.stop();
			player.reset();
			player.release();
			player = null;

		}
		super.onDestroy();

	}

	@Override
	public void onPause() {

		// Cancels the ad-button timeline; onResume only calls super, so none of it is rescheduled.
		cancelAdButtonCallbacks();

		super.onPause();

	}

	@Override
	public void onResume() {

		super.onResume();

	}

	/**
	 * Shared click handler for the twenty animal buttons. Each view id maps to its animal number,
	 * and the interstitial check and pulse animation run on every tap, including an unmatched id.
	 */
	public void trigger(View v) {
		maybeShowInterstitialEvery4();
		new ButtonAnimator().pulseView(v);
		switch (v.getId()) {
		case R.id.hewan1:

			playAnswer(1, R.raw.suara_hewan1);

			break;
		case R.id.hewan2:

			playAnswer(2, R.raw.suara_hewan2);

			break;
		case R.id.hewan3:

			playAnswer(3, R.raw.suara_hewan3);

			break;
		case R.id.hewan4:

			playAnswer(4, R.raw.suara_hewan4);

			break;
		case R.id.hewan5:

			playAnswer(5, R.raw.suara_hewan5);

			break;
		case R.id.hewan6:

			playAnswer(6, R.raw.suara_hewan6);

			break;
		case R.id.hewan7:

			playAnswer(7, R.raw.suara_hewan7);

			break;

		case R.id.hewan8:

			playAnswer(8, R.raw.suara_hewan8);

			break;
		case R.id.hewan9:

			playAnswer(9, R.raw.suara_hewan9);

			break;
		case R.id.hewan10:

			playAnswer(10, R.raw.suara_hewan10);

			break;
		case R.id.hewan11:

			playAnswer(11, R.raw.suara_hewan11);

			break;
		case R.id.hewan12:

			playAnswer(12, R.raw.suara_hewan12);

			break;
		case R.id.hewan13:

			playAnswer(13, R.raw.suara_hewan13);

			break;
		case R.id.hewan14:

			playAnswer(14, R.raw.suara_hewan14);

			break;
		case R.id.hewan15:

			playAnswer(15, R.raw.suara_hewan15);

			break;

		case R.id.hewan16:

			playAnswer(16, R.raw.suara_hewan16);

			break;
		case R.id.hewan17:

			playAnswer(17, R.raw.suara_hewan17);

			break;

		case R.id.hewan18:

			playAnswer(18, R.raw.suara_hewan18);

			break;
		case R.id.hewan19:

			playAnswer(19, R.raw.suara_hewan19);

			break;
		case R.id.hewan20:

			playAnswer(20, R.raw.suara_hewan20);

			break;

		default:
			break;
		}
	}

}
