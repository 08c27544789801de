/*
 * Runs a picture quiz built from HouseItems, in which the player hears an item's sound and picks
 * its picture from four image buttons. onCreate binds the views and calls loadQuestion, which asks
 * QuestionPicker for a question and puts its first item in a random slot and the other three in
 * the remaining slots. Each option tap goes through onClick to an AnswerFeedbackListener, and the
 * activity itself is the AnswerListener whose onAnswer updates the score and question count. Until
 * the last question, showQuestion posts a delayed transition whose slide-out end calls
 * loadQuestion, so rounds chain through the shared handler and animation callbacks.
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

import app.quiz.AnswerFeedbackListener;
import app.quiz.HouseItems;
import app.quiz.ItemSelection;
import app.quiz.QuestionPicker;
import app.quiz.QuizUtils;

import java.util.ArrayList;
import java.util.List;

import w3.AnswerListener;

public class HomeKuis extends AdActivity implements View.OnClickListener,AnswerListener {

    private LinearLayout subjectLayout;
    public LinearLayout answerLayout,textLayout, questionLayout;
    private TextView scoreText;
    private Handler handler = new Handler();
    private TextView questionText;
    private ImageButton questImage, answerImage,soundButton, option1Button, option2Button, option3Button, option4Button;
    MediaPlayer mediaPlayer;
    Animation zoomAnim;
    Animation shakeAnim;
    /**
     * Created in onCreate before the first loadQuestion, which needs it to build each question and
     * choose the correct slot.
     */
    QuestionPicker randomHelper;
    /**
     * Replaced by every loadQuestion; the sound, the texts and each AnswerFeedbackListener all
     * read the question held here.
     */
    private ItemSelection currentQuestion;
    Runnable pendingRunnable;

    HouseItems questionBank = new HouseItems();

    /**
     * Counts from 1 and rises only after a non-final answer, so the round in which it equals
     * maxQuestions is the last.
     */
    private int questionNumber = 1;
    /**
     * Static, so every instance shares it; onAnswer ends the quiz once questionNumber reaches
     * this value.
     */
    public static int maxQuestions;
    private int score = 0;
    private int [] correctSounds = {R.raw.correct, R.raw.correct1,R.raw.correct2,R.raw.correct3,R.raw.correct4};
    int soundIndex = 0;

    /**
     * Locks every option until the next loadQuestion, so one question cannot be answered twice.
     */
    private void disableOptions(){
        option1Button.setClickable(false);
        option2Button.setClickable(false);
        option3Button.setClickable(false);
        option4Button.setClickable(false);

    }
    private void enableOptions(){
        option1Button.setClickable(true);
        option2Button.setClickable(true);
        option3Button.setClickable(true);
        option4Button.setClickable(true);
    }

    /**
     * Each call makes a new player for the first item's sound and lets the completion callback
     * release it.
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
     * Slides the subject panel out and zooms the question panel out, each with an 1800 ms start
     * offset and 500 ms duration, then brings both back in over 200 ms.
     */
    public void startTransitionAnimation(){

        Animation slideAnim = AnimationUtils.loadAnimation(getBaseContext(),R.anim.right_to_left);
        subjectLayout.startAnimation(slideAnim);
        slideAnim.setStartOffset(1800);
        slideAnim.setDuration(500);
        slideAnim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation a) {

            }

            public void onAnimationRepeat(Animation a) {

            }

            // Only the slide-out end advances the quiz; the zoom listener below just restores the
            // question panel.
            public void onAnimationEnd(Animation a) {
                Animation slideInAnim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.left_to_right);
                slideInAnim.setDuration(200);

                // Must come before slideInAnim starts, or the old question would slide back in.
                loadQuestion();
                subjectLayout.startAnimation(slideInAnim);

            }
        });

        Animation zoomOutAnim = AnimationUtils.loadAnimation(getBaseContext(),R.anim.zoomout);
        questionLayout.startAnimation(zoomOutAnim);
        zoomOutAnim.setStartOffset(1800);
        zoomOutAnim.setDuration(500);
        zoomOutAnim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation a) {

            }

            public void onAnimationRepeat(Animation a) {

            }

            public void onAnimationEnd(Animation a) {
                Animation zoomInAnim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoom);
                zoomInAnim.setDuration(200);
                questionLayout.startAnimation(zoomInAnim);

            }
        });
    }

    /**
     * Reached from onAnswer only after the last question, so the reward dialog decided by remote
     * config closes the quiz.
     */
    public void showResult(){
        showRewardDialogByConfig();
    }

    /**
     * num is unboxed for ==, so values are compared rather than Integer identities.
     */
    public boolean contains(List<Integer> list,int value) {
        for (Integer num : list) {
            if (num == value)
                return true;
        }
        return false;
    }

    /**
     * The 2000 ms delay leaves the current picture on screen before startTransitionAnimation
     * begins; the runnable is kept so onDestroy can cancel it through the handler.
     */
    public void showQuestion(){
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                startTransitionAnimation();
            }
        };
        handler.postDelayed(pendingRunnable, 2000);
        subjectLayout.setVisibility(View.VISIBLE);
        zoomAnim = AnimationUtils.loadAnimation(this, R.anim.zoom);
        questImage.setVisibility(View.VISIBLE);
        questImage.startAnimation(zoomAnim);
    }

    /**
     * Called after a correct answer; it hides the question picture, shows the large answer image
     * with the item's name, and replays the item's sound.
     */
    public void showAnswerResult(){
        playQuestionSound();
        zoomAnim = AnimationUtils.loadAnimation(this, R.anim.zoom);
        subjectLayout.setVisibility(View.GONE);
        questImage.setVisibility(View.GONE);
        answerLayout.setVisibility(View.VISIBLE);
        textLayout.setVisibility(View.VISIBLE);
        answerImage.startAnimation(zoomAnim);
        questionText.startAnimation(zoomAnim);
    }

    // Picks a random option slot (0..3) that is neither the excluded slot nor already used.
    public int pickUniqueRandom(List<Integer> generated, int excludedIndex) {
        // Each draw makes a fresh QuestionPicker and retries until a free slot comes up; with the
        // correct answer in slot 2, the first call might give 0, the second 1 or 3, and the third
        // the one slot left.
        int randomNumber;
        do {
            randomNumber = new QuestionPicker().randomInt(0, 3);
        } while (randomNumber == excludedIndex || contains(generated, randomNumber));
        generated.add(randomNumber);
        Log.i("return", "" + randomNumber);
        return randomNumber;
    }


    /**
     * Runs once from onCreate and then from each slide-out end, re-enabling input that onAnswer or
     * onClick had disabled.
     */
    public void loadQuestion() {
        enableOptions();
        soundButton.setClickable(true);

        List<Integer> generatedValues = new ArrayList<Integer>();
        // The first item is the answer; the other three fill the wrong options.
        currentQuestion = randomHelper.createQuestion(HouseItems.items);

        ImageButton[] optionButtons = {option1Button, option2Button,option3Button,option4Button};
        // This slot receives the first item's image and number tag, and pickUniqueRandom excludes
        // it so no other item overwrites it.
        int randomPosition = randomHelper.randomInt(0, 3);

        Log.i("answertag", "" + randomPosition);


        optionButtons[randomPosition].setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));
        optionButtons[randomPosition].setTag(currentQuestion.getFirstItem().getNumber());

        // The name and answerImage stay hidden until showAnswerResult reveals them after a correct
        // answer.
        questionText.setText("" + currentQuestion.getFirstItem().getName());

        questImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getThumbnail()));
        answerImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));



        // display second item
        optionButtons[pickUniqueRandom(generatedValues, randomPosition)].setImageDrawable(getResources().getDrawable(currentQuestion.getSecondItem().getImage()));
        // display third item
        optionButtons[pickUniqueRandom(generatedValues, randomPosition)].setImageDrawable(getResources().getDrawable(currentQuestion.getThirdItem().getImage()));
        // display fourth item
        optionButtons[pickUniqueRandom(generatedValues, randomPosition)].setImageDrawable(getResources().getDrawable(currentQuestion.getFourthItem().getImage()));

        // Hiding the answer views resets the screen that showAnswerResult left, leaving the player
        // to go by the sound.
        soundButton.startAnimation(shakeAnim);
        answerLayout.setVisibility(View.GONE);
        textLayout.setVisibility(View.GONE);
        questImage.setVisibility(View.GONE);

        playQuestionSound();
    }



    /**
     * The completion callback also nulls the shared field, so a later check sees no live player.
     */
    public void playCorrectSound(){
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
    public void playWrongSound(){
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

    /**
     * Both branches end by locking the sound button and all options; the next loadQuestion unlocks
     * them, and after the last question nothing does.
     */
    @Override
    public void onAnswer(boolean isCorrect) {
        // Before the last question, a wrong answer only plays the error sound, yet showQuestion
        // still moves on, so a question is never retried.
        if (questionNumber < maxQuestions) {
            if (isCorrect) {
                score++;
                playCorrectSound();
                maybeShowInterstitialEvery3();
                QuizUtils.showScore(scoreText, this, score, maxQuestions);
                showAnswerResult();
            } else {
                playWrongSound();
            }
            showQuestion();
            // Incremented after showQuestion has posted the delayed transition, which reads no
            // counter.
            questionNumber++;
        } else {
            // The final answer is scored here without the answer view, then completion sound and
            // result dialog follow.
            if (isCorrect) score++;
            QuizUtils.showScore(scoreText, this, score, maxQuestions);
            QuizUtils.playCompletionSound(this);
            showResult();
        }
        soundButton.setClickable(false);
        disableOptions();

    }

    /**
     * Returns to MenuHome with CLEAR_TOP and no animation after removing the banner ad.
     */
    @Override
    public void onBackPressed(){
        destroyIronBanner();
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), MenuHome.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        startActivity(intent);
    }

    /**
     * Options are locked first so a second tap cannot start another check while this one runs.
     */
    @Override
    public void onClick(View v) {
        disableOptions();
        // An option tap locks the sound button too, but a sound tap keeps it live and re-enables
        // the options after the replay starts.
        if (v.getId() != R.id.sound) soundButton.setClickable(false);
        switch (v.getId()){
            case R.id.quiz_level_option_1:
                new AnswerFeedbackListener(option1Button,currentQuestion, this).checkAnswer();
                break;
            case R.id.quiz_level_option_2:
                new AnswerFeedbackListener(option2Button,currentQuestion,this).checkAnswer();
                break;
            case R.id.quiz_level_option_3:
                new AnswerFeedbackListener(option3Button,currentQuestion,this).checkAnswer();
                break;
            case R.id.quiz_level_option_4:
                new AnswerFeedbackListener(option4Button,currentQuestion,this).checkAnswer();
                break;
            case R.id.sound:
                playQuestionSound();
                soundButton.startAnimation(shakeAnim);
                enableOptions();
                break;
            default:
                break;
        }
    }

    /**
     * Ads and remote config are set up before the views, and loadQuestion runs last because it
     * needs every view, shakeAnim and randomHelper.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_activity_layout);
        initRemoteConfig();
        fetchRemoteConfig();
        loadBannerByConfig();
        loadInterstitial();
        loadRewardedAdIfConfigured();

        subjectLayout = (LinearLayout)findViewById(R.id.subject_animate1);
        answerLayout = (LinearLayout)findViewById(R.id.subject_animate2);
        answerLayout.setVisibility(View.GONE);
        textLayout = (LinearLayout)findViewById(R.id.textcon);
        textLayout.setVisibility(View.GONE);
        questionLayout = (LinearLayout)findViewById(R.id.soal);
        scoreText = (TextView)findViewById(R.id.score);


        handler = new Handler();
        questImage = (ImageButton)findViewById(R.id.questImg);
        answerImage = (ImageButton)findViewById(R.id.questImg1);
        soundButton = (ImageButton)findViewById(R.id.sound);
        questionText = (TextView)findViewById(R.id.quiz_question);
        option1Button = (ImageButton)findViewById(R.id.quiz_level_option_1);
        option2Button = (ImageButton)findViewById(R.id.quiz_level_option_2);
        option3Button = (ImageButton)findViewById(R.id.quiz_level_option_3);
        option4Button = (ImageButton)findViewById(R.id.quiz_level_option_4);

        shakeAnim = AnimationUtils.loadAnimation(getBaseContext(),R.anim.shake_icon);

        soundButton.startAnimation(shakeAnim);

        option1Button.setOnClickListener(this);
        option2Button.setOnClickListener(this);
        option3Button.setOnClickListener(this);
        option4Button.setOnClickListener(this);
        soundButton.setOnClickListener(this);

        randomHelper = new QuestionPicker();
        loadQuestion();
        Log.i("questionset",""+ HouseItems.items.size());

    }

    /**
     * Drops the pending delayed transition so it cannot animate or load a question after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
