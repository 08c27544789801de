/*
 * Runs a listening quiz on the same animal-button layout: a prompt clip plays, then one animal's
 * sound, and the child taps the animal heard. Each animal has a number from 1 to 20;
 * pickNewQuestion draws one into currentIndex and plays the sequence, and trigger maps each button
 * to its number for checkAnswer. A right answer plays a random praise clip, and its completion
 * starts the next question. A wrong answer plays a try-again clip, then repeats the same prompt
 * and sound. All playback goes through the single player field, chained by completion listeners.
 */
package com.dorlerel.edukasi;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import java.util.Random;

import app.ads.AdActivity;
import app.ads.ButtonAnimator;

public class HewanTanya extends AdActivity {
       MediaPlayer player;
       Handler handler;
    
   /**
    * These fields are static, so they outlive one instance of the activity. currentIndex is the
    * number being asked and previousIndex the number pickNewQuestion must not draw; currentSoundId
    * is that animal's clip and questionSoundId the prompt played before it.
    */
   static int previousIndex = 1;
    static int currentIndex = 1, currentSoundId, questionSoundId;
   
       /**
        * Praise clips; checkAnswer picks one with nextInt(5), giving an index from 0 to 4.
        */
       private int[] correctSounds = new int[]{ R.raw.jawab_benara, R.raw.jawab_benarb, R.raw.jawab_benarc, R.raw.correct3, R.raw.correct4};
    /**
     * Compares the tapped animal's number with currentIndex; a clip still playing is stopped first
     * so the feedback is heard on its own.
     */
    private void checkAnswer(int answerId, int soundId){
       
     
         if (answerId==currentIndex)
           {
           
            if (player != null && player.isPlaying())
               {
        	   
                 player.stop();
                 player.reset();
                 player.release();
                 player = null;
               }
            
            else if (player != null )
            {
            	player=null;
            	
            }
            Random picker = new Random();
           
             player = MediaPlayer.create(this, correctSounds[picker.nextInt(correctSounds.length)]);
            player.start();
           
            // The next question starts only when the praise clip ends, so the whole feedback is
            // heard before the new prompt.
            player.setOnCompletionListener(new OnCompletionListener()
            {
            
            
              @Override
              public void onCompletion(MediaPlayer mp)
              {
                mp.release();
                player = null;
                pickNewQuestion(2);
              }
            });
            
            
            // Recorded at once; pickNewQuestion runs later from the completion listener and
            // redraws if it lands on this number.
            previousIndex = currentIndex;
           
           }
        else
         {
        
           if (player != null && player.isPlaying()){
        	   
                 player.stop();
                 player.reset();
                 player.release();
                 player = null;
               }
            else if (player != null)
            {
            	player=null;
            }
            
             player = MediaPlayer.create(this, R.raw.jawab_cobalagi);
                        player.start(); 
                       
             // currentIndex is unchanged, so after the try-again clip the same prompt and animal
             // sound play again and the question stays open.
             player.setOnCompletionListener(new OnCompletionListener()
             {
             
             
               @Override
               public void onCompletion(MediaPlayer mp)
               {
                 mp.release();
                player = null;
                
                 playSoundSequence(questionSoundId, currentSoundId);
                
               }
             });
           
          
          }
    }
    
     
      /**
       * Draws from 1 to 20 until the number differs from previousIndex. For example, with
       * previousIndex 7, draws of 7 then 12 give 12. On a first launch previousIndex is 1, so the
       * first question is never number 1. The switch numbers must match those trigger passes to
       * checkAnswer (jerapah 19, kelinci 15, sapi 20).
       */
      private void pickNewQuestion(int mode) {
        
        Random picker = new Random();

          while(true){
          currentIndex = randomInRange(1, 20, picker);
          if(currentIndex!=previousIndex)
            break;
        
          picker = new Random();

            }
          switch (currentIndex) {
       case 1: {
        currentSoundId = R.raw.hewan_anjing;
        break;
      }
       case 2: {
        currentSoundId = R.raw.hewan_ayam;
        break;
      }
       case 3: {
        currentSoundId = R.raw.hewan_bebek;
        break;
      }
       case 4: {
        currentSoundId = R.raw.hewan_beruang;
        break;
      }
       case 5: {
        currentSoundId = R.raw.hewan_burung;
        break;
      }
       case 6: {
        currentSoundId = R.raw.hewan_capung;
        break;
      }
       case 7: {
        currentSoundId = R.raw.hewan_gajah;
        break;
      }
       case 8: {
        currentSoundId = R.raw.hewan_harimau;
        break;
      }
       case 9: {
        currentSoundId = R.raw.hewan_ikan;
        break;
      }
       case 10: {
        currentSoundId = R.raw.hewan_kambing;
        break;
      }
       case 11: {
        currentSoundId = R.raw.hewan_kodok;
        break;
      }
       case 12: {
        currentSoundId = R.raw.hewan_kucing;
        break;
      }
       case 13: {
        currentSoundId = R.raw.hewan_kuda;
        break;
      }
       case 14: {
        currentSoundId = R.raw.hewan_kupu;
        break;
      }
       case 15: {
        currentSoundId = R.raw.hewan_kelinci;
        break;
      }
       case 16: {
        currentSoundId = R.raw.hewan_singa;
        break;
      }
       case 17: {
        currentSoundId = R.raw.hewan_ular;
        break;
      }
        case 18: {
        currentSoundId = R.raw.hewan_zebra;
        break;
      }
        case 19: {
        currentSoundId = R.raw.hewan_jerapah;
        break;
      }
        case 20: {
        currentSoundId = R.raw.hewan_sapi;
        break;
      }
       
      
         }
          
      replayQuestion();
       
        }
     
      
      private void replayQuestion() {
        
        playSoundSequence(questionSoundId, currentSoundId);
        
      }
     
      /**
       * Scales nextDouble, which lies in [0, 1), onto the inclusive range. For 1 to 20 the range
       * is 20, so 0.0 gives 1 and 0.999 gives (int)20.98 = 20.
       */
      private static int randomInRange(int start, int end, Random r)
      {
         
        if (start > end)
        {
          throw new IllegalArgumentException("Start cannot exceed End.");
        }
   
          long range = end - start + 1L;

         return (int)(range * r.nextDouble() + start);
      }
     
      /**
       * Plays the prompt, then from its completion listener releases it and starts the animal clip
       * on the same field. answer is final so the anonymous listener can read it.
       */
      private void playSoundSequence(int question, final int answer){

            if (player != null && player.isPlaying())
               {
                 player.stop();
                 player.reset();
                 
                 player.release();
                player = null;
               }
                 player = MediaPlayer.create(this, question);
                        player.start();
                        
                        player.setOnCompletionListener(new OnCompletionListener()
                        {
                        
                        
                          @Override
                          public void onCompletion(MediaPlayer mp)
                          {
                            mp.release();
                          player = null;
                          
                           // HewanTanya.this is needed because plain this here is the listener,
                           // not a Context.
                           player = MediaPlayer.create(HewanTanya.this, answer);
                            player.start();
                            
                            player.setOnCompletionListener(new OnCompletionListener(){

                                  @Override
                                  public void onCompletion(MediaPlayer mp)
                                  {
                                    mp.release();
                                    player = null;
                          
                                  }
                                
                              });
                      }
                        
                      });
              
          }
     
      
      @Override
      public void onBackPressed() {
        destroyIronBanner();
        
        Intent i = new Intent(this, MenuHewan.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
      }
     

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.hewannama);

		 initRemoteConfig();
		fetchRemoteConfig();
		loadBannerByConfig();
		
		loadInterstitial();
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	    // The prompt must be set before the delayed pickNewQuestion reads it through
	    // replayQuestion.
	    questionSoundId = R.raw.yangmanakah;
	    //Create a handler to put a delay for the playback
	    handler = new Handler();
	 
	    //This delay the music by 1 sec
	    handler.postDelayed(new Runnable() {
	 
	      @Override
	      public void run() {
	        pickNewQuestion(1);
	        
	       }
	    }, 1000);

	}
	
	
	@Override
	protected void onDestroy() {
		// Dropping pending callbacks keeps the delayed first question from playing after the
		// activity is gone.
		handler.removeCallbacksAndMessages(null);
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
    
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	/**
	 * Every tap, right or wrong, gives the inherited ad logic a chance to show an interstitial
	 * before the answer is checked. The numbers passed follow pickNewQuestion's switch, not the
	 * order of the cases here.
	 */
	public void trigger(View v){
		maybeShowInterstitialEvery4();
		new ButtonAnimator().pulseView(v);
		
		switch (v.getId()) {
		case R.id.hanjing:
		checkAnswer(1, R.raw.hewan_anjing);
			break;
		case R.id.hayam:
		checkAnswer(2, R.raw.hewan_ayam);
			break;
		case R.id.hbebek:
		checkAnswer(3, R.raw.hewan_bebek);
			break;
		case R.id.hberuang:
		checkAnswer(4, R.raw.hewan_beruang);
			break;
		case R.id.hburung:
		checkAnswer(5, R.raw.hewan_burung);
			break;
		case R.id.hcapung:
		checkAnswer(6, R.raw.hewan_capung);
			break;
		case R.id.hgajah:
		checkAnswer(7, R.raw.hewan_gajah);
			break;
		case R.id.hharimau:
		checkAnswer(8, R.raw.hewan_harimau);
			break;	
		case R.id.hikan:
		checkAnswer(9, R.raw.hewan_ikan);
			break;	
		case R.id.hjerapah:
		checkAnswer(19, R.raw.hewan_jerapah);
			break;
		case R.id.hkambing:
		checkAnswer(10, R.raw.hewan_kambing);
			break;
		case R.id.hkelinci:
		checkAnswer(15, R.raw.hewan_kelinci);
			break;
		case R.id.hkodok:
		checkAnswer(11, R.raw.hewan_kodok);
			break;
		case R.id.hkucing:
		checkAnswer(12, R.raw.hewan_kucing);
			break;	
		case R.id.hkuda:
		checkAnswer(13, R.raw.hewan_kuda);
			break;
		case R.id.hkupu:
		checkAnswer(14, R.raw.hewan_kupu);
			break;
		case R.id.hsapi:
		checkAnswer(20, R.raw.hewan_sapi);
			break;
		case R.id.hsinga:
		checkAnswer(16, R.raw.hewan_singa);
			break;
		case R.id.hular:
		checkAnswer(17, R.raw.hewan_ular);
			break;	
		case R.id.hzebra:
		checkAnswer(18, R.raw.hewan_zebra);
			break;	
		}
	}	
}
