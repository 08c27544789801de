/*
 * Runs the second page of the fruit listening quiz with eleven pictures: a bell and then a spoken
 * fruit clip play, and the child taps the matching cell. onCreate fills the grid and, after one
 * second, nextQuestion picks a number from 1 to 11, maps it to a fruit clip held in the static
 * fruitSound, and plays both through playSoundThenFruit. Each tap first calls
 * showInterstitialEvery4 and then checkAnswer, which plays praise and moves on, or plays an error
 * clip and repeats the question. The static question fields belong to this class alone, separate
 * from those of FruitTest.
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

public class FruitTest2 extends AdsActivity3 implements View.OnClickListener {
    GridAdapter adapter;
    /**
     * Static, so it survives recreation of the activity; it holds a number from 1 to 11 and is
     * compared with the 1-based cell number.
     */
    static int currentQuestion = 1;
    /**
     * The last correctly answered question; since it starts at 1, the first question after the
     * class loads is never 1.
     */
    static int previousQuestion = 1;
    /**
     * Raw resource ids of the question cue and of the current fruit clip; the wrong-answer path
     * reads both to replay the question.
     */
    static int bellSound;
    static int fruitSound;
    GridView gridView;
    ArrayList<GridItem> fruitItems = new ArrayList<>();
    /**
     * Set to null whenever a finished clip is released.
     */
    MediaPlayer mediaPlayer;
    Handler handler;

    /**
     * Plays bellSound and then fruitSound on two MediaPlayers created in turn; the parameters
     * shadow the static fields, so the caller picks the ids. A clip still playing is stopped and
     * released first so the cue does not overlap it.
     */
    private void playSoundThenFruit(int bellSound, final int fruitSound) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = MediaPlayer.create(this, bellSound);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The bell player is released before the fruit player replaces it in the field.
                mp.release();
                mediaPlayer = null;
                // FruitTest2.this supplies the Context, since this inside the listener is the
                // listener itself.
                mediaPlayer = MediaPlayer.create(FruitTest2.this, fruitSound);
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
     * Praise clips; nextInt(5) yields an index from 0 to 4 into this array.
     */
    private int[] correctSounds = {R.raw.correct, R.raw.correct1, R.raw.correct2, R.raw.correct3, R.raw.correct4
    };

    /**
     * selected is the 1-based grid number of the tapped cell and is compared with
     * currentQuestion.
     */
    private void checkAnswer(int selected, int fruitSound) {
        // Both numbers are 1-based; for example, tapping the fifth cell (position 4) passes 5,
        // which matches only when question 5 was asked.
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
            // Runs before the praise clip ends, so nextQuestion, called later from the listener,
            // avoids the question just answered.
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
                    playSoundThenFruit(FruitTest2.bellSound, FruitTest2.fruitSound); // Replay the question after "Oops"
                }
            });
        }
    }

    /**
     * Draws a question number from 1 to 11 other than previousQuestion, looks up its clip and
     * plays the bell and then the clip. Each draw succeeds with a chance of 10 in 11.
     */
    private void nextQuestion(int nextMode) {
        // Randomly select a new question
        Random random = new Random();
        while (true) {
            // Only 11 fruits are shown on this page
            currentQuestion = randomInRange(1, 11, random); // Randomly select a question
            if (currentQuestion != previousQuestion) { // Ensure it's not the same as the previous question
                break;
            }
            random = new Random();
        }
        // Question numbers are consecutive, but the clip ids are not: question 5 plays fruit_20
        // and question 11 plays fruit_27, matching the pictures decoded in onCreate. Every value
        // from 1 to 11 has a case, so fruitSound is always set.
        switch (currentQuestion) {
            case 1:
                fruitSound = R.raw.fruit_13;
                break;
            case 2:
                fruitSound = R.raw.fruit_14;
                break;
            case 3:
                fruitSound = R.raw.fruit_15;
                break;
            case 4:
                fruitSound = R.raw.fruit_16;
                break;
            case 5:
                fruitSound = R.raw.fruit_20;
                break;
            case 6:
                fruitSound = R.raw.fruit_21;
                break;
            case 7:
                fruitSound = R.raw.fruit_22;
                break;
            case 8:
                fruitSound = R.raw.fruit_23;
                break;
            case 9:
                fruitSound = R.raw.fruit_24;
                break;
            case 10:
                fruitSound = R.raw.fruit_25;
                break;
            case 11:
                fruitSound = R.raw.fruit_27;
                break;
        }
        playQuestionSound(); // Play the question sound
    }

    private void playQuestionSound() {
        // Replays the question stored in the static fields by nextQuestion.
        playSoundThenFruit(bellSound, fruitSound);
    }

    /**
     * Returns an int from start to end inclusive. For start 1 and end 11 the range is 11: a
     * nextDouble of 0.5 gives 5.5 + 1, truncated to 6, and 0.999 gives 10.989 + 1, truncated to
     * 11. The long arithmetic prevents overflow of end - start + 1.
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
        // The banner is destroyed before the activity finishes.
        destroyIronSourceBanner();
        super.onBackPressed();
        // Goes back to the first quiz page; if FruitTest is already in the task, CLEAR_TOP closes
        // the activities above it, and NO_ANIMATION suppresses the transition.
        Intent intent = new Intent(getApplicationContext(), FruitTest.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Unlike FruitTest, this page also destroys the banner on every button click, before
        // navigating.
        destroyIronSourceBanner();
        new ButtonAnimator().settleView(v);
        int id = v.getId();
        // Only btnprev and btnlang get this listener, so any id other than btnlang is the previous
        // button and opens FruitTest, while btnlang opens EnMainMenu. This activity is not
        // finished on either path.
        if (id != R.id.btnlang) {
            Intent intent = new Intent(this, FruitTest.class);
            startActivity(intent);
            return;
        }
        Intent intent = new Intent(this, EnMainMenu.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ennumbertest2);
        // While this screen is in front, the hardware volume keys adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // These AdsActivity3 calls run in this order, before any view is wired.
        initRemoteConfig();
        fetchRemoteConfig();
        showBannerByConfig();
        loadInterstitialByConfig();

        // The lookups come after setContentView has inflated ennumbertest2.
        ImageView btnprv = findViewById(R.id.btnprev);
        ImageView btntest = findViewById(R.id.btntest);
        ImageView btnlang = findViewById(R.id.btnlang);
        btnprv.setOnClickListener(this);
        btnlang.setOnClickListener(this);
        // Convert drawable resources to bitmaps
        Bitmap fruit13 = BitmapFactory.decodeResource(getResources(), R.drawable.fruit13);
        Bitmap fruit14 = BitmapFactory.decodeResource(getResources(), R.drawable.fruit14);
        Bitmap fruit15 = BitmapFactory.decodeResource(getResources(), R.drawable.fruit15);
        Bitmap fruit16 = BitmapFactory.decodeResource(getResources(), R.drawable.fruit16);
        Bitmap fruit20 = BitmapFactory.decodeResource(getResources(), R.drawable.fruit20);
        Bitmap fruit21 = BitmapFactory.decodeResource(getResources(), R.drawable.fruit21);
        Bitmap fruit22 = BitmapFactory.decodeResource(getResources(), R.drawable.fruit22);
        Bitmap fruit23 = BitmapFactory.decodeResource(getResources(), R.drawable.fruit23);
        Bitmap fruit24 = BitmapFactory.decodeResource(getResources(), R.drawable.fruit24);
        Bitmap fruit25 = BitmapFactory.decodeResource(getResources(), R.drawable.fruit25);
        Bitmap fruit27 = BitmapFactory.decodeResource(getResources(), R.drawable.fruit27);

        // Add fruit names and images to the list
        fruitItems.add(new GridItem(fruit13, "STRAWBERRY"));
        fruitItems.add(new GridItem(fruit14, "BLUEBERRY"));
        fruitItems.add(new GridItem(fruit15, "BLACKBERRY"));
        fruitItems.add(new GridItem(fruit16, "CRANBERRY"));
        fruitItems.add(new GridItem(fruit20, "GUAVA"));
        fruitItems.add(new GridItem(fruit21, "PAPAYA"));
        fruitItems.add(new GridItem(fruit22, "SOURSOP"));
        fruitItems.add(new GridItem(fruit23, "STARFRUIT"));
        fruitItems.add(new GridItem(fruit24, "WATERMELON"));
        fruitItems.add(new GridItem(fruit25, "KIWI"));
        fruitItems.add(new GridItem(fruit27, "MELON"));
        // Initialize GridView
        gridView = findViewById(R.id.gridView);
        adapter = new GridAdapter(this, R.layout.ennumberlearngridquest, fruitItems);
        gridView.setAdapter(adapter);

        // Add click listener to GridView items
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Runs on every tap, right or wrong, before the answer is checked.
                showInterstitialEvery4();
                new ButtonAnimator().pulseView(view);
                // Maps positions 0 to 10 onto answers 1 to 11; any other position does nothing.
                if (position == 0) {
                    checkAnswer(1, R.raw.fruit_13); // Check if Strawberry is correct
                } else if (position == 1) {
                    checkAnswer(2, R.raw.fruit_14); // Check if Blueberry is correct
                } else if (position == 2) {
                    checkAnswer(3, R.raw.fruit_15); // Check if Blackberry is correct
                } else if (position == 3) {
                    checkAnswer(4, R.raw.fruit_16);
                } else if (position == 4) {
                    checkAnswer(5, R.raw.fruit_20);
                } else if (position == 5) {
                    checkAnswer(6, R.raw.fruit_21);
                } else if (position == 6) {
                    checkAnswer(7, R.raw.fruit_22);
                } else if (position == 7) {
                    checkAnswer(8, R.raw.fruit_23);
                } else if (position == 8) {
                    checkAnswer(9, R.raw.fruit_24);
                } else if (position == 9) {
                    checkAnswer(10, R.raw.fruit_25);
                } else if (position == 10) {
                    checkAnswer(11, R.raw.fruit_27);
                }
            }
        });
        // Initialize the first question with the bell sound
        bellSound = R.raw.bell;
        handler = new Handler();
        // The first question waits 1000 ms; onDestroy removes this runnable if the activity ends
        // sooner.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                nextQuestion(1);
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        // Clears the pending first question, so no clip starts after the activity is destroyed.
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
        // Only forwards to the superclass; mediaPlayer is not paused here.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Adds nothing beyond the superclass call.
        super.onStart();
    }
}
