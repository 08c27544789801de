/*
 * Runs a listening quiz over a grid of twelve pictures: after a one-second delay it picks a random
 * question number from 1 to 12 and plays a shared intro clip followed by that number's clip.
 * Tapping a grid cell passes the cell's position plus one to playFeedback, which compares it with
 * currentIndex. A match plays a random clip from correctSounds and then picks a new question that
 * differs from the last one. A miss plays one fixed clip and then replays the intro and the
 * current question. All clips share the single mediaPlayer field, which each step stops and
 * releases before it creates the next player.
 */
package com.dorlerel.edukasi;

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
import android.widget.LinearLayout;

import app.ads.AdActivity;
import app.ads.ButtonAnimator;
import grid.GridAdapter;
import grid.GridItem;

import java.util.ArrayList;
import java.util.Random;

public class RumahTanya extends AdActivity implements View.OnClickListener {

    LinearLayout topBar;
    MediaPlayer mediaPlayer;
    Handler handler;
    GridAdapter adapter;
    GridView gridView;

    /**
     * Pool of clips for a right answer; playFeedback picks one uniformly at random each time, so
     * adding entries here needs no other change.
     */
    private int[] correctSounds = {
            R.raw.jawab_benara,
            R.raw.jawab_benarb,
            R.raw.jawab_benarc,
            R.raw.correct3,
            R.raw.correct4
    };

    /**
     * Order matters: the cell at position p stands for question p+1 and clip rumah_(p+1), so
     * entries must stay aligned with the switch in pickNextQuestion.
     */
    ArrayList<GridItem> items = new ArrayList<>();


    /**
     * The index is 1-based, so grid position 0 arrives as 1. The right-answer path moves to a new
     * question only from the clip's completion callback, so the next question never overlaps the
     * feedback sound.
     */
    private void playFeedback(int index,int resource) {
        if (index == currentIndex) { //benar
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            Random rng = new Random();
            mediaPlayer  =  MediaPlayer.create(this, correctSounds[rng.nextInt(correctSounds.length)]);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    mediaPlayer = null;
                    pickNextQuestion(2);
                }
            });
            // Recording the answered question lets pickNextQuestion skip it and never ask the same
            // question twice in a row.
            previousIndex = currentIndex;
        }
        else {

            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(this, R.raw.jawab_cobalagi);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    mediaPlayer = null;
                    // After the retry clip the same question is asked again; currentIndex is
                    // unchanged, so the child can keep trying.
                    playSoundThen(introResId, currentResId);
                }
            });

        }
    }

    /**
     * Redraws until the number differs from previousIndex. currentIndex is updated on every draw,
     * so after the loop it holds the accepted value. Example: previousIndex 5; draws of 5 then 9
     * leave currentIndex at 9 and select rumah_9.
     */
    private void pickNextQuestion(int n) {

        int nextIndex = 1;
        Random rng = new Random();
        while (true) {
            nextIndex = randomInRange(1, 12, rng);
            currentIndex = nextIndex;
            if (nextIndex != previousIndex) {break;}
            rng = new Random();
        }

        switch (nextIndex) {
            case 1:
                currentResId = R.raw.rumah_1;
                break;
            case 2:
                currentResId =R.raw.rumah_2;
                break;
            case 3:
                currentResId =R.raw.rumah_3;
                break;
            case 4:
                currentResId =R.raw.rumah_4;
                break;
            case 5:
                currentResId =R.raw.rumah_5;
                break;
            case 6:
                currentResId =R.raw.rumah_6;
                break;
            case 7:
                currentResId =R.raw.rumah_7;
                break;
            case 8:
                currentResId =R.raw.rumah_8;
                break;
            case 9:
                currentResId =R.raw.rumah_9;
                break;
            case 10:
                currentResId =R.raw.rumah_10;
                break;
            case 11:
                currentResId =R.raw.rumah_11;
                break;
            case 12:
                currentResId =R.raw.rumah_12;
                break;
        }
        playCurrent();
    }

    private void playCurrent() {
        playSoundThen(introResId, currentResId);
    }

    /**
     * Static, so these values are shared by every instance of this activity and outlive it;
     * introResId is set in onCreate before the first question is picked.
     */
    static int currentResId;
    static int introResId;
    /**
     * Returns a value from min to max inclusive. nextDouble is in [0,1), so range times it plus
     * min is truncated into that span. Example with 1 and 12: range 12; 0.0 gives 1, and 0.999
     * gives 11.988 + 1 = 12.988, which truncates to 12.
     */
    private static int randomInRange(int min, int max, Random generator) {
        if (min > max) {
            throw new IllegalArgumentException("Start cannot exceed End.");
        }

        long range = max - min + 1L;

        return (int) (range * generator.nextDouble() + min);
    }
    /**
     * Chains two clips: the question clip is created only in the intro's completion callback, so a
     * newer call that replaces mediaPlayer before the intro ends also prevents the question from
     * starting.
     */
    private void playSoundThen(int introResId, final int questionResId) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = MediaPlayer.create(this, introResId);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Each finished player is released and the field cleared, so later
                // stop-and-release checks see null rather than a released player.
                mp.release();
                mediaPlayer = null;
                mediaPlayer = MediaPlayer.create(RumahTanya.this, questionResId);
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
    public void onBackPressed() {

        // The banner is torn down before navigating so it is not left attached to a screen that is
        // finishing.
        destroyIronBanner();
        super.onBackPressed();

        Intent intent = new Intent(getApplicationContext(), RumahMenu.class);
        // CLEAR_TOP brings back an existing menu screen instead of stacking a new copy on top of
        // it; NO_ANIMATION suppresses the transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        startActivity(intent);

    }


    @Override
    public void onClick(View v)

    {
        destroyIronBanner();

        new ButtonAnimator().settleView(v);

        // Both branches finish the screen, so every view routed here, which onCreate only does for
        // the lang button, closes this screen.
        if (v.getId() == R.id.btnlang) {
            super.finish();
        }
        else {
            super.finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ennumberlearn);
        // While this screen has focus, the hardware volume keys adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        initRemoteConfig();
        fetchRemoteConfig();
        loadBannerByConfig();
        loadInterstitial();

        ImageView nextbutton = (ImageView) findViewById(R.id.btnnext);
        ImageView testbutton = (ImageView) findViewById(R.id.btntest);
        ImageView langbutton = (ImageView) findViewById(R.id.btnlang);
        topBar = (LinearLayout) findViewById(R.id.atas);
        // The top bar and the next button are hidden because the quiz moves forward by itself
        // after a right answer.
        topBar.setVisibility(View.GONE);
        nextbutton.setVisibility(View.GONE);
        langbutton.setOnClickListener(this);
        Bitmap home1 = BitmapFactory.decodeResource(getResources(),R.drawable.home1);
        Bitmap home2 = BitmapFactory.decodeResource(getResources(),R.drawable.home2);
        Bitmap home3= BitmapFactory.decodeResource(getResources(),R.drawable.home3);
        Bitmap home4= BitmapFactory.decodeResource(getResources(),R.drawable.home4);
        Bitmap home5= BitmapFactory.decodeResource(getResources(),R.drawable.home5);
        Bitmap home6= BitmapFactory.decodeResource(getResources(),R.drawable.home6);
        Bitmap home7= BitmapFactory.decodeResource(getResources(),R.drawable.home7);
        Bitmap home8= BitmapFactory.decodeResource(getResources(),R.drawable.home8);
        Bitmap home9= BitmapFactory.decodeResource(getResources(),R.drawable.home9);
        Bitmap home10= BitmapFactory.decodeResource(getResources(),R.drawable.home10);
        Bitmap home11= BitmapFactory.decodeResource(getResources(),R.drawable.home11);
        Bitmap home12= BitmapFactory.decodeResource(getResources(),R.drawable.home12);
        //load image and text to array grid


        items.add(new GridItem(home1,"BANTAL"));
        items.add(new GridItem(home2,"TEMPAT TIDUR"));
        items.add(new GridItem(home3,"KIPAS ANGIN"));
        items.add(new GridItem(home4,"KURSI"));
        items.add(new GridItem(home5,"MEJA"));
        items.add(new GridItem(home6,"LEMARI"));
        items.add(new GridItem(home7,"SOFA"));
        items.add(new GridItem(home8,"LAMPU"));
        items.add(new GridItem(home9,"SELIMUT"));
        items.add(new GridItem(home10,"TEMPAT SAMPAH"));
        items.add(new GridItem(home11,"SETRIKA"));
        items.add(new GridItem(home12,"CERMIN"));


        // creating array adapter to set data in grid view
        gridView = (GridView) findViewById(R.id.gridView);
        adapter = new GridAdapter(this,R.layout.ennumberlearngrid,items);
        gridView.setAdapter(adapter);

        // Each tap first goes through the interstitial check and a pulse animation on the tapped
        // cell, then maps position p to question number p+1.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int
                    position, long id) {
                maybeShowInterstitialEvery4();
                new ButtonAnimator().pulseView(view);
                if (position == 0) {
                    playFeedback(1,R.raw.rumah_1);
                }
                if (position == 1) {
                    playFeedback(2,R.raw.rumah_2);
                }
                if (position == 2) {
                    playFeedback(3,R.raw.rumah_3);
                }
                if (position == 3) {
                    playFeedback(4,R.raw.rumah_4);
                }
                if (position == 4) {
                    playFeedback(5,R.raw.rumah_5);
                }
                if (position == 5) {
                    playFeedback(6,R.raw.rumah_6);
                }
                if (position == 6) {
                    playFeedback(7,R.raw.rumah_7);
                }
                if (position == 7) {
                    playFeedback(8,R.raw.rumah_8);
                }
                if (position == 8) {
                    playFeedback(9,R.raw.rumah_9);
                }
                if (position == 9) {
                    playFeedback(10,R.raw.rumah_10);
                }
                if (position == 10) {
                    playFeedback(11,R.raw.rumah_11);
                }
                if (position == 11) {
                    playFeedback(12,R.raw.rumah_12);
                }
            }
        });
        // Set before the delayed pick, because every question playback starts with this clip.
        introResId = R.raw.yangmana;
        // The one-second delay lets the layout and ad loading start before the first question
        // plays; onDestroy clears this handler so the pick cannot fire after the screen is gone.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                pickNextQuestion(1);
            }
        }, 1000);
    }


    /**
     * Static, so they keep their values across visits to this screen. previousIndex starts at 1,
     * so the first question of a fresh process is never number 1.
     */
    static int  currentIndex = 1;
    static int previousIndex = 1; // always keep one cycle behind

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
        // Drops the pending first-question post if the screen is closed within the first second.
        handler.removeCallbacksAndMessages(null);
        // Stops any clip still playing so that it does not keep sounding after the screen is gone.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

}
