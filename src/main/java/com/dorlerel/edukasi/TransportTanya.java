/*
 * Runs a listening quiz over twelve vehicles on the naming screen's layout. One second after
 * onCreate, nextQuestion draws an index from 1 to 12 that differs from lastIndex and stores that
 * vehicle's clip in answerRes. It then plays the prompt in questionRes followed by that name.
 * trigger maps each button to an index and calls onAnswer: a match plays the correct sound and
 * then draws the next question, while a miss plays the wrong sound and then repeats the prompt and
 * name. The quiz state sits in static fields shared by every instance.
 */
package com.dorlerel.edukasi;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import java.util.Random;

import app.ads.AdActivity;
import app.ads.ButtonAnimator;

public class TransportTanya extends AdActivity {


    MediaPlayer player;
    Handler handler;
    /**
     * Index of the vehicle being asked, from 1 to 12. The numbers that trigger passes and the
     * cases in nextQuestion's switch must use the same numbering, which differs from the button
     * order (4 is t_kereta, 5 is t_truck).
     */
    static int currentIndex = 1;
    /**
     * Index of the last correctly answered vehicle. Because it starts at 1, the first question is
     * never index 1, and a wrong answer leaves it unchanged.
     */
    static int lastIndex = 1;
    static int answerRes;

    /**
     * Prompt clip played before each vehicle name; it is assigned only in onCreate.
     */
    static int questionRes;
    /**
     * Compares the tapped button's index with currentIndex. Example: with currentIndex 4, the
     * t_kereta button (index 4) takes the correct branch, while t_truck (5) takes the wrong
     * branch, which replays the prompt and the same answerRes.
     */
    private void onAnswer(int jawabanDipilih, int jawabanDiucapkan) {
        if (jawabanDipilih == currentIndex) {
            if (player != null && player.isPlaying()) {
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
                    TransportTanya.this.player = null;

                    // The next question is drawn only after the correct sound has finished
                    // playing.
                    nextQuestion(2);
                }
            });
            // Set immediately, before the completion callback runs nextQuestion, so the retry loop
            // there excludes the vehicle just answered.
            lastIndex = currentIndex;

        } else {
            if (player != null && player.isPlaying()) {
                player.stop();
                player.reset();
                player.release();
                player = null;
            }
            player = MediaPlayer.create(this, R.raw.jawab_salah1);
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    TransportTanya.this.player = null;
                    // Reads the static fields when the wrong sound ends, so the same prompt and
                    // vehicle name are repeated.
                    playWithFeedback(questionRes, answerRes);
                }
            });

        }
    }

    private void nextQuestion(int mode) {
        // pilih soal baru


        do {
            // Draws until the index differs from lastIndex. With 12 values and one excluded, each
            // draw succeeds with probability 11/12.
            Random rnd = new Random();
            currentIndex = randomInRange(1, 12, rnd);
            if (currentIndex != lastIndex) break; // pastikan beda

        } while (true);

        // Maps each index to its name clip. This order must agree with the indices that trigger
        // passes to onAnswer.
        switch (currentIndex) {
            case 1: answerRes = R.raw.t_mobil; break;
            case 2: answerRes = R.raw.t_motor; break;
            case 3: answerRes = R.raw.t_bus; break;
            case 4: answerRes = R.raw.t_kereta; break;
            case 5: answerRes = R.raw.t_truck; break;
            case 6: answerRes = R.raw.t_ambulance; break;
            case 7: answerRes = R.raw.t_pesawat; break;
            case 8: answerRes = R.raw.t_helikopter; break;
            case 9: answerRes = R.raw.t_kapal; break;
            case 10: answerRes = R.raw.t_sepeda; break;
            case 11: answerRes = R.raw.t_becak; break;
            case 12: answerRes = R.raw.t_delman; break;
        }


        // mainkan soal
        playQuestion();
    }
    private void playQuestion() {
        // memutar suara soal, lalu nama benda yang dicari
        playWithFeedback(questionRes, answerRes); // questionRes dari awal game, answerRes nama benda
    }
    /**
     * Returns a pseudo-random number between min and max, inclusive.
     *
     * @param min Minimum value
     * @param max Maximum value.  Must not be less than min.
     * @return Integer between min and max, inclusive.
     */
    private static int randomInRange(int min, int max, Random rnd) {
        if (min > max) {
            throw new IllegalArgumentException("Start cannot exceed End.");
        }
        // get the range, casting to long to avoid overflow problem
        long range = (long) max - (long) min + 1;
        // compute a fraction of the range, 0 <= frac < range
        long fraction = (long) (range * rnd.nextDouble());
        // Example: min 1 and max 12 give range 12. nextDouble 0.5 gives fraction 6 and result 7,
        // and any value in [0,1) yields a result from 1 to 12.
        return (int) (fraction + min);
    }

    /**
     * Plays two clips in sequence: feedbackRes first, then answerRes from the first clip's
     * completion listener. The answerRes parameter shadows the static field, so the second clip is
     * the value passed in, not whatever the field holds when the first clip ends.
     */
    private void playWithFeedback(int feedbackRes, int answerRes) {
        if (player != null && player.isPlaying()) {
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
        player = MediaPlayer.create(this, feedbackRes); // suara soal atau feedback
        player.start();

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The first clip is released before the second player is created in the same
                // field, so while the name plays only it is tracked in player.
                mp.release();
                player = null;
                // Setelah soal/feedback selesai -> putar jawaban
                player = MediaPlayer.create(TransportTanya.this, answerRes);
                player.start();
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp2) {
                        mp2.release();
                        player = null;
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        destroyIronBanner();
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), MenuTransport.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.transportnama);
        initRemoteConfig();
        fetchRemoteConfig();
        loadBannerByConfig();
        loadInterstitial();
        // While this screen is shown, the hardware volume keys adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Must be set before the delayed nextQuestion runs, because playQuestion passes it as the
        // first clip.
        questionRes = R.raw.yangmana;
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                nextQuestion(1);

            }
        }, 1000);

    }

    @Override
    public void onDestroy() {
        // Removes the pending first-question callback so that nextQuestion cannot run after the
        // activity is destroyed.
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
    public void trigger(View view) {
        // Called on every tap, before the answer is checked.
        maybeShowInterstitialEvery4();
        (new ButtonAnimator()).pulseView(view);
        switch (view.getId()) {
            case R.id.t_mobil:
                onAnswer(1, R.raw.t_mobil);
                break;
            case R.id.t_motor:
                onAnswer(2, R.raw.t_motor);
                break;
            case R.id.t_bus:
                onAnswer(3, R.raw.t_bus);
                break;
            case R.id.t_truck:
                onAnswer(5, R.raw.t_truck);
                break;
            case R.id.t_ambulance:
                onAnswer(6, R.raw.t_ambulance);
                break;
            case R.id.t_kereta:
                onAnswer(4, R.raw.t_kereta);
                break;
            case R.id.t_becak:
                onAnswer(11, R.raw.t_becak);
                break;
            case R.id.t_pesawat:
                onAnswer(7, R.raw.t_pesawat);

                break;
            case R.id.t_helikopter:
                onAnswer(8, R.raw.t_helikopter);
                break;
            case R.id.t_kapal:
                onAnswer(9, R.raw.t_kapal);
                break;
            case R.id.t_delman:
                onAnswer(12, R.raw.t_delman);
                break;
            case R.id.t_sepeda:
                onAnswer(10, R.raw.t_sepeda);
                break;
            default:
                break;
        }

    }
}
