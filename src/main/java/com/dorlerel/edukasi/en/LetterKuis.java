/*
 * A sound-only quiz: the child hears the answer item's sound and picks its picture from four
 * options. loadNextQuestion asks QuestionPicker for a question drawn from AlphabetItems.items and
 * puts the answer on a random option. pickUniqueIndex then spreads the three distractors over the
 * remaining options. onClick locks the options and hands the tapped button to
 * LetterEnAnimListener, whose result comes back through onAnswer. onAnswer updates the score and
 * runs a timed chain: animateQuestionIn, then animateQuestionOut after two seconds, then
 * loadNextQuestion when the slide-out ends. The chain stops at totalQuestions, where the result
 * dialog is shown. handler holds the pending step so that onDestroy can cancel it.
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

import app.ads.AdActivity;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

import app.quiz.AlphabetItems;
import app.quiz.ItemSelection;
import app.quiz.LetterEnAnimListener;
import app.quiz.QuestionPicker;
import app.quiz.QuizUtils;

import w3.AnswerListener;

/**
 * Four-option picture quiz; the first item of currentQuestion is the answer and the other three
 * are distractors. LetterEnAnimListener reports each result through onAnswer.
 */
public class LetterKuis extends AdActivity implements
        View.OnClickListener, AnswerListener {

    AlphabetItems questionSet = new AlphabetItems();
    private ImageButton questImage, answerImage, soundButton, option1Button, option2Button,
            option3Button, option4Button;
    private ItemSelection currentQuestion;
    private TextView questionText, scoreText;

    Runnable showQuestionRunnable;
    private Handler handler = new Handler();
    private LinearLayout subjectLayout;
    public LinearLayout answerLayout, textContainer;
    public LinearLayout questionLayout;
    /**
     * Counts answered questions starting at 1. With totalQuestions = 10, answers 1 to 9 move on to
     * a new question and the 10th ends the quiz.
     */
    private int questionIndex = 1;
    /**
     * totalQuestions is static and is read by onAnswer both for the end test and for the score
     * display.
     */
    public static int totalQuestions;


    private int correctSounds[] = {R.raw.correct, R.raw.correct1, R.raw.correct2, R.raw.correct3, R.raw.correct4};
    private int correctCount = 0;
    QuestionPicker randomizer;
    int counter = 0;
    Animation zoomAnimation, shakeAnimation;
    MediaPlayer mediaPlayer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_activity_layout);
        initRemoteConfig();
        fetchRemoteConfig();
        loadBannerByConfig();
        loadInterstitial();
        loadRewardedAdIfConfigured();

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

        shakeAnimation = AnimationUtils.loadAnimation(
                getBaseContext(), R.anim.shake_icon);
        // The shake draws attention to the sound button, which is the only clue for the question.
        soundButton.startAnimation(shakeAnimation);

        option1Button.setOnClickListener(this);
        option2Button.setOnClickListener(this);
        option3Button.setOnClickListener(this);
        option4Button.setOnClickListener(this);
        soundButton.setOnClickListener(this);
        randomizer = new QuestionPicker();

        // The first question is loaded straight away, and loading it also plays its sound.
        loadNextQuestion();
        Log.i("questionset", "" + AlphabetItems.items.size());

    }

    private void playQuestionSound() {
        // The sound comes from the answer item, the first item of currentQuestion. The player
        // releases itself on completion.
        mediaPlayer = MediaPlayer.create(this, currentQuestion.getFirstItem().getSound());
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }

        });
    }

    /**
     * Used by onClick and onAnswer so that a second tap cannot start another answer check while
     * one is in progress.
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
     * Called only after a correct answer on a question before the last. It swaps the hidden
     * question image for the answer picture and name, zooms both, and replays the item's sound.
     */
    public void revealQuestion() {

        playQuestionSound();
        zoomAnimation = AnimationUtils.loadAnimation(
                this, R.anim.zoom);
        subjectLayout.setVisibility(View.GONE);
        questImage.setVisibility(View.GONE);
        answerLayout.setVisibility(View.VISIBLE);
        textContainer.setVisibility(View.VISIBLE);

        answerImage.startAnimation(zoomAnimation);
        questionText.startAnimation(zoomAnimation);


    }


    // Puts the correct answer on a random option and fills the other options with the distractors
    public void loadNextQuestion() {
        // Re-enables the options and the sound button that onClick and onAnswer disabled for the
        // previous question.
        enableOptions();
        soundButton.setClickable(true);
        // Starts empty for each question. It collects the distractor slots so that pickUniqueIndex
        // never returns the same slot twice.
        List<Integer> usedIndexes = new ArrayList<>();
        int optionIndex;
        currentQuestion = randomizer.createQuestion(AlphabetItems.items);
        ImageButton optionBtn[] = {option1Button, option2Button, option3Button, option4Button};

        // The answer slot is chosen first, and the distractor placement below excludes it.
        optionIndex = randomizer.randomInt(0, 3);
        int answerIndex = optionIndex;
        Log.i("answertag", "" + optionIndex);
        optionBtn[optionIndex].setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));

        // Only the answer button receives a tag here: the answer item's number.
        optionBtn[optionIndex].setTag(currentQuestion.getFirstItem().getNumber());


        // Appending "" turns the name into a String before setText.
        questionText.setText(currentQuestion.getFirstItem().getName() + "");
        questImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getThumbnail()));
        answerImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));


        // optionIndex still equals answerIndex here, so all three calls exclude the answer index;
        // usedIndexes collects the distractor slots so that none is used twice.
        optionIndex = pickUniqueIndex(usedIndexes, optionIndex);
        optionBtn[optionIndex].setImageDrawable(getResources().getDrawable(currentQuestion.getSecondItem().getImage()));
        optionIndex = pickUniqueIndex(usedIndexes, answerIndex);
        optionBtn[optionIndex].setImageDrawable(getResources().getDrawable(currentQuestion.getThirdItem().getImage()));
        optionIndex = pickUniqueIndex(usedIndexes, answerIndex);
        optionBtn[optionIndex].setImageDrawable(getResources().getDrawable(currentQuestion.getFourthItem().getImage()));

        // Restores the hidden state for the new question: the answer picture, the name and the
        // question image stay hidden until onAnswer shows them.
        soundButton.startAnimation(shakeAnimation);
        answerLayout.setVisibility(View.GONE);
        textContainer.setVisibility(View.GONE);
        questImage.setVisibility(View.GONE);
        playQuestionSound();


    }


    /**
     * Each Integer is unboxed when it is compared with the int value, so the comparison is by
     * value.
     */
    public boolean containsIndex(List<Integer> indexes, int value) {
        for (Integer item : indexes)
            if (item == value)
                return true;
        return false;
    }


    // Returns a random option index that is neither the answer nor already taken
    public int pickUniqueIndex(List<Integer> indexes, int answerIndex) {
        int rand;
        do {
            rand = new QuestionPicker().randomInt(0, 3);
        } while (rand == answerIndex || containsIndex(indexes, rand));
        indexes.add(rand);
        Log.i("return", "" + rand);
        return rand;
    }


    public void playCorrectSound() {
        mediaPlayer = MediaPlayer.create(this, R.raw.correct);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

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

            public void onCompletion(MediaPlayer mp) {
                mp.release();
                mediaPlayer = null;

            }

        });
    }

    @Override
    public void onAnswer(boolean correctAnswer) {

        if (questionIndex < totalQuestions) {
            if (correctAnswer) {
                correctCount++;
                playCorrectSound();
                // The ad base class decides whether an interstitial is due; this check runs only
                // on correct answers.
                maybeShowInterstitialEvery3();
                QuizUtils.showScore(scoreText, this, correctCount, totalQuestions);
                revealQuestion();
            } else {

                playWrongSound();
            }

            // This runs after a wrong answer too, so each question gets a single attempt and the
            // quiz moves on either way.
            animateQuestionIn();

            questionIndex++;

        } else {
            // The last answer is counted before the final score is shown.
            if (correctAnswer) correctCount++;
            QuizUtils.showScore(scoreText, this, correctCount, totalQuestions);
            QuizUtils.playCompletionSound(this);
            showResult();

        }
        // Both branches lock the options and the sound button. loadNextQuestion unlocks them
        // again; after the last question they stay locked, leaving only the result dialog.
        soundButton.setClickable(false);
        disableOptions();

    }


    @Override
    public void onBackPressed() {
        // Removes the banner and returns to MenuLetter. CLEAR_TOP clears the screens above an
        // existing instance, and the transition has no animation.
        destroyIronBanner();
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), MenuLetter.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        // All four options are locked before any check. A tap on the sound button unlocks them
        // again below.
        disableOptions();
        // Any option tap also locks the sound button until the next question is loaded.
        if (v.getId() != R.id.sound) soundButton.setClickable(false);
        switch (v.getId()) {

            case R.id.quiz_level_option_1:
                // Each option builds its own LetterEnAnimListener with the tapped button and the
                // current question. The verdict comes back through onAnswer.
                new LetterEnAnimListener(option1Button, currentQuestion, this).checkAnswer();
                break;

            case R.id.quiz_level_option_2:
                new LetterEnAnimListener(option2Button, currentQuestion, this).checkAnswer();
                break;

            case R.id.quiz_level_option_3:
                new LetterEnAnimListener(option3Button, currentQuestion, this).checkAnswer();
                break;

            case R.id.quiz_level_option_4:
                new LetterEnAnimListener(option4Button, currentQuestion, this).checkAnswer();
                break;


            case R.id.sound:
                playQuestionSound();
                soundButton.startAnimation(shakeAnimation);
                // This re-enables the options because disableOptions ran at the top of this
                // handler.
                enableOptions();
                break;
        }
    }

    /**
     * Shows the question image with a zoom and schedules animateQuestionOut for two seconds later.
     * The runnable is posted on handler so that onDestroy can drop it.
     */
    public void animateQuestionIn() {
        showQuestionRunnable = new Runnable() {
            public void run() {
                animateQuestionOut();
            }
        };
        handler.postDelayed(showQuestionRunnable, 2000);
        subjectLayout.setVisibility(View.VISIBLE);
        zoomAnimation = AnimationUtils.loadAnimation(
                this, R.anim.zoom);
        questImage.setVisibility(View.VISIBLE);
        questImage.startAnimation(zoomAnimation);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending animateQuestionOut so that loadNextQuestion does not run after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    // Slides the current question out, then loads and slides in the next one
    public void animateQuestionOut() {
        Animation slideOut = AnimationUtils.loadAnimation(
                getBaseContext(), R.anim.right_to_left);
        subjectLayout.startAnimation(slideOut);
        // The offset and duration are applied to both panels, so they leave together.
        slideOut.setStartOffset(1800);
        slideOut.setDuration(500);

        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation slideIn = AnimationUtils.loadAnimation(
                        getBaseContext(), R.anim.left_to_right);
                slideIn.setDuration(200);
                // The next question is loaded only when the slide-out ends, so the new images
                // appear while the panel slides back in.
                loadNextQuestion();
                subjectLayout.startAnimation(slideIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The question panel zooms out with the same timing. Its listener only zooms the panel
        // back in and does not load anything.
        Animation zoomOut = AnimationUtils.loadAnimation(
                getBaseContext(), R.anim.zoomout);
        questionLayout.startAnimation(zoomOut);
        zoomOut.setStartOffset(1800);
        zoomOut.setDuration(500);

        zoomOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation zoomIn = AnimationUtils.loadAnimation(
                        getBaseContext(), R.anim.zoom);
                zoomIn.setDuration(200);
                questionLayout.startAnimation(zoomIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    public void showResult() {
        // The end of the quiz shows the rewarded-ad dialog, according to the ad base class's
        // configuration.
        showRewardDialogByConfig();
    }

}
