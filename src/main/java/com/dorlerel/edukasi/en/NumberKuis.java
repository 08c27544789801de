/*
 * Runs a multiple-choice number quiz. loadQuestion draws a question from QuestionPicker, fills
 * four image buttons and plays the spoken number. onClick hands the tapped button to
 * NumberEnAnimListener, which reports back through onAnswer. Before the last round, onAnswer
 * updates the score and calls scheduleNextQuestion, whose delayed Runnable starts
 * animateNextQuestion, and that calls loadQuestion again when its slide-out ends. An answer tap
 * disables the options until the next loadQuestion, so each round takes one answer, and the final
 * answer shows the score and the result dialog instead of another round.
 */
package com.dorlerel.edukasi.en;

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

import app.ads.AdsActivity2;

import com.dorlerel.edukasi.R;

import w3.AnswerListener;

import app.quiz.ItemSelection;
import app.quiz.NumberEnAnimListener;
import app.quiz.NumberItems;
import app.quiz.QuestionPicker;
import app.quiz.QuizUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Quiz screen. Each round plays one spoken number and shows four image options. The right image
 * goes to a random slot and the other three fill the remaining slots. The result of a tap comes
 * back through onAnswer.
 */
public class NumberKuis extends AdsActivity2 implements View.OnClickListener, AnswerListener{

    /**
     * Round limit that onAnswer compares with questionNumber to decide which answer ends the quiz;
     * being static, one value is shared by every instance.
     */
    public static int totalQuestions;
    QuestionPicker randomHelper;

    MediaPlayer mediaPlayer;
    /**
     * Replaced by each loadQuestion; onClick passes it to NumberEnAnimListener so the tap is
     * checked against the round on screen.
     */
    private ItemSelection currentQuestion;
    NumberItems questionSet = new NumberItems();
    int attempts = 0;

    private ImageButton questImage, answerImage,option1Button, option2Button, option3Button, option4Button, soundButton;
    private TextView scoreText, questionText;
    Animation shakeAnimation, zoomAnimation;

    public LinearLayout questionLayout, answerLayout, textContainer;
    private LinearLayout subjectLayout;
    private Handler handler = new Handler();

    Runnable nextRunnable;
    /**
     * questionNumber starts at 1 and is compared with totalQuestions before it is incremented.
     */
    private int score = 0, questionNumber = 1;

    private int[] sounds = {R.raw.correct, R.raw.correct1, R.raw.correct2, R.raw.correct3, R.raw.correct4};


    /**
     * The first item of the question is the correct answer, so this speaks the number the player
     * must find. It runs when a round loads, after a correct answer (through showQuestionPanels)
     * and on a sound-button tap.
     */
    private void playQuestionSound() {
        mediaPlayer = MediaPlayer.create(this, currentQuestion.getFirstItem().getSound());
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    /**
     * Clearing clickable keeps the listeners attached, so enableOptions can turn the same buttons
     * back on.
     */
    private void disableOptions() {
        option1Button.setClickable(false);
        option2Button.setClickable(false);
        option3Button.setClickable(false);
        option4Button.setClickable(false);
    }

    private void enableOptions() {
        option1Button.setClickable(true);
        option2Button.setClickable(true);
        option3Button.setClickable(true);
        option4Button.setClickable(true);
    }

    /**
     * Reveals the answer after a correct tap: the number is spoken again, the question area is
     * hidden, and the answer image and its name zoom in.
     */
    public void showQuestionPanels() {
        playQuestionSound();
        zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        subjectLayout.setVisibility(View.GONE);
        questImage.setVisibility(View.GONE);
        answerLayout.setVisibility(View.VISIBLE);
        textContainer.setVisibility(View.VISIBLE);
        answerImage.startAnimation(zoomAnimation);
        questionText.startAnimation(zoomAnimation);
    }

    /**
     * Redraws until the index is neither excludeIndex nor already in usedIndices, then records it
     * so later calls skip it. With excludeIndex 1 and usedIndices [3], draws of 1 or 3 are
     * rejected and only 0 or 2 can be returned. The loop can end only while a free slot remains.
     */
    public int pickUniqueIndex(List<Integer> usedIndices, int excludeIndex) {
        int randomIndex;
        do {
            randomIndex = new QuestionPicker().randomInt(0, 3);
        } while (randomIndex == excludeIndex || containsValue(usedIndices, randomIndex));

        usedIndices.add(randomIndex);
        Log.i("return",""+randomIndex);
        return randomIndex;
    }

    /**
     * Starts a round: options and the sound button become clickable again, and the answer views
     * are filled now but stay hidden until showQuestionPanels or scheduleNextQuestion reveal them.
     */
    public void loadQuestion() {
        enableOptions();
        soundButton.setClickable(true);
        // A new list each round, so slots taken in the previous round don't block this round's
        // draws.
        ArrayList<Integer> usedIndices = new ArrayList<>();
        currentQuestion = randomHelper.createQuestion(NumberItems.items);
        ImageButton[] options = {option1Button, option2Button, option3Button, option4Button};

        // put the correct answer on a random option
        int answerIndex = randomHelper.randomInt(0, 3);
        Log.i("answertag", "" + answerIndex);
        options[answerIndex].setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));
        options[answerIndex].setTag(currentQuestion.getFirstItem().getNumber());

        questionText.setText(""+currentQuestion.getFirstItem().getName());
        questImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getThumbnail()));
        answerImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));


        // The answer slot is placed first so each distractor pick can exclude it. The three calls
        // fill exactly the three remaining slots. For example, answerIndex 2 leaves slots 0, 1 and
        // 3 for the second, third and fourth items.
        options[pickUniqueIndex(usedIndices, answerIndex)].setImageDrawable(getResources().getDrawable(currentQuestion.getSecondItem().getImage()));
        options[pickUniqueIndex(usedIndices, answerIndex)].setImageDrawable(getResources().getDrawable(currentQuestion.getThirdItem().getImage()));
        options[pickUniqueIndex(usedIndices, answerIndex)].setImageDrawable(getResources().getDrawable(currentQuestion.getFourthItem().getImage()));
        soundButton.startAnimation(shakeAnimation);
        // Hiding these undoes the reveal that showQuestionPanels made in the previous round.
        answerLayout.setVisibility(View.GONE);
        textContainer.setVisibility(View.GONE);
        questImage.setVisibility(View.GONE);
        playQuestionSound();
    }


    /**
     * Each call overwrites mediaPlayer; the completion callback releases the finished player and
     * clears the field.
     */
    public void playCorrectSound() {
        mediaPlayer = MediaPlayer.create(this, R.raw.correct);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                mediaPlayer = null;
            }
        });
    }

    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(this, R.raw.oops);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                mediaPlayer = null;
            }
        });
    }


    @Override
    public void onAnswer(boolean isCorrect) {
        // With totalQuestions 10, answers to rounds 1 to 9 take this branch and schedule another
        // round, and the tenth answer takes the else branch. A wrong answer still advances,
        // scoring nothing.
        if (questionNumber < totalQuestions) {
            if (isCorrect) {
                score++;
                playCorrectSound();
                maybeShowInterstitialEvery3();
                QuizUtils.showScore(scoreText, this, score, totalQuestions);
                // Only a correct answer reveals the answer panels; after a wrong one the options
                // stay on screen until the next round loads.
                showQuestionPanels();

            } else {
                playWrongSound();
            }

            scheduleNextQuestion();
            questionNumber++;
        } else {
            // The last answer is scored here, but no next round is scheduled, so loadQuestion does
            // not run again and the options stay disabled.
            if (isCorrect) score++;
            QuizUtils.showScore(scoreText, this, score, totalQuestions);
            QuizUtils.playCompletionSound(this);
            showResult();

        }
        // Runs on both branches, so nothing can be tapped between an answer and the next
        // loadQuestion.
        soundButton.setClickable(false);
        disableOptions();
    }


    @Override
    public void onBackPressed() {
        destroyIronBanner();
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), MenuNumber.class);
        // FLAG_ACTIVITY_CLEAR_TOP drops activities above an existing MenuNumber in the task
        // instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Disabling first stops a quick second tap from starting another answer check for the same
        // round.
        disableOptions();
        if (view.getId() != R.id.sound) soundButton.setClickable(false);

        int viewId = view.getId();
        if (viewId == R.id.quiz_level_option_1) {
            new NumberEnAnimListener(option1Button, currentQuestion, this).checkAnswer();

        } else if (viewId == R.id.quiz_level_option_2) {
            new NumberEnAnimListener(option2Button, currentQuestion, this).checkAnswer();

        } else if (viewId == R.id.quiz_level_option_3) {
            new NumberEnAnimListener(option3Button, currentQuestion, this).checkAnswer();

        } else if (viewId == R.id.quiz_level_option_4) {
            new NumberEnAnimListener(option4Button, currentQuestion, this).checkAnswer();
        } else if (viewId == R.id.sound) {
            playQuestionSound();
            soundButton.startAnimation(shakeAnimation);
            // Undoes the disableOptions call at the top, since replaying the sound is not an
            // answer.
            enableOptions();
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

        subjectLayout = findViewById(R.id.subject_animate1);
        answerLayout = findViewById(R.id.subject_animate2);
        answerLayout.setVisibility(View.GONE);
        textContainer = findViewById(R.id.textcon);
        textContainer.setVisibility(View.GONE);
        questionLayout = findViewById(R.id.soal);

        scoreText = findViewById(R.id.score);
        handler = new Handler();

        questImage = findViewById(R.id.questImg);
        answerImage = findViewById(R.id.questImg1);
        soundButton = findViewById(R.id.sound);
        questionText = findViewById(R.id.quiz_question);

        option1Button = findViewById(R.id.quiz_level_option_1);
        option2Button = findViewById(R.id.quiz_level_option_2);
        option3Button = findViewById(R.id.quiz_level_option_3);
        option4Button = findViewById(R.id.quiz_level_option_4);

        // Must be loaded before loadQuestion, which restarts this animation on the sound button.
        shakeAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.shake_icon);
        soundButton.startAnimation(shakeAnimation);

        option1Button.setOnClickListener(this);
        option2Button.setOnClickListener(this);
        option3Button.setOnClickListener(this);
        option4Button.setOnClickListener(this);
        soundButton.setOnClickListener(this);

        // Must exist before loadQuestion, which draws the first question and answer slot from it.
        randomHelper = new QuestionPicker();
        loadQuestion();

        Log.i("questionset", "" + NumberItems.items.size());
    }

    /**
     * Slides the subject area out and zooms the question area out, both set to an 1800 ms offset
     * and 500 ms duration. loadQuestion runs in the slide-out's onAnimationEnd, so the new images
     * appear only after the old ones have left, and then a 200 ms slide-in brings the area back.
     */
    public void animateNextQuestion() {
        Animation rightToLeft = AnimationUtils.loadAnimation(getBaseContext(), R.anim.right_to_left);
        subjectLayout.startAnimation(rightToLeft);
        rightToLeft.setStartOffset(1800);
        rightToLeft.setDuration(500);
        rightToLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation leftToRight = AnimationUtils.loadAnimation(getBaseContext(), R.anim.left_to_right);
                leftToRight.setDuration(200);
                loadQuestion();
                subjectLayout.startAnimation(leftToRight);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });


        Animation zoomout = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoomout);
        questionLayout.startAnimation(zoomout);
        zoomout.setStartOffset(1800);
        zoomout.setDuration(500);
        zoomout.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation zoom = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoom);
                zoom.setDuration(200);
                questionLayout.startAnimation(zoom);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });
    }

    public void showResult() {
        showDialogAd();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending Runnable, so a scheduled animateNextQuestion cannot
        // run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Each Integer is unboxed to compare with the int, so numbers are compared rather than
     * references; an empty list gives false.
     */
    public boolean containsValue(List<Integer> list, int value) {
        for (Integer i : list) {
            if (i == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the answer picture right away and hands over to animateNextQuestion after 2000 ms.
     * nextRunnable keeps only the most recently posted Runnable.
     */
    public void scheduleNextQuestion() {
        nextRunnable = new Runnable() {
            public void run() {
                animateNextQuestion();
            }
        };

        handler.postDelayed(nextRunnable, 2000);
        // Undoes the GONE that showQuestionPanels sets after a correct answer, so this area is on
        // screen when animateNextQuestion slides it out.
        subjectLayout.setVisibility(View.VISIBLE);
        zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        questImage.setVisibility(View.VISIBLE);
        questImage.startAnimation(zoomAnimation);
    }

}
