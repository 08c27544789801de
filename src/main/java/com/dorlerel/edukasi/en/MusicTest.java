/*
 * Runs a listening test: a bell plays, then one of ten instrument clips, and the player taps that
 * instrument's grid cell. pickNextQuestion chooses a target from 1 to 10 that differs from
 * previousIndex, stores its clip in targetMusicRes, and plays the bell then the clip. A grid tap
 * passes the cell's 1-based position to checkAnswer. A right answer plays a random clip from
 * correctSounds and, once it ends, picks the next question. A wrong one plays an error sound and
 * then replays the bell and the same clip.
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

import app.ads.AdsActivity3;
import app.ads.ButtonAnimator;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.Random;

import grid.GridAdapter;
import grid.GridItem;

public class MusicTest extends AdsActivity3 implements View.OnClickListener {

GridView gridView;
GridAdapter itemAdapter;

ArrayList<GridItem> items = new ArrayList<GridItem>();
private int[] correctSounds = {
	    R.raw.correct,
	    R.raw.correct1,
	    R.raw.correct2,
	    R.raw.correct3,
	    R.raw.correct4
	};
/**
 * These are static, so they keep their values across instances of this activity in the same
 * process. Because previousIndex starts at 1, index 1 cannot be the first target in a fresh
 * process.
 */
static int previousIndex = 1; // Track previous position
static int currentIndex = 1;
  static int targetMusicRes;
  static int bellSound;
MediaPlayer mediaPlayer; 
/**
 * Holds the delayed first question; onDestroy removes it if it has not run yet.
 */
Handler handler;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.ennumbertest); 
	// Volume keys on this screen adjust the music stream.
	setVolumeControlStream(AudioManager.STREAM_MUSIC);
	initRemoteConfig();
	fetchRemoteConfig();
	showBannerByConfig();
	ImageView btnnext = (ImageView) findViewById(R.id.btnnext);
	ImageView btntest = (ImageView)findViewById(R.id.btntest);
	ImageView btnlang = findViewById(R.id.btnlang);
	btnnext.setVisibility(View.GONE);
	btnlang.setOnClickListener(this);
	Bitmap b1 = BitmapFactory.decodeResource(getResources(),  R.drawable.m_gitar);
	Bitmap b2 = BitmapFactory.decodeResource(getResources(), R.drawable.m_drum);
	Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.m_piano);
	Bitmap b4 = BitmapFactory.decodeResource(getResources(), R.drawable.m_biola);
	Bitmap b5 = BitmapFactory.decodeResource(getResources(), R.drawable.m_terompet);
	Bitmap b6 = BitmapFactory.decodeResource(getResources(), R.drawable.m_harpa);
	Bitmap b7 = BitmapFactory.decodeResource(getResources(), R.drawable.m_seruling);
	Bitmap b8 = BitmapFactory.decodeResource(getResources(), R.drawable.m_harmonika);
	Bitmap b9 = BitmapFactory.decodeResource(getResources(), R.drawable.m_saxo);
	Bitmap b11 = BitmapFactory.decodeResource(getResources(), R.drawable.m_accordion);

	items.add(new GridItem(b1 ,  "GUITAR"));
	items.add(new GridItem(b2 ,   "DRUM"));
	items.add(new GridItem(b3 ,   "PIANO"));
	items.add(new GridItem(b4 ,   "VIOLIN"));
	items.add(new GridItem(b5 ,   "TRUMPET"));
	items.add(new GridItem(b6 ,   "HARP"));
	items.add(new GridItem(b7 ,   "BAMBOO FLUTE"));
	items.add(new GridItem(b8 ,   "HARMONICA"));
	items.add(new GridItem(b9 ,   "SAXOPHONE"));
	// Unlike the learn screen there are no blank cells, so the ten grid positions 0 to 9 line up
	// with targets 1 to 10.
	items.add(new GridItem(b11 ,   "ACCORDION"));
	
	
	gridView = (GridView) findViewById(R.id.gridView);
	itemAdapter = new GridAdapter(this, R.layout.ennumberlearngridquest , items);
	gridView.setAdapter(itemAdapter);
	gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
new ButtonAnimator().pulseView(view);
	 
		// Converts the 0-based grid position to the 1-based index used by currentIndex, e.g.
		// position 4 (TRUMPET) becomes 5.
		if (position == 0) {
		   checkAnswer(1, R.raw.music_1);
		} else if (position == 1) {
			   checkAnswer(2,R.raw.music_2); 
		} else if (position == 2) {
			   checkAnswer(3,R.raw.music_3);
		} else if (position == 3) {
			   checkAnswer(4,R.raw.music_4);
		} else if (position == 4) {
			   checkAnswer(5,R.raw.music_5);
		} else if (position == 5) {
			   checkAnswer(6, R.raw.music_6);
		} else if (position == 6) {
			   checkAnswer(7,R.raw.music_7);
		} else if (position == 7) {
			   checkAnswer(8,R.raw.music_8);
		} else if (position == 8) {
			   checkAnswer(9, R.raw.music_9);
		} else if (position == 9){
			   checkAnswer(10,R.raw.music_10);
		}
	}
	});
	
    handler = new Handler();
    // The first question starts 1000 ms after creation, with nextMode 1; pickNextQuestion does not
    // read that argument.
    handler.postDelayed(new Runnable() {
        @Override
        public void run() {
        pickNextQuestion(1);
               }
    
        },1000);
    bellSound= R.raw.bell;

}

/**
 * `position` is the 1-based index of the tapped cell. musicRes is not used for the check.
 */
private void checkAnswer(int position, int musicRes) {
    // Only the index decides correctness; currentIndex was set by the last pickNextQuestion.
    if (position == currentIndex) { 
        // ✅ Correct answer
    	if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release(); // Free resources
            mediaPlayer = null;
        }
    	Random random = new Random();
		// correctSounds has five entries, so nextInt(5) picks index 0 to 4 uniformly.
		mediaPlayer = MediaPlayer.create(this, correctSounds[random.nextInt(correctSounds.length)]);
		 mediaPlayer.start();

           mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                mediaPlayer = null;
                // The next question starts only after the correct sound finishes, so the sounds do
                // not overlap.
                pickNextQuestion(2);
            }
        });
           
    	// Makes the next pick differ from the question just answered.
    	previousIndex = currentIndex;

        
    }  else { 
        // ❌ Wrong answer
    	if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release(); // Free resources
            mediaPlayer = null;
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.oops);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            	mp.release();
            	mediaPlayer = null;
            		// ding
            		playSoundThenPlay(bellSound, targetMusicRes);
            }
        });
    }
    
}



  /**
   * Keeps drawing until currentIndex differs from previousIndex, maps it to its clip, and starts
   * playback. Indexes 1 to 10 map one-to-one to music_1 to music_10.
   */
  private void pickNextQuestion(int nextMode) { 
	  
		Random random = new Random();
		while(true){
			
			currentIndex =  randomInRange(1, 10, random);
			
			if (currentIndex == previousIndex) {
		        // A new Random is created before each retry; any value other than previousIndex
		        // ends the loop.
		        random = new Random();
		        continue;
		    }
		    
			break;
			
			
    }
		
		switch(currentIndex){
		case 1:
			targetMusicRes = R.raw.music_1;
			break;
		case 2:
			targetMusicRes = R.raw.music_2;
			break;
		case 3:
			targetMusicRes = R.raw.music_3;
			break;
		case 4:
			targetMusicRes = R.raw.music_4;
			break;
		case 5:
			targetMusicRes = R.raw.music_5;
			break;
		case 6:
			targetMusicRes = R.raw.music_6;
			break;
		case 7:
			targetMusicRes = R.raw.music_7;
			break;
		case 8:
			targetMusicRes = R.raw.music_8;
			break;
		case 9:
			targetMusicRes = R.raw.music_9;
			break;
		case 10:
			targetMusicRes = R.raw.music_10;
			break;
	}

		playTargetMusic();
    }
  
  /**
   * Plays soundRes and, in its completion listener, releases it and starts nextSoundRes on a new
   * player. The mediaPlayer field therefore always points to whichever of the two is current. A
   * running player is stopped and released first so two clips never play over each other.
   */
  private void playSoundThenPlay(int soundRes, int nextSoundRes) {
      // Play the sound effect
	  if (mediaPlayer != null && mediaPlayer.isPlaying()) {
          mediaPlayer.stop();
          mediaPlayer.reset();
          mediaPlayer.release(); // Free resources
          mediaPlayer = null;
      }
      mediaPlayer = MediaPlayer.create(this, soundRes);
      mediaPlayer.start();

      mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
          @Override
          public void onCompletion(MediaPlayer mp) {
          	mp.release();
          	mediaPlayer = null;
          	
                // After sound effect finishes, play target music
            	mediaPlayer = MediaPlayer.create(MusicTest.this, nextSoundRes );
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

  
  private void playTargetMusic() {
	  playSoundThenPlay(bellSound, targetMusicRes);
  }
  
  /**
   * Maps nextDouble, which is in [0, 1), onto start to end inclusive. For 1 to 10 the range is 10,
   * and a draw of 0.97 gives 9.7 + 1 = 10.7, truncated to 10; a draw of 0.0 gives 1. The range is
   * computed as a long so that end - start + 1 cannot overflow int.
   */
  private static int randomInRange(int start, int end, Random random) {
	    if (start > end) {
	        throw new IllegalArgumentException("Start cannot exceed End.");
	    }

	    long range = end - start + 1L;
	    return (int)(range * random.nextDouble() + start);
	}
  
  @Override
  public void onDestroy() {
      // Cancels the delayed first question so it cannot start audio after the activity is
      // destroyed.
      handler.removeCallbacksAndMessages(null);
      if (mediaPlayer != null && mediaPlayer.isPlaying()) {
          mediaPlayer.stop();
          mediaPlayer.reset();
          mediaPlayer.release(); // Free resources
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
@Override
public void onClick(View v) {
	// The banner is destroyed and this screen finished before moving on; any view other than
	// btnlang opens LetterTest2.
	super.destroyIronSourceBanner();
	new ButtonAnimator().settleView(v);
	switch (v.getId()) {
	
	case R.id.btnlang:
		startActivity(new Intent(this, EnMainMenu.class)); 
		finish();
		break; 
	
		
	default:  
		Intent intent = new Intent(this, LetterTest2.class); 
		startActivity(intent);
		finish();
		
}
}

@Override
public void onBackPressed() {
	super.destroyIronSourceBanner();
	super.onBackPressed();

	// Returns to the music menu, with CLEAR_TOP removing activities above it and no transition
	// animation.
	Intent intent = new Intent(getApplicationContext(), MenuMusic.class);
	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	finish();
	startActivity(intent); 
}
}
