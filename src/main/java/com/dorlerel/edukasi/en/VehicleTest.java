/*
 * Runs a listening quiz: fifteen vehicle pictures fill a grid, a bell and a spoken prompt name one
 * vehicle, and the child taps the matching cell. onCreate builds the grid and, one second later,
 * calls nextQuestion. nextQuestion draws a random target 1..15 different from lastTarget, stores
 * its clip in vehicleSound, and plays the bell then the clip through playChain. A tap at grid
 * position p calls checkAnswer with target p+1. A match plays praise and then asks the next
 * question; a miss plays a buzzer and repeats the prompt. All sounds share the single player
 * field.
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

public class VehicleTest extends AdActivity implements View.OnClickListener {

	GridAdapter adapter;
	/**
	 * Set in onCreate before the first question and played ahead of every prompt.
	 */
	static int bellSound;
	/**
	 * Null when no clip is loaded; each completion listener releases its player and sets this back
	 * to null.
	 */
	MediaPlayer player;
	Handler handler;
	GridView gridView;
	/**
	 * Static, so it persists across instances in one process; starting at 1 means the first
	 * question in a fresh process is never vehicle 1.
	 */
	static int lastTarget = 1;
	/**
	 * Holds the 1-based target, which equals the tapped grid position plus one.
	 */
	static int currentTarget = 1;
	/**
	 * Read again by the wrong-answer listener to replay the same prompt.
	 */
	static int vehicleSound;
	private int[] praiseSounds = { R.raw.correct, R.raw.correct1, R.raw.correct2, R.raw.correct3, R.raw.correct4 };
	/**
	 * List order fixes the grid positions 0..14 that the tap handler maps to targets.
	 */
	ArrayList<GridItem> items = new ArrayList<GridItem>();

	/**
	 * Decides the outcome only by comparing target with currentTarget.
	 */
	private void checkAnswer(final int target, final int vehicleSound) {
		if (target == currentTarget) {
			if (player != null && player.isPlaying()) {
				player.stop();
				player.reset();
				player.release();
				player = null;
			}
			Random picker = new Random();
			int chosen = picker.nextInt(praiseSounds.length); // 0..4
			player = MediaPlayer.create(this, praiseSounds[chosen]);
			
			player.start();
			// The next question is asked only from this listener, so it waits until the praise
			// clip ends.
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					player = null;
					nextQuestion(2);
				}
			});
			// Recorded right after praise starts, before nextQuestion runs, so the vehicle just
			// answered is excluded; answering 7 makes the next draw reroll any 7.
			lastTarget = currentTarget;
		} else {
			if (player != null && player.isPlaying()) {
				player.stop();
				player.reset();
				player.release();
				player = null;
			}
			// currentTarget is left unchanged here, so the same question stays open after the
			// buzzer.
			player = MediaPlayer.create(this, R.raw.oops);
			
			player.start();
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					player = null;
					// repeat the prompt of the current question
					playChain(bellSound, VehicleTest.vehicleSound);
				}
			});
		}
	}

	// picks a target other than the last one and plays its prompt
	private void nextQuestion(int delaySec) {
		Random rand = new Random();
		// Each draw misses lastTarget with chance 14/15, so the loop ends quickly.
		while (true) {
			currentTarget = randomInt(1, 15, rand);
			if (currentTarget != lastTarget)
				break;
			else
				rand = new Random();
		}

		// The cases cover 1..15, exactly the range randomInt returns here, so vehicleSound is
		// always set.
		switch (currentTarget) {
		case 1:
			vehicleSound = R.raw.vehicle_1;
			break;
		case 2:
			vehicleSound = R.raw.vehicle_2;
			break;
		case 3:
			vehicleSound = R.raw.vehicle_3;
			break;
		case 4:
			vehicleSound = R.raw.vehicle_4;
			break;
		case 5:
			vehicleSound = R.raw.vehicle_5;
			break;
		case 6:
			vehicleSound = R.raw.vehicle_6;
			break;
		case 7:
			vehicleSound = R.raw.vehicle_7;
			break;
		case 8:
			vehicleSound = R.raw.vehicle_8;
			break;
		case 9:
			vehicleSound = R.raw.vehicle_9;
			break;
		case 10:
			vehicleSound = R.raw.vehicle_10;
			break;
		case 11:
			vehicleSound = R.raw.vehicle_11;
			break;
		case 12:
			vehicleSound = R.raw.vehicle_12;
			break;
		case 13:
			vehicleSound = R.raw.vehicle_13;
			break;
		case 14:
			vehicleSound = R.raw.vehicle_14;
			break;
		case 15:
			vehicleSound = R.raw.vehicle_15;
			break;
		}
		playPrompt();
	}

	private void playPrompt() {
		playChain(bellSound, vehicleSound);
	}

	private static int randomInt(int start, int end, Random rand) {
		if (start > end) {
			throw new IllegalArgumentException("Start cannot exceed End.");
		}
		// The range is computed as a long so end - start + 1 cannot overflow an int. For 1..15 it
		// is 15, and 15 * [0,1) + 1 truncates to 1..15 inclusive.
		long range = (long) end - start + 1;
		// With nextDouble 0.5 and 1..15 this is 7.5 + 1 = 8.5, cast down to 8; the values are
		// non-negative, so the cast floors.
		return (int) (range * rand.nextDouble() + start);

	}

	// plays firstSound, then secondSound once it has finished
	private void playChain(final int firstSound, final int secondSound) {
		// Stops a clip that is still playing, so a new prompt does not overlap it.
		if (player != null && player.isPlaying()) {
			player.stop();
			player.reset();
			player.release();
			player = null;
		}
		player = MediaPlayer.create(this, firstSound);
		player.start();
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				player = null;
				// The second clip is created only after the first finishes and is released, so the
				// two play one after the other.
				player = MediaPlayer.create(VehicleTest.this, secondSound);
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
	public void onBackPressed() {
		// The banner is removed first. This screen then closes, and VehicleMenu opens with
		// CLEAR_TOP and no transition animation.
		destroyIronBanner();
		super.onBackPressed();
		Intent intent = new Intent(this.getApplicationContext(), VehicleMenu.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// Only the language button is registered with this listener in onCreate; its id opens
		// EnMainMenu, and any other id opens LetterTest2.
		destroyIronBanner();
		ButtonAnimator animator = new ButtonAnimator();
		animator.settleView(v);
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
		// While this screen is shown, the volume keys adjust the music stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// The remote config is set up and fetched before the banner and interstitial are loaded.
		initRemoteConfig();
		fetchRemoteConfig();
		loadBannerByConfig();
		loadInterstitial();
		ImageView nextbtn = (ImageView) findViewById(R.id.btnnext);
		ImageView testbtn = (ImageView) findViewById(R.id.btntest);
		ImageView langbtn = (ImageView) findViewById(R.id.btnlang);
		// The next button is hidden, and the test button gets no listener here.
		nextbtn.setVisibility(View.GONE);
		langbtn.setOnClickListener(this);

		// Bitmap n comes from drawable vehicle n, in the same order as the labels below.
		Bitmap icon1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.vehicle1);
		Bitmap icon2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.vehicle2);
		Bitmap icon3 = BitmapFactory.decodeResource(this.getResources(), R.drawable.vehicle3);
		Bitmap icon4 = BitmapFactory.decodeResource(this.getResources(), R.drawable.vehicle4);
		Bitmap icon5 = BitmapFactory.decodeResource(this.getResources(), R.drawable.vehicle5);
		Bitmap icon6 = BitmapFactory.decodeResource(this.getResources(), R.drawable.vehicle6);
		Bitmap icon7 = BitmapFactory.decodeResource(this.getResources(), R.drawable.vehicle7);
		Bitmap icon8 = BitmapFactory.decodeResource(this.getResources(), R.drawable.vehicle8);
		Bitmap icon9 = BitmapFactory.decodeResource(this.getResources(), R.drawable.vehicle9);
		Bitmap icon10 = BitmapFactory.decodeResource(this.getResources(), R.drawable.vehicle10);
		Bitmap icon11 = BitmapFactory.decodeResource(this.getResources(), R.drawable.vehicle11);
		Bitmap icon12 = BitmapFactory.decodeResource(this.getResources(), R.drawable.vehicle12);
		Bitmap icon13 = BitmapFactory.decodeResource(this.getResources(), R.drawable.vehicle13);
		Bitmap icon14 = BitmapFactory.decodeResource(this.getResources(), R.drawable.vehicle14);
		Bitmap icon15 = BitmapFactory.decodeResource(this.getResources(), R.drawable.vehicle15);

		items.add(new GridItem(icon1, "CAR"));
		items.add(new GridItem(icon2, "TRUCK"));
		items.add(new GridItem(icon3, "TAXI"));
		items.add(new GridItem(icon4, "BUS"));
		items.add(new GridItem(icon5, "TRAIN"));
		items.add(new GridItem(icon6, "PLANE"));
		items.add(new GridItem(icon7, "MOTORCYCLE"));
		items.add(new GridItem(icon8, "AMBULANCE"));
		items.add(new GridItem(icon9, "BICYCLE"));
		items.add(new GridItem(icon10, "FIRE ENGINE"));
		items.add(new GridItem(icon11, "TRACTOR"));
		items.add(new GridItem(icon12, "SHIP"));
		items.add(new GridItem(icon13, "SUBMARINE"));
		items.add(new GridItem(icon14, "HELICOPTER"));
		items.add(new GridItem(icon15, "BOAT"));

		gridView = (GridView) findViewById(R.id.gridView);
		// The adapter shows items in list order, which gives the positions used by the click
		// handler.
		adapter = new GridAdapter(this, R.layout.ennumberlearngridquest, items);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

				// Called on every tap, before the answer is checked.
				VehicleTest.this.maybeShowInterstitialEvery4();

				ButtonAnimator animator = new ButtonAnimator();
				animator.pulseView(v);

				// Maps position p to target p+1; for example, position 0 checks target 1.
				// Positions outside 0..14 do nothing.
				if (position == 0)
					checkAnswer(1, R.raw.vehicle_1);
				else if (position == 1)
					checkAnswer(2, R.raw.vehicle_2);
				else if (position == 2)
					checkAnswer(3, R.raw.vehicle_3);
				else if (position == 3)
					checkAnswer(4, R.raw.vehicle_4);
				else if (position == 4)
					checkAnswer(5, R.raw.vehicle_5);

				else if (position == 5)
					checkAnswer(6, R.raw.vehicle_6);
				else if (position == 6)
					checkAnswer(7, R.raw.vehicle_7);
				else if (position == 7)
					checkAnswer(8, R.raw.vehicle_8);
				else if (position == 8)
					checkAnswer(9, R.raw.vehicle_9);
				else if (position == 9)
					checkAnswer(10, R.raw.vehicle_10);
				else if (position == 10)
					checkAnswer(11, R.raw.vehicle_11);
				else if (position == 11)
					checkAnswer(12, R.raw.vehicle_12);
				else if (position == 12)
					checkAnswer(13, R.raw.vehicle_13);
				else if (position == 13)
					checkAnswer(14, R.raw.vehicle_14);
				else if (position == 14)
					checkAnswer(15, R.raw.vehicle_15);
			}
		});

		bellSound = R.raw.bell;
		handler = new Handler();
		// The first question starts 1000 ms after creation, once the grid is set up.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				nextQuestion(1);
			}
		}, 1000);

	}

	@Override
	public void onDestroy() {
		// Clears pending posts, including the first-question runnable, so nothing starts after
		// destruction.
		handler.removeCallbacksAndMessages(null);
		// A player that is still playing is stopped and released before the activity goes away.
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
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
