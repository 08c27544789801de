/*
 * Runs a listening quiz over twelve fruit pictures: a bell and then a spoken fruit clip play, and
 * the child taps the matching grid cell. onCreate fills the grid and, one second later,
 * nextQuestion picks a random question number from 1 to 12, stores its clip in the static
 * fruitSound and plays both sounds through playSoundThenFruit. A tap goes to checkAnswer, which
 * either plays a random praise clip and then asks a new question, or plays an error clip and then
 * repeats the current one. One mediaPlayer field holds the clip being played, and every completion
 * listener releases its player and clears that field.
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

public class FruitTest extends AdsActivity3 implements View.OnClickListener {
    GridAdapter adapter;
    /**
     * Static, so the value survives the activity being recreated and is shared by every FruitTest
     * instance; it holds a number from 1 to 12 and is compared with the 1-based cell number in
     * checkAnswer.
     */
    static int currentQuestion = 1;
    /**
     * The question answered correctly most recently; nextQuestion rerolls until it gets a
     * different number. Because it starts at 1, the first question after the class loads is never
     * 1.
     */
    static int previousQuestion = 1;
    /**
     * Raw resource ids of the cue played before every question and of the current question's clip;
     * nextQuestion sets fruitSound, and the wrong-answer path reads both to replay the question.
     */
    static int bellSound;
    static int fruitSound;
    GridView gridView;
    ArrayList<GridItem> fruitItems = new ArrayList<>();
    /**
     * Set to null whenever a finished clip is released, so a null check tells whether a player is
     * held.
     */
    MediaPlayer mediaPlayer;
    /**
     * Posts the delayed first question; onDestroy empties its queue.
     */
    Handler handler;

    /**
     * Plays bellSound and, when it ends, fruitSound, using two MediaPlayers created one after the
     * other. The parameters shadow the static fields of the same names, so the caller decides
     * which ids are used. A clip that is still playing is stopped and released first so the new
     * cue does not play over it.
     */
    private void playSoundThenFruit(int bellSound, final int fruitSound) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // create returns a prepared player, so start can follow at once.
        mediaPlayer = MediaPlayer.create(this, bellSound);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The finished bell player is released before the fruit player takes its place in
                // the field.
                mp.release();
                mediaPlayer = null;
                // FruitTest.this is needed because a plain this here would be the listener, not a
                // Context.
                mediaPlayer = MediaPlayer.create(FruitTest.this, fruitSound);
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

    /**
     * Praise clips; checkAnswer picks one with nextInt(5), which yields an index from 0 to 4.
     */
    private int[] correctSounds = {R.raw.correct, R.raw.correct1, R.raw.correct2, R.raw.correct3, R.raw.correct4
    };

    /**
     * selected is the 1-based grid number of the tapped cell and is compared with
     * currentQuestion.
     */
    private void checkAnswer(int selected, int fruitSound) {
        // Both numbers are 1-based. For example, tapping the fourth cell (position 3) passes 4,
        // which matches only when question 4 was asked.
        if (selected == currentQuestion) {
            // Stop any previously playing sound
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null; // Clear the reference to avoid further usage
            }
            // Select a random sound from the correctSounds array
            Random random = new Random();
            int randomIndex = random.nextInt(correctSounds.length); // Get a random index
            int selectedCorrectSound = correctSounds[randomIndex]; // Get the random sound resource ID
            // Start the selected correct sound
            mediaPlayer = MediaPlayer.create(this, selectedCorrectSound);
            mediaPlayer.start();
            // Set a listener to move to the next question after the correct sound finishes
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    mediaPlayer = null; // Clear the reference
                    nextQuestion(2); // Call for the next question
                }
            });
            // Runs at once, before the praise clip ends, so when nextQuestion later runs from the
            // listener, the question just answered is the one it must avoid.
            previousQuestion = currentQuestion; // Update the previous question reference
        } else {
            // If not correct, stop any currently playing sound and play the error sound
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // Play the incorrect sound
            mediaPlayer = MediaPlayer.create(this, R.raw.oops);
            mediaPlayer.start();
            // Set listener to replay the question after the incorrect sound finishes
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release(); // Release MediaPlayer after it finishes
                    mediaPlayer = null; // Clear the reference
                    playSoundThenFruit(FruitTest.bellSound, FruitTest.fruitSound); // Replay the question after "Oops"
                }
            });
        }
    }

    /**
     * Picks a question number from 1 to 12 that differs from previousQuestion, maps it to its clip
     * and plays the bell and then the clip. With twelve numbers and one excluded, each pass of the
     * loop succeeds with a chance of 11 in 12.
     */
    private void nextQuestion(int nextMode) {
        // Randomly select a new question
        Random random = new Random();
        while (true) {
            currentQuestion = randomInRange(1, 12, random); // Randomly select a question
            if (currentQuestion != previousQuestion) { // Ensure it's not the same as the previous question
                break;
            }
            random = new Random();
        }
        // Every value randomInRange can return here has a case, so fruitSound is always set; for
        // example, 7 selects fruit_7, the clip for the seventh grid cell.
        switch (currentQuestion) {
            case 1:
                fruitSound = R.raw.fruit_1;
                break;
            case 2:
                fruitSound = R.raw.fruit_2;
                break;
            case 3:
                fruitSound = R.raw.fruit_3;
                break;
            case 4:
                fruitSound = R.raw.fruit_4;
                break;
            case 5:
                fruitSound = R.raw.fruit_5;
                break;
            case 6:
                fruitSound = R.raw.fruit_6;
                break;
            case 7:
                fruitSound = R.raw.fruit_7;
                break;
            case 8:
                fruitSound = R.raw.fruit_8;
                break;
            case 9:
                fruitSound = R.raw.fruit_9;
                break;
            case 10:
                fruitSound = R.raw.fruit_10;
                break;
            case 11:
                fruitSound = R.raw.fruit_11;
                break;
            case 12:
                fruitSound = R.raw.fruit_12;
                break;
        }
        playQuestionSound(); // Play the question sound
    }

    private void playQuestionSound() {
        // Reads the static fields, so it replays whatever question nextQuestion stored last.
        playSoundThenFruit(bellSound, fruitSound);
    }

    /**
     * Returns an int from start to end inclusive by scaling nextDouble, which lies in [0, 1). For
     * start 1 and end 12 the range is 12: 0.5 gives 6 + 1 = 7, and 0.999 gives 11.988 + 1,
     * truncated to 12. The long arithmetic keeps end - start + 1 from overflowing when the bounds
     * are far apart.
     */
    private static int randomInRange(int start, int end, Random random) {
        if (start > end) {
            throw new IllegalArgumentException("Start cannot exceed End.");
        }
        long range = (long) end - (long) start + 1;
        return (int) (range * random.nextDouble() + start);
    }

    @Override
    public void onBackPressed() {
        // The banner is torn down before the activity finishes.
        destroyIronSourceBanner();
        super.onBackPressed();
        // If FruitMenu is already in the task, CLEAR_TOP brings it back by closing the activities
        // above it; NO_ANIMATION suppresses the transition.
        Intent intent = new Intent(getApplicationContext(), FruitMenu.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only btnnxt and btnlang get this listener in onCreate, so any id other than btnlang is
        // the next button and opens FruitTest2, while btnlang opens EnMainMenu. Neither path
        // finishes this activity.
        new ButtonAnimator().settleView(v);
        int id = v.getId();
        if (id != R.id.btnlang) {
            Intent intent = new Intent(this, FruitTest2.class);
            startActivity(intent);
            return;
        }
        Intent intent = new Intent(this, EnMainMenu.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);
        setContentView(R.layout.ennumbertest);
        // While this screen is in front, the hardware volume keys adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // These AdsActivity3 calls run in this order, before any view is wired.
        initRemoteConfig();
        fetchRemoteConfig();
        showBannerByConfig();
        loadInterstitialByConfig();

        // Views are looked up only after setContentView has inflated the layout.
        ImageView btnnxt = findViewById(R.id.btnnext);
        ImageView btntest = findViewById(R.id.btntest);
        ImageView btnlang = findViewById(R.id.btnlang);
        btnnxt.setOnClickListener(this);
        btnlang.setOnClickListener(this);
        // Convert drawable resources to bitmaps
        Bitmap fruit1 = BitmapFactory.decodeResource(getResources(), R.drawable.fruit1);
        Bitmap fruit2 = BitmapFactory.decodeResource(getResources(), R.drawable.fruit2);
        Bitmap fruit3 = BitmapFactory.decodeResource(getResources(), R.drawable.fruit3);
        Bitmap fruit4 = BitmapFactory.decodeResource(getResources(), R.drawable.fruit4);
        Bitmap fruit5 = BitmapFactory.decodeResource(getResources(), R.drawable.fruit5);
        Bitmap fruit6 = BitmapFactory.decodeResource(getResources(), R.drawable.fruit6);
        Bitmap fruit7 = BitmapFactory.decodeResource(getResources(), R.drawable.fruit7);
        Bitmap fruit8 = BitmapFactory.decodeResource(getResources(), R.drawable.fruit8);
        Bitmap fruit9 = BitmapFactory.decodeResource(getResources(), R.drawable.fruit9);
        Bitmap fruit10 = BitmapFactory.decodeResource(getResources(), R.drawable.fruit10);
        Bitmap fruit11 = BitmapFactory.decodeResource(getResources(), R.drawable.fruit11);
        Bitmap fruit12 = BitmapFactory.decodeResource(getResources(), R.drawable.fruit12);

        // Add fruit names and images to the list
        fruitItems.add(new GridItem(fruit1, "APPLE"));
        fruitItems.add(new GridItem(fruit2, "BANANA"));
        fruitItems.add(new GridItem(fruit3, "ORANGE"));
        fruitItems.add(new GridItem(fruit4, "LEMON"));
        fruitItems.add(new GridItem(fruit5, "PEAR"));
        fruitItems.add(new GridItem(fruit6, "GRAPE"));
        fruitItems.add(new GridItem(fruit7, "AVOCADO"));
        fruitItems.add(new GridItem(fruit8, "CHERRY"));
        fruitItems.add(new GridItem(fruit9, "COCONUT"));
        fruitItems.add(new GridItem(fruit10, "MANGO"));
        fruitItems.add(new GridItem(fruit11, "PEACH"));
        fruitItems.add(new GridItem(fruit12, "PINEAPPLE"));
        // Initialize GridView
        gridView = findViewById(R.id.gridView);
        adapter = new GridAdapter(this, R.layout.ennumberlearngridquest, fruitItems);
        gridView.setAdapter(adapter);
        // Add click listener to GridView items
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                new ButtonAnimator().pulseView(view);
                // Maps positions 0 to 11 onto answers 1 to 12; any other position does nothing.
                if (position == 0) {
                    checkAnswer(1, R.raw.fruit_1); // Check if Apple is correct
                } else if (position == 1) {
                    checkAnswer(2, R.raw.fruit_2); // Check if Banana is correct
                } else if (position == 2) {
                    checkAnswer(3, R.raw.fruit_3); // Check if Orange is correct
                } else if (position == 3) {
                    checkAnswer(4, R.raw.fruit_4);
                } else if (position == 4) {
                    checkAnswer(5, R.raw.fruit_5);
                } else if (position == 5) {
                    checkAnswer(6, R.raw.fruit_6);
                } else if (position == 6) {
                    checkAnswer(7, R.raw.fruit_7);
                } else if (position == 7) {
                    checkAnswer(8, R.raw.fruit_8);
                } else if (position == 8) {
                    checkAnswer(9, R.raw.fruit_9);
                } else if (position == 9) {
                    checkAnswer(10, R.raw.fruit_10);
                } else if (position == 10) {
                    checkAnswer(11, R.raw.fruit_11);
                } else if (position == 11) {
                    checkAnswer(12, R.raw.fruit_12);
                }
            }
        });
        // Initialize the first question with the bell sound
        bellSound = R.raw.bell;
        handler = new Handler();
        // The first question waits 1000 ms after onCreate; onDestroy removes this runnable if the
        // activity goes away first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                nextQuestion(1);
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        // Drops the pending first-question runnable, so nextQuestion does not run after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        // Only a player that is still playing is stopped and released here.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // Stop and release the MediaPlayer
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Only forwards to the superclass; mediaPlayer is left as it is while the screen is
        // paused.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
