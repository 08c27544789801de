/*
 * Runs the same listening quiz as NumberTest for the numbers 11 to 20: one second after creation a
 * value from 1 to 10 is drawn and mapped to the spoken clip for 11 to 20, and the child taps the
 * matching image. checkAnswer answers a correct tap with a praise clip and a new question, and a
 * wrong tap with an oops clip and a replay. Its static quiz fields are separate from NumberTest's.
 * Each tap first calls maybeShowInterstitialEvery4, and its buttons lead back to NumberTest or to
 * the main menu.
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

public class NumberTest2 extends AdsActivity2	
implements OnClickListener {

	/**
	 * One of these praise clips is chosen by index r.nextInt(5) on each correct answer.
	 */
	private int[] correctSounds = new int[]{R.raw.correct,R.raw.correct1,R.raw.correct2,R.raw.correct3,R.raw.correct4};
	
	GridView gridView;
	MediaPlayer mediaPlayer;
	Handler handler;

	/**
	 * Static, so shared by every NumberTest2 instance and kept for the whole process.
	 * previousNumber starting at 1 means the first draw in a fresh process is never 1 (spoken
	 * eleven), and it changes only on a correct answer.
	 */
	static int previousNumber = 1;
	static int currentNumber = 1;
	/**
	 * Stores the spoken clip of the current question, used to ask it and to replay it after a
	 * mistake.
	 */
	static int currentNumberSound;
	static int bellSound;
	
	ArrayList<GridItem> items = new ArrayList<GridItem>();
	GridAdapter adapter;
	
	private void playSounds(int id,final int nextSound){
    	// A player that is still playing is stopped and released before the new clip takes the
    	// field.
    	if (mediaPlayer != null && mediaPlayer.isPlaying()) {
    	    mediaPlayer.stop();
    	    mediaPlayer.reset();
    	    mediaPlayer.release();
    	    mediaPlayer = null;
    	}    	
    	mediaPlayer = MediaPlayer.create(this, id);
    	mediaPlayer.start();
    	
    	// Plays id, then on its completion releases it and plays nextSound, whose own completion
    	// releases it and clears the field.
    	mediaPlayer.setOnCompletionListener(new OnCompletionListener() {	
    		@Override
    		public void onCompletion(MediaPlayer mp) {
    			mp.release();
    			mediaPlayer = null;
    			mediaPlayer = MediaPlayer.create(NumberTest2.this, nextSound);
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
	
	private void checkAnswer(int answer, int sound){
		
		// The answer is the tapped position plus one, on the same 1..10 scale as currentNumber, so
		// the cell for 15 (position 4) gives 5.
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
					// The new question starts only after the praise clip ends.
					nextQuestion(2);
				}
			});
			// Stored immediately, so the draw in nextQuestion avoids asking the same number twice
			// in a row.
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
					// The question stays the same; after the oops clip the bell and spoken number
					// play again.
					playSounds(bellSound,currentNumberSound);
				}
			});
		}
	}

	private void nextQuestion(int nextMode){
		
	    Random random = new Random();
	    int min=1;
	    int max=10;		
	    //generate sampai nomer state berbeda dengan sebelumnya
	    do{
	    	currentNumber = NumberTest2.randomInRange(min, max, random);
		    random = new Random();
	    }while(currentNumber==previousNumber);
	    
	    // The drawn value 1..10 selects the clip for 11..20, so a draw of 3 plays number_13.
	    switch (currentNumber) {
		case 1:currentNumberSound = R.raw.number_11;break;
		case 2:currentNumberSound = R.raw.number_12;break;
		case 3:currentNumberSound = R.raw.number_13;break;
		case 4:currentNumberSound = R.raw.number_14;break;
		case 5:currentNumberSound = R.raw.number_15;break;
		case 6:currentNumberSound = R.raw.number_16;break;
		case 7:currentNumberSound = R.raw.number_17;break;
		case 8:currentNumberSound = R.raw.number_18;break;
		case 9:currentNumberSound = R.raw.number_19;break;
		case 10:currentNumberSound = R.raw.number_20;break;
	    }
		playQuestionSound();	    	    
	}

	private void playQuestionSound(){
		playSounds(bellSound,currentNumberSound);	
	}

	private static int randomInRange(int min, int max, Random rand) {
		if(min > max){
			throw new IllegalArgumentException("Start cannot exceed End.");
		}
		//get the range, casting to long to avoid overflow problems
		long range = (long)max - (long)min + 1;
		double fraction = range * rand.nextDouble();
		return (int)(fraction + min);
	}	

	@Override
	public void onBackPressed() {
		destroyIronBanner();
		super.onBackPressed();
		// Back returns to NumberTest; CLEAR_TOP reuses an existing instance if one is in the
		// stack.
		Intent intent = new Intent(getApplicationContext(),
				NumberTest.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		destroyIronBanner();
		new ButtonAnimator().settleView(v);
        // btnlang opens the main menu; every other view using this listener, here only btnprev,
        // goes back to NumberTest.
        switch (v.getId()) {
		case R.id.btnlang:
			startActivity(new Intent(this, EnMainMenu.class)); 
			super.finish();
			break;

		default:			
			//prev
			startActivity(new Intent(NumberTest2.this, NumberTest.class));
			super.finish();
			break;
		}	
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ennumbertest2);
		// Volume keys control the music stream here.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		initRemoteConfig();
		fetchRemoteConfig();
		showBannerAd();
		loadInterstitialAd();

		ImageView bprev = (ImageView) findViewById(R.id.btnprev);
		ImageView btest = (ImageView) findViewById(R.id.btntest);
		ImageView blang = (ImageView) findViewById(R.id.btnlang);
		bprev.setOnClickListener(this);
		blang.setOnClickListener(this);
		
		// Bitmaps are added in order, so grid position i shows angka_(11+i) and answers i+1.
		Bitmap ic1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.angka_11);
		Bitmap ic2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.angka_12);
		Bitmap ic3 = BitmapFactory.decodeResource(this.getResources(), R.drawable.angka_13);
		Bitmap ic4 = BitmapFactory.decodeResource(this.getResources(), R.drawable.angka_14);
		Bitmap ic5 = BitmapFactory.decodeResource(this.getResources(), R.drawable.angka_15);
		Bitmap ic6 = BitmapFactory.decodeResource(this.getResources(), R.drawable.angka_16);
		Bitmap ic7 = BitmapFactory.decodeResource(this.getResources(), R.drawable.angka_17);
		Bitmap ic8 = BitmapFactory.decodeResource(this.getResources(), R.drawable.angka_18);
		Bitmap ic9 = BitmapFactory.decodeResource(this.getResources(), R.drawable.angka_19);
		Bitmap ic10 = BitmapFactory.decodeResource(this.getResources(), R.drawable.angka_20);
	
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
		adapter = new GridAdapter(NumberTest2.this, R.layout.ennumberlearngridquest,
				items);		
		gridView.setAdapter(adapter);
						
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View v, int position,
					long id) {
				// Runs on every tap, before the tap is animated or checked.
				maybeShowInterstitialEvery4();				
				new ButtonAnimator().pulseView(v);

				// Positions 0..9 map to answers 1..10; any other position is ignored.
				if (position == 0) {
					checkAnswer(1,R.raw.number_11);				

				} else if (position == 1) {
					checkAnswer(2,R.raw.number_12);	
				} else if (position == 2) {
					checkAnswer(3,R.raw.number_13);	
				} else if (position == 3) {
					checkAnswer(4,R.raw.number_14);	
				} else if (position == 4) {
					checkAnswer(5,R.raw.number_15);	
				} else if (position == 5) {
					checkAnswer(6,R.raw.number_16);	
				} else if (position == 6) {
					checkAnswer(7,R.raw.number_17);	
				} else if (position == 7) {
					checkAnswer(8,R.raw.number_18);	
				} else if (position == 8) {
					checkAnswer(9,R.raw.number_19);	
				} else if (position == 9) {
					checkAnswer(10,R.raw.number_20);	
				} 
			}
		});				

		// Assigned before the first question is posted, since every question starts with the bell.
		bellSound = R.raw.bell;
		handler = new Handler();
		// Asks the first question 1000 ms after creation.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {				
				nextQuestion(1);
			}}, 1000);
	}

	@Override
	public void onDestroy() {		
		// Cancels the delayed first question if the activity is destroyed before it runs.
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
