/*
 * A listening game over a grid of twelve household pictures: a bell and a spoken name are played,
 * and the child taps the matching picture. onCreate builds the grid and, one second later, calls
 * chooseQuestion. chooseQuestion stores a random target in the static targetNumber and plays the
 * bell and prompt through playTwoSounds. Each tap goes to playFeedback, which compares the tapped
 * item's number with targetNumber. A right answer plays a cheer and then chooses a new question. A
 * wrong answer plays an error sound and then repeats the same prompt. All sounds share the single
 * mediaPlayer field, so each routine replaces that player before starting its own.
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

public class HomeTest extends AdActivity implements View.OnClickListener {
    /**
     * The order of this list sets the mapping the rest of the class relies on: index i holds
     * picture home(i+1), whose prompt is home_(i+1) and whose number in playFeedback is i+1.
     */
    ArrayList<GridItem> items = new ArrayList<>();
    GridAdapter adapter;
    GridView gridView;

    /**
     * One player serves the question chain, the feedback sounds and onDestroy. Each routine stops
     * and releases the previous player only if it is still playing, then overwrites the field.
     */
    MediaPlayer mediaPlayer;
    Handler handler;
    private int[] correctSounds = {R.raw.correct, R.raw.correct1,R.raw.correct2,R.raw.correct3,R.raw.correct4};


    // Cheers and asks a new question when the tapped item is the target, otherwise plays an error sound and repeats the question
    private void playFeedback(int number, int soundReference) {
        // The tapped item counts as right only when its number equals targetNumber. For example,
        // tapping grid position 4 passes 5, which matches only while the target is 5.
        if (number == targetNumber) {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }

            // nextInt(5) returns 0 to 4, so each of the five cheers is equally likely.
            int soundIndex = new Random().nextInt(correctSounds.length);
            mediaPlayer = MediaPlayer.create(this, correctSounds[soundIndex]);
            mediaPlayer.start();

            // The completion listener asks the next question only after the cheer has finished, so
            // the cheer and the bell never play over each other.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    mediaPlayer = null;
                    chooseQuestion(2);
                }

            });
            // Recording the answered target lets chooseQuestion avoid asking the same item twice
            // in a row.
            lastAnsweredNumber=targetNumber;
        } else {

            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
            mediaPlayer = MediaPlayer.create(this, R.raw.oops);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    mediaPlayer = null;
                    // targetNumber is left unchanged, so the same bell and prompt replay and the
                    // child gets another try at the same item.
                    playTwoSounds(bellSoundId,questionSoundId);

                }
            });
        }
    }

    /**
     * These fields are static, so their values outlive one instance of the screen and carry into
     * the next one in the same process.
     */
    static int targetNumber = 1;
    static int lastAnsweredNumber = 1;

    static int questionSoundId = 0;
    /**
     * This stays 0 until onCreate assigns the bell resource, which happens before the delayed
     * first question.
     */
    static int bellSoundId = 0;

    // Picks a new target item that differs from the last correctly answered one
    private void chooseQuestion(int nextMode) {
        Random random = new Random();
        // Redraws until the target differs from the last answered item. If the last answer was 7
        // and 7 is drawn, the loop draws again, so the other 11 items remain possible. Because
        // lastAnsweredNumber starts at 1, the first question in a fresh process is never item 1.
        targetNumber = randomInRange(1, 12, random);
        while (targetNumber == lastAnsweredNumber) {
            random = new Random();
            targetNumber = randomInRange(1, 12, random);
        }
        // Maps the target 1–12 to its spoken prompt. randomInRange(1, 12) returns only values from
        // 1 to 12, so the default case is not reached from here.
        switch (targetNumber) {
            case 1:
                questionSoundId = R.raw.home_1;
                break;
            case 2:
                questionSoundId = R.raw.home_2;
                break;
            case 3:
                questionSoundId = R.raw.home_3;
                break;
            case 4:
                questionSoundId = R.raw.home_4;
                break;
            case 5:
                questionSoundId = R.raw.home_5;
                break;
            case 6:
                questionSoundId = R.raw.home_6;
                break;
            case 7:
                questionSoundId = R.raw.home_7;
                break;
            case 8:
                questionSoundId = R.raw.home_8;
                break;
            case 9:
                questionSoundId = R.raw.home_9;
                break;
            case 10:
                questionSoundId = R.raw.home_10;
                break;
            case 11:
                questionSoundId = R.raw.home_11;
                break;
            case 12:
                questionSoundId = R.raw.home_12;
                break;

            default:
                break;
        }
        playQuestion();
    }

    private void playQuestion() {
        playTwoSounds(bellSoundId,questionSoundId);
    }


    /**
     * Computes range from a long so that end − start + 1 cannot overflow int. nextDouble is in [0,
     * 1), so the result runs from start to end. For 1..12, range is 12; a draw of 0.5 gives 7.0,
     * which becomes 7, and 0.999 gives 12.988, which becomes 12.
     */
    private static int randomInRange(int start, int end, Random random) {
        if (start > end)
            throw new IllegalArgumentException("Start cannot exceed End.");

        long range = end - start + 1L;
        return (int) (range * random.nextDouble() + start);
    }

    // Plays the first sound, then the second one once it has finished
    private void playTwoSounds(int resId1, final int resId2) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        mediaPlayer = MediaPlayer.create(this, resId1);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                mediaPlayer = null;
                // The second player is created only when the first completes, so the bell always
                // finishes before the prompt starts.
                mediaPlayer = MediaPlayer.create(HomeTest.this, resId2);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        // Clearing the field after the prompt lets the next routine see that no
                        // player is active.
                        mediaPlayer = null;

                    }
                });

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Removes the banner and returns to MenuHome. CLEAR_TOP clears any screens above an
        // existing MenuHome instance, and NO_ANIMATION skips the transition.
        destroyIronBanner();
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), MenuHome.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        // The banner is removed before any navigation this handler starts.
        destroyIronBanner();
        ButtonAnimator animator = new ButtonAnimator();
        animator.settleView(v);

        switch (v.getId()) {


            // Only the language button is registered with this listener in onCreate; any other view
            // registered later goes to LetterTest2.
            case R.id.btnlang:
                Intent intent = new Intent(HomeTest.this, EnMainMenu.class);
                startActivity(intent);
                finish();
                break;
            default:
                startActivity(new Intent(HomeTest.this, LetterTest2.class));
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ennumbertest);
        // Volume keys control the music stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Remote config is set up before the banner and interstitial that depend on it.
        initRemoteConfig();
        fetchRemoteConfig();
        loadBannerByConfig();
        loadInterstitial();

        ImageView btnnext = (ImageView) findViewById(R.id.btnnext);
        ImageView btntest = (ImageView) findViewById(R.id.btntest);
        ImageView btnlang = (ImageView) findViewById(R.id.btnlang);

        // The next button is hidden because this screen has no following step.
        btnnext.setVisibility(View.GONE);

        btnlang.setOnClickListener(this);

        Bitmap b1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home1);
        Bitmap b2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home2);
        Bitmap b3 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home3);
        Bitmap b4 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home4);
        Bitmap b5 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home5);
        Bitmap b6 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home6);
        Bitmap b7 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home7);
        Bitmap b8 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home8);
        Bitmap b9 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home9);
        Bitmap b10 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home10);
        Bitmap b11 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home11);
        Bitmap b12 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home12);

        items.add(new GridItem(b1, "PILLOW"));
        items.add(new GridItem(b2, "BED"));
        items.add(new GridItem(b3, "FAN"));
        items.add(new GridItem(b4, "CHAIR"));
        items.add(new GridItem(b5, "TABLE"));
        items.add(new GridItem(b6, "WARDROBE"));
        items.add(new GridItem(b7, "SOFA"));
        items.add(new GridItem(b8, "LAMP"));
        items.add(new GridItem(b9, "BLANKET"));
        items.add(new GridItem(b10, "TRASH CAN"));
        items.add(new GridItem(b11, "IRON"));
        items.add(new GridItem(b12, "MIRROR"));

        gridView = (GridView) findViewById(R.id.gridView);
        adapter = new GridAdapter(this, R.layout.ennumberlearngridquest, items);
        gridView.setAdapter(adapter);
        // Every tap first lets the ad base class decide whether an interstitial is due, then
        // pulses the tapped cell and checks the answer.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                maybeShowInterstitialEvery4();

                ButtonAnimator animator = new ButtonAnimator();
                animator.pulseView(view);

                // Each branch passes position + 1, matching the item order built above; position
                // 11 passes 12.
                if (position == 0) {
                    playFeedback(1, R.raw.home_1);
                } else if (position == 1) {
                    playFeedback(2, R.raw.home_2);
                } else if (position == 2) {
                    playFeedback(3, R.raw.home_3);
                } else if (position == 3) {
                    playFeedback(4, R.raw.home_4);
                } else if (position == 4) {
                    playFeedback(5, R.raw.home_5);
                } else if (position == 5) {
                    playFeedback(6, R.raw.home_6);
                } else if (position == 6) {
                    playFeedback(7, R.raw.home_7);
                } else if (position == 7) {
                    playFeedback(8, R.raw.home_8);
                } else if (position == 8) {
                    playFeedback(9, R.raw.home_9);
                } else if (position == 9) {
                    playFeedback(10, R.raw.home_10);
                } else if (position == 10) {
                    playFeedback(11, R.raw.home_11);
                } else if (position == 11) {
                    playFeedback(12, R.raw.home_12);
                }
            }
        });

        // This must be set before the delayed chooseQuestion runs, or playTwoSounds would receive
        // 0 as its first sound.
        bellSoundId = R.raw.bell;


        handler = new Handler();
        // The first question is posted through handler so that onDestroy can cancel it if the
        // screen closes within one second.
        handler.postDelayed(new Runnable() {
            public void run() {
                chooseQuestion(1);
            }
        }, 1000);


    }

    @Override
    public void onDestroy() {
        // Drops a pending first question so that it cannot play sound after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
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
