/*
 * Runs a colour quiz with four image options. loadNextQuestion asks QuestionPicker for an
 * ItemSelection from ColorCatalog.colors. It puts the first item, the answer, in a random slot
 * tagged with the item's number, fills the other three slots with the remaining items and plays
 * the answer's sound. Tapping an option locks the options and passes the button, the question and
 * this activity, as AnswerListener, to a ColorButtonListener. onAnswer scores and plays feedback,
 * and before the last answer it calls scheduleTransition, whose delayed animateOut loads the next
 * question when the slide-out ends; the last answer calls finishQuiz instead.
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
import app.quiz.ColorButtonListener;
import app.quiz.ColorCatalog;
import app.quiz.ItemSelection;
import app.quiz.QuestionPicker;
import app.quiz.QuizUtils;

/**
 * Colour quiz: shows a colour, plays its name and lets the user pick the
 * matching option out of four.
 */
public class WarnaKuis extends AdsActivity2 implements View.OnClickListener,
        AnswerListener {
    Animation zoomAnim;
    private TextView scoreText;
    private LinearLayout subjectLayout;
    public LinearLayout answerLayout;
    public LinearLayout textLayout;
    public LinearLayout questionLayout;
    /**
     * onAnswer compares questionNumber with this value. It is static, so it is shared by every
     * instance.
     */
    public static int totalQuestions;
    Runnable pendingRunnable;
    private Handler handler = new Handler();
    MediaPlayer player;
    ColorCatalog questionList = new ColorCatalog();
    private ItemSelection currentQuestion;
    /**
     * Number of the question on screen, starting at 1. onAnswer increments it after each answer
     * except the last.
     */
    private int questionNumber = 1;
    int return_answer = 0;
    /**
     * Count of correct answers so far; QuizUtils.showScore displays it against totalQuestions.
     */
    private int correctCount = 0;

    QuestionPicker questionGenerator;
    private ImageButton optionButton1, optionButton2, optionButton3,
            optionButton4;
    private ImageButton soundButton,questImage,answerImage;
    private int[] correctSounds = {
            R.raw.correct,
            R.raw.correct1,
            R.raw.correct2,
            R.raw.correct3,
            R.raw.correct4

    };

    private TextView questionText;
    private final String tag = WarnaKuis.class.getSimpleName();


    // fetch next random question
    public void loadNextQuestion() {
        enableOptions();
        soundButton.setClickable(true);
        // A fresh list is needed for each question, because pickUnusedIndex can fill each of the
        // three non-answer slots only once.
        ArrayList<Integer> usedIndices = new ArrayList<>();
        currentQuestion = questionGenerator.createQuestion(ColorCatalog.colors);
        // set the answer option and the text
        ImageButton[] optionButtons = { optionButton1, optionButton2,
                optionButton3, optionButton4 };
        // Answer slot within optionButtons; it is the only button whose tag is set here.
        int i = questionGenerator.randomInt(0, 3);
        int answerIndex =i;
        Log.i("answertag",answerIndex+ "");
        optionButtons[i].setImageDrawable(getResources().getDrawable(
                currentQuestion.getFirstItem().getImage()));
        optionButtons[i].setTag(currentQuestion.getFirstItem().getNumber());
        // The name text and answerImage are filled now but stay hidden until revealAnswer shows
        // them.
        questionText.setText(currentQuestion.getFirstItem().getName() + "");
        questImage.setImageDrawable(getResources().getDrawable(
                currentQuestion.getFirstItem().getThumbnail()));
        answerImage.setImageDrawable(getResources().getDrawable(
                currentQuestion.getFirstItem().getImage()));
        // Each call skips answerIndex and the slots already in usedIndices. For example, with
        // answerIndex = 2, the three calls return 0, 1 and 3 in some order.
        i = pickUnusedIndex(usedIndices, answerIndex);
        optionButtons[i].setImageDrawable(getResources().getDrawable(
                currentQuestion.getSecondItem().getImage()));
        i = pickUnusedIndex(usedIndices, answerIndex);

        optionButtons[i].setImageDrawable(getResources().getDrawable(
                currentQuestion.getThirdItem().getImage()));
        i = pickUnusedIndex(usedIndices, answerIndex);
        optionButtons[i].setImageDrawable(getResources().getDrawable(
                currentQuestion.getFourthItem().getImage()));

        // shakeAnim must be loaded before this method first runs; onCreate loads it before calling
        // here.
        soundButton.startAnimation(shakeAnim);

        answerLayout.setVisibility(View.GONE);
        textLayout.setVisibility(View.GONE);
        questImage.setVisibility(View.GONE);


        playQuestionSound();
    }

    // pick the next random number to be used for questions options
    public int pickUnusedIndex(List<Integer> usedIndices,int answerIndex) {
        int newIndex ;
        // Redraws until the slot is neither the answer slot nor already used. Once the answer and
        // two used slots are excluded, only one slot is left, so the same list supports at most
        // three calls.
        do {
            newIndex = new QuestionPicker().randomInt(0, 3);
        } while (newIndex == answerIndex||containsIndex(usedIndices, newIndex));
        usedIndices.add(newIndex);

        Log.i("return", newIndex+"");
        return newIndex;
    }


    // schedule next question after 2 seconds
    public void scheduleTransition() {

        // pendingRunnable keeps only the latest scheduled runnable; onDestroy clears every pending
        // callback on handler instead.
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                animateOut();
            }
        };

        // animateOut runs 2000 ms after the answer; the view changes below happen right away.
        handler.postDelayed(pendingRunnable, 2000);

        // Shows subjectLayout and zooms questImage during the wait. answerLayout, if revealAnswer
        // showed it, stays visible until loadNextQuestion hides it.
        subjectLayout.setVisibility(View.VISIBLE);
        zoomAnim = AnimationUtils.loadAnimation(this, R.anim.zoom);
        questImage.setVisibility(View.VISIBLE);
        questImage.startAnimation(zoomAnim);


    }

    private void playQuestionSound() {
        // Each call creates a new player in the shared field; the listener releases only the
        // finished player it is given.
        player = MediaPlayer.create(this,
                currentQuestion.getFirstItem().getSound());
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
    }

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

    public void playCorrectFeedback() {
        player = MediaPlayer.create(this, R.raw.correct);

        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                player = null;

            }
        });
    }

    public void playWrongFeedback() {
        player = MediaPlayer.create(this, R.raw.oops);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                player = null;

            }
        });


    }
    @Override
    public void onAnswer(boolean isCorrect) {
        // With totalQuestions 10, the answers to questions 1 to 9 take this branch and advance
        // questionNumber, and the answer to question 10 goes to the else branch and ends the quiz.
        // If totalQuestions is still 0, 1 < 0 fails and the first answer ends the quiz.
        if (questionNumber < totalQuestions) {


            if (isCorrect) {
                correctCount++;
                playCorrectFeedback();
                maybeShowInterstitialEvery3();
                // The score is refreshed here only on a correct answer, since a wrong answer does
                // not change it.
                QuizUtils.showScore(scoreText, this, correctCount,totalQuestions);
                revealAnswer();
            } else {
                playWrongFeedback();
            }

// Pindah ke soal berikutnya setelah jeda
            scheduleTransition();
            questionNumber++;
        } else {
            if (isCorrect) correctCount++;
            QuizUtils.showScore(scoreText, this, correctCount,totalQuestions);
            // Selesai semua
            QuizUtils.playCompletionSound(this);
            finishQuiz();
        }
        // Runs after both branches: the options and the sound button stay locked until
        // loadNextQuestion re-enables them, and after the last answer nothing here unlocks them.
        soundButton.setClickable(false);
        disableOptions();

    }
    public void revealAnswer() {


        // Replays the colour name; it starts right after playCorrectFeedback, so the two clips
        // play together.
        playQuestionSound();
        zoomAnim = AnimationUtils.loadAnimation(this, R.anim.zoom);

        subjectLayout.setVisibility(View.GONE);
        questImage.setVisibility(View.GONE);
        answerLayout.setVisibility(View.VISIBLE);
        textLayout.setVisibility(View.VISIBLE);

        // The same zoom animation object is started on both views, so they zoom in step.
        answerImage.startAnimation(zoomAnim);
        questionText.startAnimation(zoomAnim);


    }
    @Override
    public void onBackPressed() {
        destroyIronBanner();
        // super.onBackPressed is not called. FLAG_ACTIVITY_CLEAR_TOP reuses an existing MenuWarna
        // in the task, and finish after startActivity closes this screen.
        Intent intent = new Intent(WarnaKuis.this,
                MenuWarna.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Locks every option first so that a second tap cannot answer again while the answer
        // animates.
        disableOptions();
        // The sound button stays usable only when it was the view tapped; an option tap also locks
        // it until the next question.
        if (v.getId() != R.id.sound) soundButton.setClickable(false);
        switch (v.getId()) {
            case R.id.quiz_level_option_1:
                ColorButtonListener optionButtonListener = new ColorButtonListener(optionButton1, currentQuestion ,this);

                optionButtonListener.animateAnswer();
                break;
            case R.id.quiz_level_option_2:
                optionButtonListener = new ColorButtonListener(optionButton2, currentQuestion , this);

                optionButtonListener.animateAnswer();
                break;
            case R.id.quiz_level_option_3:
                optionButtonListener = new ColorButtonListener(optionButton3, currentQuestion ,this);

                optionButtonListener.animateAnswer();
                break;
            case R.id.quiz_level_option_4:
                optionButtonListener = new ColorButtonListener(optionButton4, currentQuestion ,this);

                optionButtonListener.animateAnswer();
                break;
            case R.id.sound:
                playQuestionSound();
                soundButton.startAnimation(shakeAnim);
                // Replaying the name re-enables the options that the first line of this method
                // locked.
                enableOptions();

                break;
        }
    }
    Animation shakeAnim;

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
        questImage = (ImageButton) findViewById(R.id.questImg);
        answerImage = (ImageButton) findViewById(R.id.questImg1);
        soundButton = (ImageButton) findViewById(R.id.sound);

        questionText = (TextView) findViewById(R.id.quiz_question);
        optionButton1 = (ImageButton) findViewById(R.id.quiz_level_option_1);
        optionButton2 = (ImageButton) findViewById(R.id.quiz_level_option_2);
        optionButton3 = (ImageButton) findViewById(R.id.quiz_level_option_3);
        optionButton4 = (ImageButton) findViewById(R.id.quiz_level_option_4);
        // initialize the shaking animation
        shakeAnim = AnimationUtils.loadAnimation(getBaseContext(),
                R.anim.shake_icon);
        soundButton.startAnimation(shakeAnim);

        optionButton1.setOnClickListener(this);
        optionButton2.setOnClickListener(this);
        optionButton3.setOnClickListener(this);
        optionButton4.setOnClickListener(this);
        soundButton.setOnClickListener(this);

        questionGenerator = new QuestionPicker();
        // Runs last, because it needs every button, questionGenerator and shakeAnim found or
        // created above.
        loadNextQuestion();
        Log.i("questionset",ColorCatalog.colors.size()+"");


    }
    @Override
    protected void onDestroy() {
        // Drops the pending animateOut runnable so that no transition starts after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }

    public boolean containsIndex(List<Integer> usedIndices, int newIndex) {
        for (Integer index : usedIndices) {
            // index is unboxed before the comparison, so values are compared rather than Integer
            // identities.
            if (index == newIndex) {
                return true;
            }
        }
        return false;
    }


    // transition to next question (if any)
    public void animateOut() {
        // First component
        Animation rightToLeft = AnimationUtils.loadAnimation(
                getBaseContext(), R.anim.right_to_left);
        // start after 1.8 secs
        subjectLayout.startAnimation(rightToLeft);
        rightToLeft.setStartOffset(1800L);
        rightToLeft.setDuration(500L);
        rightToLeft
                .setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation rightToLeft) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation rightToLeft) {
                    }

                    @Override
                    public void onAnimationEnd(Animation rightToLeft) {
                        // The next question is loaded only when the slide-out ends, and it then
                        // slides in over 200 ms.
                        Animation leftToRight = AnimationUtils
                                .loadAnimation(getBaseContext(),
                                        R.anim.left_to_right);
                        leftToRight.setDuration(200L);
                        loadNextQuestion();
                        subjectLayout.startAnimation(leftToRight);


                    }
                });
        // zoom out the question layout
        Animation zoomout = AnimationUtils.loadAnimation(
                getBaseContext(), R.anim.zoomout);
        questionLayout.startAnimation(zoomout);
        zoomout.setStartOffset(1800L);
        zoomout.setDuration(500L);
        zoomout.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation zoomout) {
            }

            @Override
            public void onAnimationRepeat(Animation zoomout) {
            }

            @Override
            public void onAnimationEnd(Animation zoomout) {
                Animation zoom = AnimationUtils.loadAnimation(
                        getBaseContext(), R.anim.zoom);
                zoom.setDuration(200L);
                questionLayout.startAnimation(zoom);
            }
        });



        }

    /**
     * Called when the quiz is finished and there are no more questions to
     * display.
     */
    public void finishQuiz() {
            // Only the dialog ad is shown here; onAnswer has already updated the final score.
            showDialogAd();
    }

}
