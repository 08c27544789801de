/*
 * Runs a picture quiz on colours taken from ColorData.colors. loadNextQuestion places the correct
 * item's image on one of four random option buttons and fills the other three with distractors. It
 * then plays the correct item's sound. A tapped option is checked by an AnswerFeedbackListener,
 * which is given this activity as its AnswerListener, and the result arrives in onAnswer. onAnswer
 * updates the score and sounds and shows the answer. It then schedules animateQuestionTransition,
 * which loads the next question when its slide-out animation ends; on the last question it shows
 * the score and a reward dialog instead. The option and sound buttons are disabled while a result
 * is showing and are enabled again by loadNextQuestion.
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
import app.quiz.AnswerFeedbackListener;
import app.quiz.ColorData;
import app.quiz.ItemSelection;
import app.quiz.QuestionPicker;
import app.quiz.QuizUtils;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

import w3.AnswerListener;

public class ColorKuis extends AdActivity implements View.OnClickListener, AnswerListener {

    /**
     * A public static count compared against questionNumber in onAnswer. It is never assigned
     * here; if it is 0, the first answer goes straight to the completion branch, because 1 < 0 is
     * false.
     */
    public static int totalQuestions;
    public LinearLayout answerLayout;
    public LinearLayout textLayout;
    public LinearLayout questionLayout;
    /**
     * Runs the delayed question transition. onCreate replaces this instance with a new Handler.
     */
    private Handler handler = new Handler();
    ColorData questionBank = new ColorData();
    MediaPlayer mediaPlayer;
    private TextView questionText;
    private TextView scoreText;
    private ImageButton option1;
    private ImageButton option2;
    private ImageButton option3;
    private ImageButton option4;
    private ImageButton questionImage;
    private ImageButton answerImage;
    private ImageButton soundButton;
    private LinearLayout subjectLayout;
    Animation zoomInAnimation;
    // Set in onCreate
    QuestionPicker randomizer;
    Animation shakeAnimation;
    private ItemSelection currentQuestion;
    /**
     * A 1-based counter that is advanced after each answer except the last.
     */
    private int questionNumber = 1;
    private int score = 0;
	private int[] correctSounds = new int[]{
			R.raw.correct, R.raw.correct1, R.raw.correct2,
			R.raw.correct3, R.raw.correct4
	};
	/**
	 * Holds the most recently posted transition runnable.
	 */
	Runnable pendingRunnable; 
	int attempts = 0;
	

    /**
     * Plays the sound of the first item, which is the correct answer for the current question.
     * This is used both when a question loads and when the sound button is tapped.
     */
    private void playQuestionSound() {
        mediaPlayer = MediaPlayer.create(this, currentQuestion.getFirstItem().getSound());
        mediaPlayer.start(); // no need to call prepare(); create() does that for you

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release(); // Release the player
            }
        });
    }

    private void disableOptions() {
        option1.setClickable(false);
        option2.setClickable(false);
        option3.setClickable(false);
        option4.setClickable(false);
    }

    private void enableOptions() {
        option1.setClickable(true);
        option2.setClickable(true);
        option3.setClickable(true);
        option4.setClickable(true);
    }

    /**
     * Replaces the question picture with the answer picture and the item's name, zooming both in
     * while the question sound plays again.
     */
    public void showResultView() {
    	 
        playQuestionSound();
        zoomInAnimation = AnimationUtils.loadAnimation(ColorKuis.this, R.anim.zoom);
        subjectLayout.setVisibility(View.GONE);
        questionImage.setVisibility(View.GONE);
        answerLayout.setVisibility(View.VISIBLE);
        textLayout.setVisibility(View.VISIBLE);
        answerImage.startAnimation(zoomInAnimation);
        questionText.startAnimation(zoomInAnimation);


    }

    /**
     * Draws slot indices 0 to 3 until it finds one that is neither the correct slot nor already in
     * pickedOptionList, then records it. For example, with the correct slot 2 and the list [0],
     * only 1 or 3 can be returned. After three calls no slot is left, so callers make at most
     * three calls per list.
     */
    public int pickDistinctOption(List<Integer> pickedOptionList, int correctOptionPosition) {
        int randomNumber;
        do {
            randomNumber = new QuestionPicker().randomInt(0, 3);
        } while (randomNumber == correctOptionPosition || containsValue(pickedOptionList, randomNumber));

        pickedOptionList.add(randomNumber);
        Log.i("return", "" + randomNumber);
        return randomNumber;
    }

    /**
     * Loads a new question and fills the answer options
     */
    public void loadNextQuestion() {
        // Options and the sound button were disabled by onAnswer, so each new question must enable
        // them again.
        enableOptions();
        soundButton.setClickable(true);
        ArrayList<Integer> pickedOptionList = new ArrayList<>();

        currentQuestion = this.randomizer.createQuestion(ColorData.colors);    //pick random question from question bank passed to the method

        ImageButton[] optionArray = {option1, option2, option3, option4};
        // The correct answer's slot is chosen first, and pickDistinctOption then fills the
        // remaining three slots with items two to four.
        int correctOptionPosition = this.randomizer.randomInt(0, 3);
        Log.i("answertag", "" + correctOptionPosition);
        optionArray[correctOptionPosition].setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));
        // Only the correct button's tag is set here, and it carries the item number.
        optionArray[correctOptionPosition].setTag(currentQuestion.getFirstItem().getNumber());
        
        questionText.setText(currentQuestion.getFirstItem().getName()+"");
        questionImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getThumbnail()));

        answerImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));
        
        optionArray[pickDistinctOption(pickedOptionList, correctOptionPosition)]
                .setImageDrawable(getResources().getDrawable(currentQuestion.getSecondItem().getImage()));

        optionArray[pickDistinctOption(pickedOptionList, correctOptionPosition)]
                .setImageDrawable(getResources().getDrawable(currentQuestion.getThirdItem().getImage()));

        optionArray[pickDistinctOption(pickedOptionList, correctOptionPosition)]
                .setImageDrawable(getResources().getDrawable(currentQuestion.getFourthItem().getImage()));
        
        soundButton.startAnimation(shakeAnimation);
        // Hides the answer and name panels from the previous result; showQuestionView makes the
        // question area visible again.
        answerLayout.setVisibility(View.GONE);
        textLayout.setVisibility(View.GONE);
        questionImage.setVisibility(View.GONE);
        playQuestionSound();
    }

    public void playCorrectSound() {
		mediaPlayer = MediaPlayer.create(this, R.raw.correct);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				mediaPlayer.release();
				ColorKuis.this.mediaPlayer = null;
			}
		});
    }

    public void playWrongSound() {
		mediaPlayer = MediaPlayer.create(this, R.raw.oops);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				mediaPlayer.release();
				ColorKuis.this.mediaPlayer = null;
			}
		});
    }

    @Override
    public void onAnswer(boolean isRight) {
            // For every question except the last, the result is shown and a transition to the next
            // question is scheduled. The score and the result view change only on a right answer.
            if (questionNumber < totalQuestions) {
                if (isRight) {
                    score++;
                    playCorrectSound();
                    maybeShowInterstitialEvery3();
                    QuizUtils.showScore(scoreText, this, score, totalQuestions);
                    showResultView();
                } else {
                    playWrongSound();
                }
                // Runs on both right and wrong answers. After a wrong answer, the quiz still moves
                // on after the transition delay.
                showQuestionView();
                questionNumber++; // increase question number
             }
            else {
                // On the last question, a right answer is still counted before the final score is
                // shown and the reward dialog opens.
                if (isRight) score++;
                QuizUtils.showScore(scoreText, this, score, totalQuestions);
                QuizUtils.playCompletionSound(this);
                finishQuiz();
                }
        // Blocks further taps until loadNextQuestion enables them again.
        soundButton.setClickable(false);
        disableOptions();

    }

    @Override
    public void onBackPressed() {
        destroyIronBanner();
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), MenuColor.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // All options are disabled before any check so that a second tap cannot be scored. The
        // sound button stays usable only when it is the button tapped.
        disableOptions();
        if (v.getId() != R.id.sound) soundButton.setClickable(false);
        switch (v.getId()) {
            case R.id.quiz_level_option_1:
                new AnswerFeedbackListener(option1, currentQuestion, this).checkAnswer();
                break;
            case R.id.quiz_level_option_2:
                new AnswerFeedbackListener(option2, currentQuestion, this).checkAnswer();
                break;
            case R.id.quiz_level_option_3:
                new AnswerFeedbackListener(option3, currentQuestion, this).checkAnswer();
                break;
            case R.id.quiz_level_option_4:
                new AnswerFeedbackListener(option4, currentQuestion, this).checkAnswer();
                break;
            case R.id.sound:
                playQuestionSound();
                soundButton.startAnimation(shakeAnimation);
                // Replaying the sound re-enables the options that were disabled at the start of
                // this method.
                enableOptions();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_activity_layout);
        // Remote configuration is set up before the layout work. The banner, interstitial and
        // rewarded ads are loaded only after the first question is showing.
        initRemoteConfig();
        fetchRemoteConfig();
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
        option1 = (ImageButton) findViewById(R.id.quiz_level_option_1);
        option2 = (ImageButton) findViewById(R.id.quiz_level_option_2);
        option3 = (ImageButton) findViewById(R.id.quiz_level_option_3);
        option4 = (ImageButton) findViewById(R.id.quiz_level_option_4);
        shakeAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.shake_icon);
        soundButton.startAnimation(shakeAnimation);


        option1.setOnClickListener(this);
        option2.setOnClickListener(this);
        option3.setOnClickListener(this);
        option4.setOnClickListener(this);
        soundButton.setOnClickListener(this);
        // Needed to pick questions from the questionBank
        randomizer = new QuestionPicker();
        loadNextQuestion();
        Log.i("questionset", "" + ColorData.colors.size());
        loadBannerByConfig();
        loadInterstitial();
        loadRewardedAdIfConfigured();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending transition so it cannot call loadNextQuestion after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


  /**
   * Slides the subject area out and zooms the question area out, each with an 1800 ms offset and
   * 500 ms duration. The next question loads only when the slide-out ends, so after the 2000 ms
   * delay in showQuestionView, the new question appears about 4.3 s after the answer.
   */
  public void animateQuestionTransition() {
        Animation slideOutLeftAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.right_to_left);
        subjectLayout.startAnimation(slideOutLeftAnimation);
        slideOutLeftAnimation.setStartOffset(1800);
        slideOutLeftAnimation.setDuration(500);
        slideOutLeftAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation slideInRightAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.left_to_right);
                slideInRightAnimation.setDuration(200);
                // The next question is loaded while the subject area is off-screen, and then
                // slides back in.
                loadNextQuestion();
                subjectLayout.startAnimation(slideInRightAnimation);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        Animation zoomOutAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoomout);
        questionLayout.startAnimation(zoomOutAnimation);
        zoomOutAnimation.setStartOffset(1800);
        zoomOutAnimation.setDuration(500);
        zoomOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation zoomInAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoom);
                zoomInAnimation.setDuration(200);
                questionLayout.startAnimation(zoomInAnimation);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Ends the quiz by showing the reward dialog, subject to the remote configuration.
     */
    public void finishQuiz() {
    	showRewardDialogByConfig();
    }

    public boolean containsValue(List<Integer> list, int value) {
        for (Integer item : list) {
            // The Integer is unboxed, so values are compared by number, not by object identity.
            if (item == value) {
                return true;
            }
        }
        return false;
    }
    
    
    /**
     * Posts the transition first and then shows the subject area and question picture. The answer
     * shown by showResultView therefore stays visible for the 2000 ms delay.
     */
    public void showQuestionView() {  	
    	pendingRunnable = new Runnable() {
            @Override
            public void run() {
                animateQuestionTransition();
            }
        };
    	handler.postDelayed(pendingRunnable, 2000);  	
    	subjectLayout.setVisibility(View.VISIBLE);
        zoomInAnimation = AnimationUtils.loadAnimation(ColorKuis.this, R.anim.zoom);
        questionImage.setVisibility(View.VISIBLE);
        questionImage.startAnimation(zoomInAnimation);
            }
    	
}
