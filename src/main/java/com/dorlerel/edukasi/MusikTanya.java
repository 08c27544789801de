/*
 * Runs a listening quiz: a question clip plays, then one instrument's sound, and the player taps
 * the instrument they heard. pickNextQuestion draws an answer number from 1 to 10 that differs
 * from lastAnswer, maps it to that instrument's clip and plays both clips through playTwoClips.
 * trigger maps each button to the same numbering, and playAnswerFeedback compares it with
 * currentAnswer. A match plays the correct clip and then picks a new question; a miss plays the
 * wrong clip and then repeats the current question. The first question is posted 1000 ms after
 * onCreate, and one MediaPlayer field is reused for every clip.
 */
package com.dorlerel.edukasi;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import java.util.Random;

import app.ads.AdsActivity3;
import app.ads.ButtonAnimator;

public class MusikTanya extends AdsActivity3 {

    MediaPlayer player;
    Handler handler;
    /**
     * These fields are static, so they outlive this activity instance. lastAnswer and
     * currentAnswer carry over when the screen is opened again.
     */
    static int questionRes;
    static int currentSoundRes;
    /**
     * Holds the number of the last correctly answered instrument. It starts at 1, so the first
     * question is never number 1.
     */
    static int lastAnswer = 1;
    static int currentAnswer = 1;

    /**
     * The numbers passed here must match the switch in pickNextQuestion. For example, the drum
     * button passes 2, and case 2 there selects R.raw.m_drum.
     */
    public void trigger (View view) {
        showInterstitialEvery4();
        new ButtonAnimator().pulseView(view);

        switch (view.getId()) {
            case R.id.m_angklung:
                playAnswerFeedback(5, R.raw.m_angklung);
                break;
            case R.id.m_drum:
                playAnswerFeedback(2, R.raw.m_drum);
                break;
            case R.id.m_gendang:
                playAnswerFeedback(10, R.raw.m_gendang);
                break;
            case R.id.m_gitar:
                playAnswerFeedback(1, R.raw.m_gitar);
                break;
            case R.id.m_piano:
                playAnswerFeedback(3, R.raw.m_piano);
                break;
            case R.id.m_harmonika:
                playAnswerFeedback(9, R.raw.m_harmonika);
                break;
            case R.id.m_biola:
                playAnswerFeedback(6, R.raw.m_biola);
                break;
            case R.id.m_harpa:
                playAnswerFeedback(7, R.raw.m_harpa);
                break;
            case R.id.m_seruling:
                playAnswerFeedback(8, R.raw.m_seruling);
                break;
            case R.id.m_terompet:
                playAnswerFeedback(4, R.raw.m_terompet);
                break;
        }
    }


    private void playAnswerFeedback(int id, int soundRes){

        // Only the number is compared. The clip argument plays no part in judging the answer.
        if(id == currentAnswer) {
            if (player != null && player.isPlaying() ) {
                player.stop();
                player.reset();
                player.release();
                player = null;
            }

            player = MediaPlayer.create(this, R.raw.jawab_benar1);
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {


                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    player = null;
                    // The next question is chosen only after the correct-answer clip ends, so the
                    // two never overlap.
                    pickNextQuestion(2);
                }
            });
            // This assignment runs right after the clip starts, so it is in place before the
            // completion callback calls pickNextQuestion, which reads lastAnswer.
            lastAnswer = currentAnswer;

        }else{
            if (player != null && player.isPlaying() ) {
                player.stop();
                player.reset();
                player.release();
                player = null;
            }

            player = MediaPlayer.create(this, R.raw.jawab_salah1);
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
            {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    player = null;
                // After a miss the same question clip and instrument sound play again.
                playTwoClips(questionRes, currentSoundRes);
                }
            });

 
        }
    }
    @Override
    protected void onDestroy() {
        // This removes the delayed first pickNextQuestion if the activity closes within that 1000
        // ms.
        handler.removeCallbacksAndMessages(null);
        if (player != null && player.isPlaying() ) {
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
        super.onDestroy();

    }

    @Override
    protected void onStart()
    {
        super.onStart();
        
    }

    @Override
    public void onResume()
    {
        super.onResume();
        
    }

    @Override
    public void onPause()
    {
        super.onPause();
        
    }

    /**
     * Each clip is chained to the next: clipTwo is created only in clipOne's completion callback,
     * so the two play back to back, and each releases itself when it ends.
     */
    public void playTwoClips(int clipOne, final int clipTwo)
    {
        if (player != null && player.isPlaying() ) {
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
        
        player = MediaPlayer.create(this, clipOne);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                {

              @Override
              public void onCompletion(MediaPlayer mp)
              {
                mp.release();
                player = null;
                
                player = MediaPlayer.create(MusikTanya.this, clipTwo);
                player.start();
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                {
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
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.musiknama);
        initRemoteConfig();
        fetchRemoteConfig();
        showBannerByConfig();
        loadInterstitialByConfig();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The question clip is set once here and stays the same for every question.
        questionRes = R.raw.yangmana;
        handler = new Handler();
   	 handler.postDelayed(new Runnable() {
   	     @Override
   	     public void run() {
   	         pickNextQuestion(1);
   	    }
   	 }, 1000);
    }

    @Override
    public void onBackPressed(){
        destroyIronSourceBanner();
        Intent intent = new Intent(this, MenuMusik.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void playQuestionSound(){
        
        playTwoClips(questionRes, currentSoundRes);

    }

    /**
     * Example: with lastAnswer 3, a draw of 3 is rejected and a following 7 is kept, so
     * currentSoundRes becomes R.raw.m_harpa.
     */
    private void pickNextQuestion(int step){
        Random r = new Random();
        do {
            currentAnswer = randomInRange(1, 10, r);
            r = new Random();
        }while(currentAnswer == lastAnswer);
        switch (currentAnswer) {

            case 1:
                currentSoundRes = R.raw.m_gitar;
                break;
            case 2:
                currentSoundRes = R.raw.m_drum;
                break;
            case 3:
                currentSoundRes = R.raw.m_piano;
                break;
            case 4:
                currentSoundRes = R.raw.m_terompet;
                break;
            case 5:
                currentSoundRes = R.raw.m_angklung;
                break;
            case 6:
                currentSoundRes = R.raw.m_biola;
                break;
            case 7:
                currentSoundRes = R.raw.m_harpa;
                break;
            case 8:
                currentSoundRes = R.raw.m_seruling;
                break;
            case 9:
                currentSoundRes = R.raw.m_harmonika;
                break;
            case 10:
                currentSoundRes = R.raw.m_gendang;
                break;
        }
        playQuestionSound();
    }

    /**
     * The range is computed in long, so max - min + 1 cannot overflow at int extremes. nextDouble
     * lies in [0, 1), and scaling it by the range and truncating gives min to max inclusive.
     * Example: min 1, max 10 and nextDouble 0.95 give a range of 10, a fraction of 9 and a result
     * of 10.
     */
    private static int randomInRange(int min, int max, Random r) {
        if (min > max) {
            throw new IllegalArgumentException("Start cannot exceed End.");
        }
        long range = (long)max - (long)min + 1;
        long fraction = (long)(range * r.nextDouble());
        return (int)(fraction + min);
    }
    

}
