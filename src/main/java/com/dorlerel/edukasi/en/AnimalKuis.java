/*
 * Runs a four-choice animal quiz. Each round takes four animals from QuestionPicker, puts the
 * first one's image on a randomly chosen option button, puts the other three on the remaining
 * buttons, and plays the first animal's sound. Tapping an option disables input and passes the
 * button, the current question and this activity to AnswerFeedbackListener. onAnswer then updates
 * the score and plays a feedback sound. Before the last round it schedules, through the handler, a
 * delayed animation that loads the next question; on the last round it shows the final score and
 * the reward dialog instead. questionNumber and score are kept across rounds.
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

import app.ads.AdsActivity3;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

import w3.AnswerListener;

import app.quiz.AnimalData;
import app.quiz.AnswerFeedbackListener;
import app.quiz.ItemSelection;
import app.quiz.QuestionPicker;
import app.quiz.QuizUtils;

public class AnimalKuis extends AdsActivity3 implements View.OnClickListener, AnswerListener {
    /**
     * Number of rounds, which this class never assigns. While it stays 0, the check in onAnswer
     * fails on the first answer, so the quiz ends after one question.
     */
    public static int totalQuestions;
    private LinearLayout subjectLayout;
    public LinearLayout answerLayout;
    public LinearLayout textPanel;
    public LinearLayout questionLayout;
    private TextView scoreText;
    /**
     * Replaced in onCreate. onDestroy clears its pending callbacks, so a scheduled next-question
     * runnable cannot run after the activity is gone.
     */
    private Handler handler = new Handler();

    Animation zoomAnimation, shakeAnimation;

    private ImageButton option1Button;
    private ImageButton option2Button;
    private ImageButton option3Button;
    private ImageButton option4Button;
    private ItemSelection currentQuestion;
    private TextView questionText;
    private ImageButton questionImage;
    private ImageButton answerImage;
    private ImageButton soundButton;


    MediaPlayer player;


    QuestionPicker randomizer;
    AnimalData questionBank = new AnimalData();
    /**
     * One-based number of the current round, compared against totalQuestions in onAnswer.
     */
    private int questionNumber = 1;
    private int score = 0;
    private int[] correctSounds = {R.raw.correct, R.raw.correct1, R.raw.correct2, R.raw.correct3, R.raw.correct4};
    int soundIndex = 0;
    Runnable nextRunnable;
    /**
     * Creates a new player for the first item's sound on each call and releases it when playback
     * completes. The field keeps only the latest player.
     */
    private void playAnimalSound() {
        player = MediaPlayer.create(this, currentQuestion.getFirstItem().getSound());
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    /**
     * Used once an answer is given, so a second tap cannot be scored for the same round.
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
     * Switches from the question view to the answer view: hides the subject layout and thumbnail,
     * shows the answer image and name with a zoom, and replays the animal sound.
     */
    public void showAnswer() {
        playAnimalSound();
        zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        subjectLayout.setVisibility(View.GONE);
        questionImage.setVisibility(View.GONE);
        answerLayout.setVisibility(View.VISIBLE);
        textPanel.setVisibility(View.VISIBLE);
        answerImage.startAnimation(zoomAnimation);
        questionText.startAnimation(zoomAnimation);
    }


    /**
     * Draws indices 0 to 3 until one is neither the excluded index nor already in selectedOptions,
     * then records it. With the excluded index 2 and the list [0], only 1 or 3 is accepted. Only
     * three picks per list can succeed, because after that every index is taken.
     */
    public int pickRandomOption(List<Integer> selectedOptions, int excludedOption) {
        while (true) {
            QuestionPicker randomGenerator = new QuestionPicker();
            int option = randomGenerator.randomInt(0, 3);
            if (option != excludedOption && !contains(selectedOptions, option)) {
                selectedOptions.add(option);
                Log.i("return", "" + option);
                return option;
            }
        }
    }

    /**
     * Linear search that compares the unboxed values.
     */
    public boolean contains(List<Integer> options, int target) {
        for (int option : options) {
            if (option == target) {
                return true;
            }
        }
        return false;
    }

    public void loadQuestion() {
        // Re-enables the options and the sound button, which onAnswer disabled for the previous
        // round.
        enableOptions();
        soundButton.setClickable(true);
        List<Integer> selectedOptions = new ArrayList<>();


        // The first item of the question is the correct answer; the other three are distractors.
        this.currentQuestion = randomizer.createQuestion(AnimalData.animals);

        // Pastikan urutan batang gambar konsisten
        ImageButton[] optionButtons = {option1Button, option2Button, option3Button, option4Button};

        // Pilih batang gambar acak untuk jawaban benar
        int correctOptionIndex = randomizer.randomInt(0, 3);
        Log.i("answertag", "" + correctOptionIndex);

        // Set properti batang untuk jawaban benar
        optionButtons[correctOptionIndex].setImageDrawable(this.getResources().getDrawable(currentQuestion.getFirstItem().getImage()));
        // Only the correct button is tagged, with the first item's number.
        optionButtons[correctOptionIndex].setTag(currentQuestion.getFirstItem().getNumber());

        // Set properti untuk pertanyaan dan gambar jawaban
        questionText.setText(currentQuestion.getFirstItem().getName() + "");
        questionImage.setImageDrawable(this.getResources().getDrawable(currentQuestion.getFirstItem().getThumbnail()));
        answerImage.setImageDrawable(this.getResources().getDrawable(currentQuestion.getFirstItem().getImage()));

        // Tetapkan gambar untuk batang lainnya
        int option2Index = pickRandomOption(selectedOptions, correctOptionIndex);
        // The three distractor images go to three distinct indices other than correctOptionIndex,
        // so all four buttons are filled.
        optionButtons[option2Index].setImageDrawable(this.getResources().getDrawable(currentQuestion.getSecondItem().getImage()));

        int option3Index = pickRandomOption(selectedOptions, correctOptionIndex);
        optionButtons[option3Index].setImageDrawable(this.getResources().getDrawable(currentQuestion.getThirdItem().getImage()));

        int option4Index = pickRandomOption(selectedOptions, correctOptionIndex);
        optionButtons[option4Index].setImageDrawable(this.getResources().getDrawable(currentQuestion.getFourthItem().getImage()));

        soundButton.startAnimation(shakeAnimation);
        // Hides the answer views left visible by showAnswer in the previous round.
        answerLayout.setVisibility(View.GONE);
        textPanel.setVisibility(View.GONE);
        questionImage.setVisibility(View.GONE);
        playAnimalSound();
    }



    /**
     * Clears the player field when playback completes. playAnimalSound leaves the field set.
     */
    public void playCorrectSound() {
        player = MediaPlayer.create(this, R.raw.correct);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Release the MediaPlayer when playback completes
                mp.release();
                player = null;
            }
        });
    }

    public void playWrongSound() {
        player = MediaPlayer.create(this, R.raw.oops);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Release the MediaPlayer when playback completes
                mp.release();
                player = null;
            }
        });
    }

    /**
     * Called with whether the selected answer is correct. Updates the score and either
     * moves on to the next question or finishes the quiz.
     */
    @Override
    public void onAnswer(boolean status) {
        // With totalQuestions 10, answers in rounds 1 to 9 take this branch and the answer in
        // round 10 ends the quiz.
        if (this.questionNumber < AnimalKuis.totalQuestions) {
            // Calculates the accumulative score as they progress whenever their answers is correct and displays
            if (status == true) {
                // Only a correct answer raises the score, may show an interstitial, and reveals
                // the answer.
                score++;
                playCorrectSound();
                showInterstitialEvery3();
                QuizUtils.showScore(scoreText, this, score, totalQuestions);
                showAnswer();
            } else {
                // Read this if the answer is wrong
                playWrongSound();
            }
            // The next question is scheduled after both right and wrong answers; questionNumber
            // moves on only after that.
            showQuestionWithDelay();
            this.questionNumber++;
        } else {
            // The total score of the user
            if (status) score++;
            QuizUtils.showScore(scoreText, this, score, totalQuestions);
            QuizUtils.playCompletionSound(this);
            showResult();
        }
        // After the last round nothing in this class turns input back on.
        soundButton.setClickable(false);
        disableOptions();
    }

    // Method ini dipanggil saat tombol kembali ditekan pada perangkat
    @Override
    public void onBackPressed() {
        // Removes the banner, then returns to MenuAnimal, clearing the activities above it and
        // skipping the transition.
        destroyIronSourceBanner();
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), MenuAnimal.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  // Tambahkan flag ini
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        // Options are disabled first so a quick second tap cannot answer twice. The sound button
        // stays usable only when it is the view that was tapped.
        disableOptions();
        if (v.getId() != R.id.sound) soundButton.setClickable(false);
        switch (v.getId()) {
            case R.id.quiz_level_option_1:
                new AnswerFeedbackListener(option1Button, currentQuestion, this).checkAnswer();
                break;
            case R.id.quiz_level_option_2:
                new AnswerFeedbackListener(option2Button, currentQuestion, this).checkAnswer();
                break;
            case R.id.quiz_level_option_3:
                new AnswerFeedbackListener(option3Button, currentQuestion, this).checkAnswer();
                break;
            case R.id.quiz_level_option_4:
                new AnswerFeedbackListener(option4Button, currentQuestion, this).checkAnswer();
                break;
            case R.id.sound:
                playAnimalSound();
                soundButton.startAnimation(shakeAnimation);
                // A sound tap does not answer, so the options disabled above are turned back on.
                enableOptions();
                break;
            default:
                break;
        }
    }

    /**
     * Binds the views, adds click listeners to the options and the sound button
     * and loads the first question.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_activity_layout);
        // Remote config is set up before the ad calls that depend on it.
        initRemoteConfig();

        fetchRemoteConfig();

        showBannerByConfig();

        loadInterstitialByConfig();
        loadRewardedByConfig();
        subjectLayout = (LinearLayout) findViewById(R.id.subject_animate1);
        answerLayout = (LinearLayout) findViewById(R.id.subject_animate2);
        // Only the question view shows at start; showAnswer reveals these answer views.
        answerLayout.setVisibility(View.GONE);
        textPanel=(LinearLayout) findViewById(R.id.textcon);
        textPanel.setVisibility(View.GONE);

        questionLayout = (LinearLayout) findViewById(R.id.soal);
        scoreText = (TextView) findViewById(R.id.score);
        handler = new Handler();
        questionImage = (ImageButton) findViewById(R.id.questImg);
        answerImage = (ImageButton) findViewById(R.id.questImg1);
        soundButton = (ImageButton) findViewById(R.id.sound);
        questionText = (TextView) findViewById(R.id.quiz_question);
        option1Button = (ImageButton) findViewById(R.id.quiz_level_option_1);
        option2Button = (ImageButton) findViewById(R.id.quiz_level_option_2);
        option3Button = (ImageButton) findViewById(R.id.quiz_level_option_3);
        option4Button = (ImageButton) findViewById(R.id.quiz_level_option_4);
        shakeAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.shake_icon);
        soundButton.startAnimation(shakeAnimation);
        option1Button.setOnClickListener(this);
        option2Button.setOnClickListener(this);
        option3Button.setOnClickListener(this);
        option4Button.setOnClickListener(this);
        soundButton.setOnClickListener(this);
        // Created before loadQuestion, which needs it to pick the question and the correct index.
        this.randomizer = new QuestionPicker();
        this.loadQuestion();
        Log.i("questionset", "" + AnimalData.animals.size());
    }


    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Slides the subject layout out and zooms the question layout out, each starting after 1800 ms
     * and lasting 500 ms. With the 2000 ms delay from showQuestionWithDelay, the next question
     * loads about 4300 ms after an answer.
     */
    public void animateNextQuestion() {
        Animation animRight2Left = AnimationUtils.loadAnimation(getBaseContext(), R.anim.right_to_left);
        subjectLayout.startAnimation(animRight2Left);
        animRight2Left.setStartOffset(1800);
        animRight2Left.setDuration(500);
        animRight2Left.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation animLeft2Right = AnimationUtils.loadAnimation(getBaseContext(), R.anim.left_to_right);
                animLeft2Right.setDuration(200);
                // Loads the next question at the end of the slide-out, so the content changes
                // while it is off screen, then slides it back in over 200 ms.
                loadQuestion();
                subjectLayout.startAnimation(animLeft2Right);
            }
        });
        Animation animationzoomout = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoomout);
        questionLayout.startAnimation(animationzoomout);
        animationzoomout.setStartOffset(1800);
        animationzoomout.setDuration(500);
        animationzoomout.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation animationzoom = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoom);
                animationzoom.setDuration(200);
                questionLayout.startAnimation(animationzoom);
            }
        });
    }

    /**
     * The quiz end goes straight to the reward dialog chosen by config.
     */
    public void showResult() {
        showRewardDialogByConfig();
    }


    /**
     * Schedules animateNextQuestion after 2000 ms and, meanwhile, shows the subject layout and
     * thumbnail with a zoom. The runnable is kept in nextRunnable and cleared through the handler
     * in onDestroy.
     */
    public void showQuestionWithDelay() {
        nextRunnable = new Runnable() {
            @Override
            public void run() {
                animateNextQuestion();
            }
        };
        handler.postDelayed(nextRunnable, 2000);
        subjectLayout.setVisibility(View.VISIBLE);
        zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        questionImage.setVisibility(View.VISIBLE);
        questionImage.startAnimation(zoomAnimation);
    }
}
