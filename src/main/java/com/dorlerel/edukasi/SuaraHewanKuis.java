/*
 * Runs a sound quiz in which the player hears an animal and picks its picture from four image
 * buttons. loadQuestion takes a question from QuestionPicker over SoundCatalog.sounds and puts the
 * first item on a random button. It then places the other three items on distinct remaining
 * buttons and plays the first item's sound. Clicking a choice passes that button to
 * AnimalSoundButtonListener, which reports back through onAnswer. onAnswer scores the answer, and
 * a Handler post and then two animation listeners lead to the next loadQuestion. The options stay
 * disabled from the moment an answer is made until loadQuestion enables them again, and on the
 * last question the result path runs instead.
 */
package com.dorlerel.edukasi;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdsActivity2;
import w3.AnswerListener;
import app.quiz.AnimalSoundButtonListener;
import app.quiz.ItemSelection;
import app.quiz.QuestionPicker;
import app.quiz.QuizUtils;
import app.quiz.SoundCatalog;

public class SuaraHewanKuis extends AdsActivity2 implements View.OnClickListener, AnswerListener {

    SoundCatalog questionBank = new SoundCatalog();
    /**
     * Starts at 1 and rises after each non-final answer; onAnswer compares it with totalQuestions
     * to spot the last question.
     */
    private int questionNumber = 1;
    private int correctCount = 0;
    public static int totalQuestions;
    QuestionPicker questionGenerator;
    private ItemSelection currentQuestion;
    public LinearLayout answerLayout, textLayout, questionLayout;
    private LinearLayout subjectLayout;
    private ImageButton questionImage, soundButton, answerImage;
    private ImageButton optionButton1, optionButton2, optionButton3, optionButton4;
    Animation zoomAnimation, shakeAnimation;
    MediaPlayer mediaPlayer;
    private Handler handler = new Handler();
    Runnable nextQuestionRunnable;
    private TextView questionText, scoreText;

    private int[] correctSounds = {R.raw.correct, R.raw.correct1, R.raw.correct2, R.raw.correct3, R.raw.correct4};
    int soundIndex = 0;

    /**
     * Each call builds a new player for the first item's sound. The player releases itself on
     * completion, but the field is not cleared here.
     */
    private void playQuestionSound() {
        mediaPlayer = MediaPlayer.create(SuaraHewanKuis.this,
                currentQuestion.getFirstItem().getSound());
        mediaPlayer.start();
        mediaPlayer
                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
    }

    /**
     * Called as soon as any choice is made, so a second tap cannot be counted while the answer
     * animates.
     */
    private void disableOptions() {
        optionButton1.setClickable(false);
        optionButton2.setClickable(false);
        optionButton3.setClickable(false);
        optionButton4.setClickable(false);
    }

    private void enableOptions() {
        optionButton1.setClickable(true);
        optionButton2.setClickable(true);
        optionButton3.setClickable(true);
        optionButton4.setClickable(true);
    }

    /**
     * Used only after a correct answer. It hides the sound panel and thumbnail, then zooms in the
     * answer picture and name while the sound plays again.
     */
    public void revealQuestion() {
        playQuestionSound();
        zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        subjectLayout.setVisibility(View.GONE);
        questionImage.setVisibility(View.GONE);

        answerLayout.setVisibility(View.VISIBLE);
        textLayout.setVisibility(View.VISIBLE);

        answerImage.startAnimation(zoomAnimation);
        questionText.startAnimation(zoomAnimation);
    }


    /**
     * Draws from randomInt(0, 3) until it gets a value that is neither exclude nor already used,
     * then records it. For example, with exclude 2 and used [0], draws of 0 or 2 are retried. The
     * loop ends only once such a value remains, so each list takes as many calls as there are free
     * buttons.
     */
    public int pickUnusedIndex(List<Integer> usedIndices, int exclude) {
        int index;
        do {
            index = new QuestionPicker().randomInt(0, 3);
        } while (index == exclude || containsIndex(usedIndices, index));
        usedIndices.add(index);
        Log.i("return", "" + index);
        return index;
    }

    /**
     * Choices are unlocked first. The answer parts are hidden after the buttons are filled, so a
     * new question shows only the sound panel and the options.
     */
    public void loadQuestion() {
        enableOptions();
        soundButton.setClickable(true);

        List<Integer> usedIndices = new ArrayList<Integer>();
        currentQuestion = questionGenerator.createQuestion(SoundCatalog.sounds);

        ImageButton[] optionButtons = {optionButton1, optionButton2, optionButton3, optionButton4};
        // The result is used as an index into the four-button array, so it must fall between 0 and
        // 3.
        int correctAnswerIndex = questionGenerator.randomInt(0, 3);

        Log.i("answertag", "" + correctAnswerIndex);
        optionButtons[correctAnswerIndex].setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));
        // The correct button is tagged with the first item's number.
        optionButtons[correctAnswerIndex].setTag(currentQuestion.getFirstItem().getNumber());

        questionText.setText("" + currentQuestion.getFirstItem().getName());
        questionImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getThumbnail()));
        answerImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));

        // All three calls pass the same list and exclusion, so the distractors land on three
        // different buttons, none of them the correct one.
        optionButtons[pickUnusedIndex(usedIndices, correctAnswerIndex)].setImageDrawable(getResources().getDrawable(currentQuestion.getSecondItem().getImage()));
        optionButtons[pickUnusedIndex(usedIndices, correctAnswerIndex)].setImageDrawable(getResources().getDrawable(currentQuestion.getThirdItem().getImage()));
        optionButtons[pickUnusedIndex(usedIndices, correctAnswerIndex)].setImageDrawable(getResources().getDrawable(currentQuestion.getFourthItem().getImage()));

        soundButton.startAnimation(shakeAnimation);

        answerLayout.setVisibility(View.GONE);
        textLayout.setVisibility(View.GONE);
        questionImage.setVisibility(View.GONE);

        // The new question's sound plays straight away, so the player hears it without tapping.
        playQuestionSound();
    }

    /**
     * Replaces the field with a new player for the fixed correct clip and sets the field to null
     * when the clip ends.
     */
    public void playCorrectSound() {
        mediaPlayer = MediaPlayer.create(SuaraHewanKuis.this,
                R.raw.correct);
        mediaPlayer.start();
        mediaPlayer
                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        mediaPlayer = null;
                    }
                });
    }

    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(SuaraHewanKuis.this,
                R.raw.oops);
        mediaPlayer.start();
        mediaPlayer
                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        mediaPlayer = null;
                    }
                });
    }

    // Called with the result of the chosen answer
    @Override
    public void onAnswer(boolean isCorrect) {
        if (questionNumber < totalQuestions) {
            if (isCorrect) {
                correctCount += 1;
                playCorrectSound();
                maybeShowInterstitialEvery3();
                QuizUtils.showScore(scoreText, this, correctCount, totalQuestions);
                revealQuestion();
            } else {
                playWrongSound();
            }
            showQuestionPanel();
            questionNumber += 1;
        } else {
            if (isCorrect) correctCount += 1;
            QuizUtils.showScore(scoreText, this, correctCount, totalQuestions);
            QuizUtils.playCompletionSound(SuaraHewanKuis.this);
            showResult();
        }
        // Both branches end here, so nothing can be clicked until the next loadQuestion enables
        // the choices again.
        soundButton.setClickable(false);
        disableOptions();
    }

    @Override
    public void onBackPressed() {
        destroyIronBanner();
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), MenuSuaraHewan.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        disableOptions();
        if (view.getId() != R.id.sound) soundButton.setClickable(false);
        switch (view.getId()) {
            case R.id.sound:
                playQuestionSound();
                soundButton.startAnimation(shakeAnimation);
                enableOptions();
                break;
            case R.id.quiz_level_option_1:
                new AnimalSoundButtonListener(optionButton1, currentQuestion, this).animateAnswer();
                break;
            case R.id.quiz_level_option_2:
                new AnimalSoundButtonListener(optionButton2, currentQuestion, this).animateAnswer();
                break;
            case R.id.quiz_level_option_3:
                new AnimalSoundButtonListener(optionButton3, currentQuestion, this).animateAnswer();
                break;
            case R.id.quiz_level_option_4:
                new AnimalSoundButtonListener(optionButton4, currentQuestion, this).animateAnswer();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_activity_layout);

        initRemoteConfig();
        fetchRemoteConfig();

        showBannerAd();

        loadInterstitialAd();

        loadRewardedAd();

        subjectLayout = (LinearLayout) findViewById(R.id.subject_animate1);

        answerLayout = (LinearLayout) findViewById(R.id.subject_animate2);
        answerLayout.setVisibility(View.GONE);

        textLayout = (LinearLayout) findViewById(R.id.textcon);
        textLayout.setVisibility(View.GONE);

        questionLayout = (LinearLayout) findViewById(R.id.soal);

        scoreText = (TextView) findViewById(R.id.score);

        handler = new Handler();
        questionImage = (ImageButton) findViewById(R.id.questImg);
        answerImage = (ImageButton) findViewById(R.id.questImg1);
        soundButton = (ImageButton) findViewById(R.id.sound);
        questionText = (TextView) findViewById(R.id.quiz_question);

        optionButton1 = (ImageButton) findViewById(R.id.quiz_level_option_1);
        optionButton2 = (ImageButton) findViewById(R.id.quiz_level_option_2);
        optionButton3 = (ImageButton) findViewById(R.id.quiz_level_option_3);
        optionButton4 = (ImageButton) findViewById(R.id.quiz_level_option_4);

        // Loaded once and restarted on the sound button for each question and each replay.
        shakeAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.shake_icon);
        soundButton.startAnimation(shakeAnimation);

        optionButton1.setOnClickListener(this);
        optionButton2.setOnClickListener(this);
        optionButton3.setOnClickListener(this);
        optionButton4.setOnClickListener(this);
        soundButton.setOnClickListener(this);

        questionGenerator = new QuestionPicker();
        loadQuestion();
        Log.i("questionset", "" + SoundCatalog.sounds.size());
    }

    @Override
    protected void onDestroy() {
        // Passing null drops the pending next-question post, so animateTransition cannot run after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Both panels animate out over 500 ms after an 1800 ms start offset. When the slide-out ends,
     * the next question loads and slides in over 200 ms, and when the zoom-out ends, the question
     * panel zooms back in.
     */
    public void animateTransition() {
        Animation slideOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.right_to_left);
        subjectLayout.startAnimation(slideOut);

        slideOut.setStartOffset(1800);
        slideOut.setDuration(500);
        slideOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.left_to_right);
                anim.setDuration(200);
                loadQuestion();
                subjectLayout.startAnimation(anim);
            }
        });

        Animation zoomOutAnim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoomout);
        questionLayout.startAnimation(zoomOutAnim);

        zoomOutAnim.setStartOffset(1800);
        zoomOutAnim.setDuration(500);
        zoomOutAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoom);
                anim.setDuration(200);
                questionLayout.startAnimation(anim);
            }
        });
    }

    public void showResult() {
        showDialogAd();

    }

    /**
     * usedValue is an Integer compared with an int, so it is unboxed and the values, not the
     * references, are compared.
     */
    public boolean containsIndex(List<Integer> exclusionList, int thisValue) {
        for (Integer usedValue : exclusionList) {
            if (usedValue == thisValue) {
                return true;
            }
        }
        return false;
    }

    /**
     * The next-question transition is posted for 2000 ms later. Meanwhile the subject panel is
     * shown again with the zoomed-in thumbnail.
     */
    public void showQuestionPanel() {
        nextQuestionRunnable = new Runnable() {
            @Override
            public void run() {
                animateTransition();
            }
        };
        handler.postDelayed(nextQuestionRunnable, 2000);
        subjectLayout.setVisibility(View.VISIBLE);
        zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        questionImage.setVisibility(View.VISIBLE);
        questionImage.startAnimation(zoomAnimation);
    }
}
