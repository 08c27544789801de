/*
 * A listening test: one second after the screen opens it picks a random question from 1 to 13,
 * plays a bell and then that question's letter sound, and waits for a tap on one of 13 letter
 * images in a grid. The grid listener turns the tapped position into a 1-based choice, and
 * checkAnswer compares it with currentIndex. A match plays a random praise clip, and when that
 * clip ends pickNextQuestion starts a different question. A miss plays an error clip and then
 * repeats the bell and the letter. All audio goes through the single mediaPlayer field. The
 * question state is static, so it is shared by every instance of this screen.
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

public class LetterTest2 extends AdActivity implements View.OnClickListener {

    GridAdapter adapter;
    GridView gridView;
    MediaPlayer mediaPlayer;
    Handler handler;
	
 	/**
 	 * Both hold question numbers from 1 to 13. previousIndex changes only on a correct answer,
 	 * which keeps pickNextQuestion from repeating the question just solved. Its initial value of 1
 	 * means the first question in a new process is never question 1.
 	 */
 	static int previousIndex = 1; static int currentIndex = 1;
 	/**
 	 * pickNextQuestion sets letterSoundRes for the current question. onCreate sets bellSoundRes
 	 * before the first question is scheduled.
 	 */
 	static int letterSoundRes; static int bellSoundRes;
    /**
     * Praise clips. checkAnswer picks one of the five uniformly for each correct answer.
     */
    private int[] correctSoundRes = {
        R.raw.correct,
        R.raw.correct1,
        R.raw.correct2,
        R.raw.correct3,
        R.raw.correct4
    };

    /**
     * Order matters here: grid position p counts as answer p + 1 in the item click listener.
     */
    ArrayList<GridItem> letterItems = new ArrayList<GridItem>();
    	
	/**
	 * Plays nowSound, and from its completion callback releases that player and starts nextSound,
	 * which releases itself when it ends. The field always points at whichever clip is current, so
	 * onDestroy and the next call can stop it.
	 */
	private void playSoundThen(int nowSound, final int nextSound) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

		mediaPlayer = MediaPlayer.create(LetterTest2.this, nowSound);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
                mediaPlayer = null;

                mediaPlayer = MediaPlayer.create(LetterTest2.this, nextSound);
                mediaPlayer.start();

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                        mediaPlayer = null;
                    }
                });
            }
        });
    }
	
	/**
	 * userChoice is 1-based, the same numbering as currentIndex. Before starting its own clip,
	 * each branch stops a clip that is still playing, so sounds do not overlap.
	 */
	private void checkAnswer(final int userChoice, int chosenSound) {

        if (userChoice == currentIndex) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
    	    Random rand = new Random();
    	    // nextInt(5) returns 0 to 4, which always indexes the five-element praise array.
    	    int randomIndex = rand.nextInt(correctSoundRes.length);
    	    mediaPlayer = MediaPlayer.create(LetterTest2.this, correctSoundRes[randomIndex]);
            mediaPlayer.start();

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                    mediaPlayer = null;
                	
                    // The next question starts only after the praise clip completes, so the new
                    // bell and letter never play over it.
                    pickNextQuestion(2);
                }
            });
    	
            // This is recorded at once, not when the clip ends, so it is already set when the
            // completion callback calls pickNextQuestion.
            previousIndex = currentIndex;
        } else {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }

			mediaPlayer = MediaPlayer.create(LetterTest2.this, R.raw.oops);
            mediaPlayer.start();

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                    mediaPlayer = null;

                    // After the error clip, the same question is replayed; currentIndex stays
                    // unchanged, so the child can try again.
                    playSoundThen(bellSoundRes, letterSoundRes);
                }
            });
        }
    }
    	 
	/**
	 * Draws from 1 to 13 until the result differs from previousIndex; each retry has a 1 in 13
	 * chance of repeating. The switch then maps question i to letter_(i + 13), so question 1 plays
	 * letter_14 and question 13 plays letter_26, and playCurrentLetter plays it after the bell.
	 */
	private void pickNextQuestion(int nextMode) {
    	Random newRand = new Random();
    	// Pick a question that differs from the one answered last
	    while (true) {
	    	currentIndex = randomInRange(1, 13, newRand);
	    	if (currentIndex != previousIndex) {
	    		break;
	    	}
	    	newRand = new Random();
        }

        // The cases cover every value randomInRange can return for 1 to 13, so letterSoundRes is
        // always reassigned.
        switch (currentIndex) {
			case 1: letterSoundRes = R.raw.letter_14; break;	
			case 2: letterSoundRes = R.raw.letter_15; break;
			case 3: letterSoundRes = R.raw.letter_16; break;
			case 4: letterSoundRes = R.raw.letter_17; break;
			case 5: letterSoundRes = R.raw.letter_18; break;
			case 6: letterSoundRes = R.raw.letter_19; break;
			case 7: letterSoundRes = R.raw.letter_20; break;
			case 8: letterSoundRes = R.raw.letter_21; break;
			case 9: letterSoundRes = R.raw.letter_22; break;
			case 10: letterSoundRes = R.raw.letter_23; break;
			case 11: letterSoundRes = R.raw.letter_24; break;
			case 12: letterSoundRes = R.raw.letter_25; break;
			case 13: letterSoundRes = R.raw.letter_26; break;
		}
        playCurrentLetter();	
	}
    
    /**
     * Plays the bell first and then the current question's letter sound.
     */
    private void playCurrentLetter() {
        playSoundThen(bellSoundRes, letterSoundRes);
    }
    
    /**
     * Returns a value from start to end inclusive. The range is computed in long so end - start +
     * 1 cannot overflow int. nextDouble is in [0, 1), so for 1 to 13 a draw of 0.0 gives 1 and
     * 0.999 gives 13 * 0.999 + 1 = 13.987, which the cast truncates to 13.
     */
    private static int randomInRange(int start, int end, Random random) {
        if (start > end) { throw new IllegalArgumentException("Start cannot exceed End."); }
        
        long range = (long)end-(long)start+1;
        return (int)(range*random.nextDouble()+start);
    }

	/**
	 * Removes the banner, then returns to LetterTest. CLEAR_TOP reuses an existing LetterTest in
	 * the task, clearing the activities above it rather than stacking a new one. NO_ANIMATION
	 * skips the transition.
	 */
	@Override
    public void onBackPressed() {
		destroyIronBanner();		
        super.onBackPressed();			
    	Intent intent = new Intent(getApplicationContext(), LetterTest.class);
    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
   		LetterTest2.this.finish();
    	startActivity(intent);
	} 
	
	/**
	 * onCreate registers only btnprev and btnlang here. btnlang opens EnMainMenu, and any other
	 * id, which in practice is btnprev, goes back to LetterTest. Both close this screen.
	 */
	@Override
	public void onClick(View v) {	
		destroyIronBanner();
	    final ButtonAnimator animator = new ButtonAnimator();
	    animator.settleView(v);
	    	
	    switch(v.getId()) {
		    case R.id.btnlang:
		        Intent intent = new Intent(LetterTest2.this, EnMainMenu.class);
		        startActivity(intent);
		        super.finish(); break;
	    	default: 
			    startActivity(new Intent(LetterTest2.this, LetterTest.class));
			    super.finish();
			    break;
		}		
	}
    
	/**
	 * Builds the screen in order: layout, ad setup, buttons, the 13-image grid with its tap
	 * handler, and finally the delayed first question.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
	    super.onCreate(savedInstanceState);
		setContentView(R.layout.ennumbertest2);		
    	// The hardware volume keys adjust the music stream while this screen is shown.
    	setVolumeControlStream(AudioManager.STREAM_MUSIC);

        initRemoteConfig();
        fetchRemoteConfig();
        loadBannerByConfig();
        loadInterstitial();
    	
    	ImageView btnPrevious = (ImageView) findViewById(R.id.btnprev);
    	ImageView btnTest = (ImageView) findViewById(R.id.btntest);
    	ImageView btnLang = (ImageView) findViewById(R.id.btnlang);
    	
    	btnPrevious.setOnClickListener(this);
    	btnLang.setOnClickListener(this);    	    
      
    	// Thirteen images decoded from huruf_n to huruf_z, which fill grid positions 0 to 12.
    	Bitmap bm13 = BitmapFactory.decodeResource(getResources(), R.drawable.huruf_n);
		Bitmap bm14 = BitmapFactory.decodeResource(getResources(), R.drawable.huruf_o);
		Bitmap bm15 = BitmapFactory.decodeResource(getResources(), R.drawable.huruf_p);
		Bitmap bm16 = BitmapFactory.decodeResource(getResources(), R.drawable.huruf_q);
		Bitmap bm17 = BitmapFactory.decodeResource(getResources(), R.drawable.huruf_r);
		Bitmap bm18 = BitmapFactory.decodeResource(getResources(), R.drawable.huruf_s);
		Bitmap bm19 = BitmapFactory.decodeResource(getResources(), R.drawable.huruf_t);
		Bitmap bm20 = BitmapFactory.decodeResource(getResources(), R.drawable.huruf_u);
		Bitmap bm21 = BitmapFactory.decodeResource(getResources(), R.drawable.huruf_v);
		Bitmap bm22 = BitmapFactory.decodeResource(getResources(), R.drawable.huruf_w);
		Bitmap bm23 = BitmapFactory.decodeResource(getResources(), R.drawable.huruf_x);
		Bitmap bm24 = BitmapFactory.decodeResource(getResources(), R.drawable.huruf_y);
		Bitmap bm25 = BitmapFactory.decodeResource(getResources(), R.drawable.huruf_z);

		letterItems.add(new GridItem(bm13, "ONE"));
		letterItems.add(new GridItem(bm14,"TWO"));
		letterItems.add(new GridItem(bm15, "THREE"));
		letterItems.add(new GridItem(bm16, "FOUR"));
		letterItems.add(new GridItem(bm17, "FIVE"));
		letterItems.add(new GridItem(bm18, "SIX"));
		letterItems.add(new GridItem(bm19, "SEVEN"));
		letterItems.add(new GridItem(bm20, "EIGHT"));
		letterItems.add(new GridItem(bm21, "NINE"));
		letterItems.add(new GridItem(bm22, "TEN"));
        letterItems.add(new GridItem(bm23, "EIGHT"));
        letterItems.add(new GridItem(bm24, "NINE"));
        letterItems.add(new GridItem(bm25, "TEN"));

        gridView = (GridView) findViewById(R.id.gridView);
	    adapter = new GridAdapter(this, R.layout.ennumberlearngridquest, letterItems );
	    gridView.setAdapter(adapter);
  
	    // Every tap first calls maybeShowInterstitialEvery4 and then checks the answer. Position p
	    // becomes checkAnswer(p + 1, letter_(p + 14)), so position 0 is answer 1. Positions
	    // outside 0 to 12 are ignored.
	    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				maybeShowInterstitialEvery4();
				final ButtonAnimator animator = new ButtonAnimator();
				animator.pulseView(v);	        
				if (position == 0) {
		    	   checkAnswer(1, R.raw.letter_14);
		        } else if (position == 1) { 
		    	   checkAnswer(2, R.raw.letter_15);
		        } else if (position == 2) { 
		    	   checkAnswer(3, R.raw.letter_16);
		        } else if (position == 3) { 
			       checkAnswer(4, R.raw.letter_17);
		        } else if (position == 4) { 
			       checkAnswer(5, R.raw.letter_18);
		        } else if (position == 5) { 
			       checkAnswer(6, R.raw.letter_19);
		        } else if (position == 6) { 
			       checkAnswer(7, R.raw.letter_20);
		        } else if (position == 7) { 
			       checkAnswer(8, R.raw.letter_21);
		        } else if (position == 8) { 
			       checkAnswer(9, R.raw.letter_22);
		        } else if (position == 9) { 
			       checkAnswer(10, R.raw.letter_23);
		        } else if (position == 10) { 
	        	   checkAnswer(11, R.raw.letter_24);
		        } else if (position == 11) { 
	        	   checkAnswer(12, R.raw.letter_25);
		        } else if (position == 12) { 
	        	   checkAnswer(13, R.raw.letter_26);
		        }
			}
		});
	    
	    // This has to be assigned before pickNextQuestion first runs, because playCurrentLetter
	    // plays the bell first.
	    bellSoundRes = R.raw.bell;
	    handler = new Handler();
	    // The first question starts after 1000 ms. onDestroy removes this pending callback, so it
	    // cannot fire after the screen is gone.
	    handler.postDelayed(new Runnable(){ public void run() {	    	
	        pickNextQuestion(1);
	    	}
	    }, 1000); 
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
     * Cancels the pending first-question post and stops a clip that is still playing before the
     * activity is destroyed.
     */
    @Override
    public void onDestroy() {	
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
	    super.onDestroy();
    }
}
