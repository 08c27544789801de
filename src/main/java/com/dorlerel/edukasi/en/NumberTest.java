/*
 * Runs a listening quiz over ten numeral images: one second after creation it picks a random
 * number from 1 to 10, plays a bell and then that number's spoken clip, and the child taps the
 * matching grid cell. A tap is turned into an answer by checkAnswer, which plays a random praise
 * clip and then moves to a new question, or plays an oops clip and replays the same question. The
 * static fields hold the quiz state between these callbacks, and the mediaPlayer field holds
 * whichever clip is playing. Its other buttons switch to the main menu or to NumberTest2.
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

import app.ads.AdsActivity2;
import app.ads.ButtonAnimator;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.Random;

import grid.GridAdapter;
import grid.GridItem;

public class NumberTest extends AdsActivity2	
implements OnClickListener {

	/**
	 * Praise clips; each correct answer plays one chosen uniformly through r.nextInt(5).
	 */
	private int[] correctSounds = new int[]{R.raw.correct,R.raw.correct1,R.raw.correct2,R.raw.correct3,R.raw.correct4};
	
	GridView gridView;
	MediaPlayer mediaPlayer;
	Handler handler;

	/**
	 * Static, so this state is shared by every NumberTest instance and lasts as long as the
	 * process. Because previousNumber starts at 1, the first question in a fresh process is never
	 * 1; it changes only on a correct answer.
	 */
	static int previousNumber = 1;
	static int currentNumber = 1;
	/**
	 * Set by nextQuestion and read both when the question is asked and when it is replayed after a
	 * wrong answer.
	 */
	static int currentNumberSound;
	static int bellSound;
	
	ArrayList<GridItem> items = new ArrayList<GridItem>();
	GridAdapter adapter;
	
	/**	
	 * This method play sounds
	 * @param id Sound
	 * @param nextSound next Sound
	 */
	private void playSounds(int id,final int nextSound){
    	// Only a player that is still playing is stopped and released before the field takes the
    	// new one.
    	if (mediaPlayer != null && mediaPlayer.isPlaying()) {
    	    mediaPlayer.stop();
    	    mediaPlayer.reset();
    	    mediaPlayer.release();
    	    mediaPlayer = null;
    	}    	
    	mediaPlayer = MediaPlayer.create(this, id);
    	mediaPlayer.start();
    	
    	// Chains two clips: when the first ends it is released and nextSound starts, and when that
    	// ends it is released and the field cleared. For example, bell followed by number_7.
    	mediaPlayer.setOnCompletionListener(new OnCompletionListener() {	
    		@Override
    		public void onCompletion(MediaPlayer mp) {
    			mp.release();
    			mediaPlayer = null;
    			mediaPlayer = MediaPlayer.create(NumberTest.this, nextSound);
    			mediaPlayer.start();
    			mediaPlayer.setOnCompletionListener(new OnCompletionListener() {	
    				@Override
    				public void onCompletion(MediaPlayer mp) {
    					mp.release();
    					mediaPlayer = null;
    				}
    			});	
    		}});      
	}
	
	/**	
	 * This method check a user answer.
	 * @param answer number
	 * @param sound resource Id
	 */
	private void checkAnswer(int answer, int sound){
		
		// The answer is the grid position plus one, so tapping position 6 gives 7 and matches a
		// currentNumber of 7.
		if(answer == currentNumber){
	    	if (mediaPlayer != null && mediaPlayer.isPlaying()) {
	    	    mediaPlayer.stop();
	    	    mediaPlayer.reset();
	    	    mediaPlayer.release();
	    	    mediaPlayer = null;
	    	}    	
			Random r = new Random();		
			mediaPlayer = MediaPlayer.create(this, correctSounds[r.nextInt(correctSounds.length)]);
			mediaPlayer.start();				
			mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					mediaPlayer = null;
					// The next question waits for the praise clip to finish, so the bell and
					// number never overlap it.
					nextQuestion(2);
				}
			});
			// Recorded at once, while the praise clip plays, so the draw loop in nextQuestion will
			// not repeat this number.
			previousNumber = currentNumber;
		}
		else{
	    	if (mediaPlayer != null && mediaPlayer.isPlaying()) {
	    	    mediaPlayer.stop();
	    	    mediaPlayer.reset();
	    	    mediaPlayer.release();
	    	    mediaPlayer = null;
	    	}    	
	    	mediaPlayer = MediaPlayer.create(this, R.raw.oops);
	    	mediaPlayer.start();	    	
			mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					mediaPlayer = null;
					// currentNumber is unchanged, so after the oops clip the same question is
					// asked again and the child retries.
					playSounds(bellSound,currentNumberSound);
				}
			});
		}
	}

	/**
	 * This method generate next question.
	 * @param nextMode Mode for next question
	 */
	private void nextQuestion(int nextMode){
		
	    Random random = new Random();
	    int min=1;
	    int max=10;		
	    //generate sampai nomer state berbeda dengan sebelumnya
	    do{
	    	currentNumber = NumberTest.randomInRange(min, max, random);
		    random = new Random();
	    }while(currentNumber==previousNumber);
	    
	    // Maps 1..10 to its spoken clip; randomInRange keeps the value inside 1..10, so one case
	    // always matches.
	    switch (currentNumber) {
		case 1:currentNumberSound = R.raw.number_1;break;
		case 2:currentNumberSound = R.raw.number_2;break;
		case 3:currentNumberSound = R.raw.number_3;break;
		case 4:currentNumberSound = R.raw.number_4;break;
		case 5:currentNumberSound = R.raw.number_5;break;
		case 6:currentNumberSound = R.raw.number_6;break;
		case 7:currentNumberSound = R.raw.number_7;break;
		case 8:currentNumberSound = R.raw.number_8;break;
		case 9:currentNumberSound = R.raw.number_9;break;
		case 10:currentNumberSound = R.raw.number_10;break;
	    }
		playQuestionSound();	    	    
	}

	/**	
	 * This method to play question sound in quiz.
	 */
	private void playQuestionSound(){
		playSounds(bellSound,currentNumberSound);	
	}

	/**
	 * This method choose a random number.
	 * @param min min number
	 * @param max max number
	 * @param rand Random Object
	 * @return the random number
	 */
	private static int randomInRange(int min, int max, Random rand) {
		// Rejects an empty range before any arithmetic.
		if(min > max){
			throw new IllegalArgumentException("Start cannot exceed End.");
		}
		//get the range, casting to long to avoid overflow problems
		long range = (long)max - (long)min + 1;
		// fraction lies in [0, range), so adding min and truncating gives min..max inclusive: with
		// 1..10, nextDouble 0.95 gives 9.5, then 10.5, then 10, and 0.0 gives 1.
		double fraction = range * rand.nextDouble();
		return (int)(fraction + min);
	}	

	@Override
	public void onBackPressed() {
		destroyIronBanner();
		super.onBackPressed();
		// Back leads to the number menu; CLEAR_TOP removes any screens above an existing
		// MenuNumber instead of stacking a new one.
		Intent intent = new Intent(getApplicationContext(),
				MenuNumber.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		destroyIronBanner();
		new ButtonAnimator().settleView(v);
        // btnlang opens the English main menu; every other view using this listener, here only
        // btnnext, opens the 11 to 20 quiz.
        switch (v.getId()) {
		case R.id.btnlang:
			startActivity(new Intent(this, EnMainMenu.class)); 
			super.finish();
			break;

		default:			
			//next
			startActivity(new Intent(NumberTest.this, NumberTest2.class));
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
		showBannerAd();
		loadInterstitialAd();

		ImageView bnext = (ImageView) findViewById(R.id.btnnext);
		ImageView btest = (ImageView) findViewById(R.id.btntest);
		ImageView blang = (ImageView) findViewById(R.id.btnlang);
		bnext.setOnClickListener(this);
		blang.setOnClickListener(this);
		
		// Insertion order sets the grid position, so position i shows angka_(i+1) and counts as
		// answer i+1.
		Bitmap ic1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.angka_1);
		Bitmap ic2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.angka_2);
		Bitmap ic3 = BitmapFactory.decodeResource(this.getResources(), R.drawable.angka_3);
		Bitmap ic4 = BitmapFactory.decodeResource(this.getResources(), R.drawable.angka_4);
		Bitmap ic5 = BitmapFactory.decodeResource(this.getResources(), R.drawable.angka_5);
		Bitmap ic6 = BitmapFactory.decodeResource(this.getResources(), R.drawable.angka_6);
		Bitmap ic7 = BitmapFactory.decodeResource(this.getResources(), R.drawable.angka_7);
		Bitmap ic8 = BitmapFactory.decodeResource(this.getResources(), R.drawable.angka_8);
		Bitmap ic9 = BitmapFactory.decodeResource(this.getResources(), R.drawable.angka_9);
		Bitmap ic10 = BitmapFactory.decodeResource(this.getResources(), R.drawable.angka_10);
	
		items.add(new GridItem(ic1, "ONE"));				
		items.add(new GridItem(ic2, "TWO"));				
		items.add(new GridItem(ic3, "THREE"));				
		items.add(new GridItem(ic4, "FOUR"));				
		items.add(new GridItem(ic5, "FIVE"));				
		items.add(new GridItem(ic6, "SIX"));				
		items.add(new GridItem(ic7, "SEVEN"));				
		items.add(new GridItem(ic8, "EIGHT"));				
		items.add(new GridItem(ic9, "NINE"));				
		items.add(new GridItem(ic10, "TEN"));				
				
		gridView = (GridView) findViewById(R.id.gridView);
		adapter = new GridAdapter(NumberTest.this, R.layout.ennumberlearngridquest,
				items);		
		gridView.setAdapter(adapter);
						
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View v, int position,
					long id) {
				new ButtonAnimator().pulseView(v);

				// Positions 0..9 map to answers 1..10; any other position does nothing.
				if (position == 0) {
					checkAnswer(1,R.raw.number_1);				

				} else if (position == 1) {
					checkAnswer(2,R.raw.number_2);	
				} else if (position == 2) {
					checkAnswer(3,R.raw.number_3);	
				} else if (position == 3) {
					checkAnswer(4,R.raw.number_4);	
				} else if (position == 4) {
					checkAnswer(5,R.raw.number_5);	
				} else if (position == 5) {
					checkAnswer(6,R.raw.number_6);	
				} else if (position == 6) {
					checkAnswer(7,R.raw.number_7);	
				} else if (position == 7) {
					checkAnswer(8,R.raw.number_8);	
				} else if (position == 8) {
					checkAnswer(9,R.raw.number_9);	
				} else if (position == 9) {
					checkAnswer(10,R.raw.number_10);	
				} 
			}
		});				

		// Set before the delayed post so the first question already has its bell.
		bellSound = R.raw.bell;
		handler = new Handler();
		// The first question is asked after a 1000 ms delay.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {				
				nextQuestion(1);
			}}, 1000);
	}

	@Override
	public void onDestroy() {		
		// Drops the pending first question so nextQuestion cannot run after the screen is gone.
		handler.removeCallbacksAndMessages(null);
		//menghentikan segala sound saat aktivity di hapus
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
