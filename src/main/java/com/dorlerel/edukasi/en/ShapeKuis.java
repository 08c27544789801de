/*
 * Runs a four-option picture quiz on shapes. Each round shows a prompt and plays the shape's
 * sound, then places the correct image and three decoys on four image buttons at random slots. A
 * tap locks the buttons and hands the pressed button and the current question to
 * ShapeEnAnimListener. The activity is passed in as the AnswerListener, and its onAnswer updates
 * the score, plays feedback, and either schedules the next round or ends the quiz. The next round
 * is chained through a delayed Handler post and then the end of a slide-out animation, where
 * loadQuestion runs again. The score and the round counter live in fields shared by these
 * callbacks.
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

import app.quiz.ItemSelection;
import app.quiz.QuestionPicker;
import app.quiz.QuizUtils;
import app.quiz.ShapeEnAnimListener;
import app.quiz.ShapeItems;

import w3.AnswerListener;

import java.util.ArrayList;
import java.util.List;

public class ShapeKuis extends AdsActivity3 implements View.OnClickListener,
		AnswerListener {
	private TextView questionText, scoreText;
	private ImageButton optionButton1, optionButton2, optionButton3, questionImage, answerImage, optionButton4, soundButton;
	Runnable nextRunnable;
	private ItemSelection currentQuestion;
	private Handler handler = new Handler();
	MediaPlayer soundPlayer;

	private LinearLayout subjectLayout;
	public LinearLayout questionContainer, textContainer, answerLayout;
	
	ShapeItems questionBank = new ShapeItems();
	QuestionPicker questionPicker;
	Animation shakeAnimation;
	Animation zoomAnimation;
	
	/**
	 * Counts answered rounds starting at 1. onAnswer compares it with totalQuestions before
	 * incrementing, so with totalQuestions = 10 the first nine answers lead to a next round and
	 * the tenth ends the quiz.
	 */
	private int questionIndex = 1;
	private int score = 0;
	/**
	 * Static, so one value is shared by every instance of this activity. onAnswer relies on it
	 * holding the number of rounds.
	 */
	public static int totalQuestions;
	/**
	 * Plays the sound of the current question's first item and releases the player when it
	 * finishes. It reads currentQuestion, so it can only run after loadQuestion has set it.
	 */
	private void playQuestionSound() {
		soundPlayer = MediaPlayer.create(this, currentQuestion.getFirstItem().getSound());
		soundPlayer.start();
		soundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
	}
	
	private int[] correctSounds = { R.raw.correct, R.raw.correct1,
			R.raw.correct2, R.raw.correct3, R.raw.correct4 };

	int counter = 0;


	/**
	 * Disable the Options button
	 */
	private void disableOptions() {
		optionButton1.setClickable(false);
		optionButton2.setClickable(false);
		optionButton3.setClickable(false);
		optionButton4.setClickable(false);
		
	}
	

	/**
	 * Enable the Options button
	 */
	private void enableOptions() {
		optionButton1.setClickable(true);
		optionButton2.setClickable(true);
		optionButton3.setClickable(true);
		optionButton4.setClickable(true);
		
	}

	/**
	 * Reveal step after a correct answer: replays the answer sound, swaps the prompt layout and
	 * thumbnail for the answer layout and name text, and zooms both in. loadQuestion hides these
	 * views again for the next round.
	 */
	public void showCorrectAnswer(){
		playQuestionSound();
		zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
		subjectLayout.setVisibility(View.GONE);
		questionImage.setVisibility(View.GONE);
		answerLayout.setVisibility(View.VISIBLE);
		textContainer.setVisibility(View.VISIBLE);
		answerImage.startAnimation(zoomAnimation);
		questionText.startAnimation(zoomAnimation);
	}
	
	/**
	 * Draws random slots until one is neither answerIndex nor already in usedIndices, then
	 * records and returns it. It is called three times per round with a fresh list, so the three
	 * decoys land on three different non-answer slots of the four buttons.
	 */
	public int pickDistinctIndex(List<Integer> usedIndices, int answerIndex){
		int  optionIndex=-1;
		boolean distinct=true;
		do{
			optionIndex = new QuestionPicker().randomInt(0, 3);
			if (optionIndex==answerIndex){
				distinct=false;
			}else {
				if (containsIndex(usedIndices, optionIndex)) distinct=false;
				else distinct=true;
			}
		}while (optionIndex==answerIndex||!distinct);
		
		usedIndices.add(optionIndex);
		Log.i("return", ""+optionIndex);
		return optionIndex;
	}

	/**
	 * Builds one round: re-enables input and picks a question and a random answer slot from 0 to
	 * 3. It fills that slot with the first item and the other slots with the second to fourth
	 * items via pickDistinctIndex, sets the prompt text and images, hides the reveal views and
	 * plays the prompt sound.
	 */
	public void loadQuestion() {

		enableOptions();
		soundButton.setClickable(true);
		
		// Created fresh each round, so pickDistinctIndex only avoids slots already filled in this
		// round.
		List<Integer> usedIndices = new ArrayList<Integer>();
		
		// Store each button in the answer into an array
		ImageButton[] optionArray = { optionButton1, optionButton2, optionButton3, optionButton4 };
		
		// Get a question from QuestionPicker
		currentQuestion = questionPicker.createQuestion(ShapeItems.items);
		
		int answerIndex = questionPicker.randomInt(0, 3);
		
		Log.i("answertag", ""+answerIndex);
		// Update the options tag and place the correct answer there as well.
		optionArray[answerIndex].setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));
		
		
		// Only the answer button's tag is set here; it carries the correct item's number for the
		// answer check.
		optionArray[answerIndex].setTag(currentQuestion.getFirstItem().getNumber());

		// Then place the question in the texview.
		questionText.setText("" + currentQuestion.getFirstItem().getName());
		questionImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getThumbnail()));
		answerImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));
		// Place the other possible options in the other buttons
		optionArray[pickDistinctIndex(usedIndices, answerIndex)].setImageDrawable(getResources().getDrawable(currentQuestion.getSecondItem().getImage()));
		
		optionArray[pickDistinctIndex(usedIndices, answerIndex)].setImageDrawable(getResources().getDrawable(currentQuestion.getThirdItem().getImage()));
		
		optionArray[pickDistinctIndex(usedIndices, answerIndex)].setImageDrawable(getResources().getDrawable(currentQuestion.getFourthItem().getImage()));
		
		soundButton.startAnimation(shakeAnimation);
		
		answerLayout.setVisibility(View.GONE);
		textContainer.setVisibility(View.GONE);
		questionImage.setVisibility(View.GONE);
		playQuestionSound();
	}

	public void playCorrectSound() {
		soundPlayer = MediaPlayer.create(this, R.raw.correct);
		soundPlayer.start();
		soundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				soundPlayer = null;
			}
		});
	}

	public void playWrongSound() {
		soundPlayer = MediaPlayer.create(this, R.raw.oops);
		soundPlayer.start();
		soundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				soundPlayer = null;
			}
		});
	}

	@Override
	public void onAnswer(boolean isCorrectAnswer) {
		if (questionIndex < totalQuestions) { 
			if (isCorrectAnswer) {
				score++;
				playCorrectSound();
				showInterstitialEvery3();
				QuizUtils.showScore(scoreText, ShapeKuis.this, score, totalQuestions);
				
				showCorrectAnswer();
	
				
			} else {
				playWrongSound();
					
			}
	
			scheduleNextQuestion();
			questionIndex++;
			
		} else {
			if (isCorrectAnswer) score++;
			QuizUtils.showScore(scoreText, ShapeKuis.this, score, totalQuestions);
			QuizUtils.playCompletionSound(this);
			showFinalResult();
		}
	
		// Runs in both branches, so input stays locked until loadQuestion re-enables it.
		soundButton.setClickable(false);
		disableOptions();
	}


	@Override
	public void onBackPressed() {
		destroyIronSourceBanner();
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), MenuShape.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		
		finish();
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// Locks all four options first, so a second tap cannot start another check while one is
		// running.
		disableOptions();
		// The sound button stays usable only when it is the button that was pressed.
		if (v.getId() != R.id.sound) soundButton.setClickable(false);
		switch (v.getId()) {

		case R.id.quiz_level_option_1:
			new ShapeEnAnimListener(optionButton1, currentQuestion, this)
					.checkAnswer();
			break;

		case R.id.quiz_level_option_2:
			new ShapeEnAnimListener(optionButton2, currentQuestion, this)
					.checkAnswer();
			break;

		case R.id.quiz_level_option_3:
			new ShapeEnAnimListener(optionButton3, currentQuestion, this)
					.checkAnswer();
			break;
			
		case R.id.quiz_level_option_4:
			new ShapeEnAnimListener(optionButton4, currentQuestion, this)
					.checkAnswer();
			break;

		case R.id.sound:
			playQuestionSound();
			
			soundButton.startAnimation(shakeAnimation);
			// Undoes the disableOptions call above, since replaying the prompt is not an answer.
			enableOptions();
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz_activity_layout);
		initRemoteConfig();
		fetchRemoteConfig();
		showBannerByConfig();
		loadInterstitialByConfig();
		loadRewardedByConfig();
		
		
		subjectLayout = (LinearLayout) findViewById(R.id.subject_animate1);
		
		answerLayout = (LinearLayout) findViewById(R.id.subject_animate2);
		answerLayout.setVisibility(View.GONE);
		textContainer = (LinearLayout)findViewById(R.id.textcon);
		textContainer.setVisibility(View.GONE);
		
		questionContainer = (LinearLayout) findViewById(R.id.soal);
		scoreText = (TextView) findViewById(R.id.score);
		handler = new Handler();

		questionImage = (ImageButton) findViewById(R.id.questImg);
		answerImage = (ImageButton) findViewById(R.id.questImg1);
		soundButton = (ImageButton) findViewById(R.id.sound);
		questionText =  (TextView)findViewById(R.id.quiz_question);

		optionButton1 = (ImageButton) findViewById(R.id.quiz_level_option_1);
		optionButton2 = (ImageButton) findViewById(R.id.quiz_level_option_2);
		optionButton3 = (ImageButton) findViewById(R.id.quiz_level_option_3);
		optionButton4 = (ImageButton) findViewById(R.id.quiz_level_option_4);
		
		shakeAnimation = AnimationUtils.loadAnimation(getBaseContext(),R.anim.shake_icon);
		soundButton.startAnimation(shakeAnimation);


		optionButton1.setOnClickListener(this);
		optionButton2.setOnClickListener(this);
		optionButton3.setOnClickListener(this);
		optionButton4.setOnClickListener(this);
		soundButton.setOnClickListener(this);

		questionPicker = new QuestionPicker();
		// The first round is built only after all views, listeners and questionPicker exist,
		// because loadQuestion uses each of them.
		loadQuestion();
		Log.i("questionset", ""+ShapeItems.items.size());



	}

	@Override
	protected void onDestroy() {
		// Drops the pending next-round runnable so animateNextQuestion does not run after the
		// activity is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Slides the prompt layout out and zooms the question container out, each with an 1800 ms
	 * start offset and a 500 ms duration. When the slide-out ends, loadQuestion builds the next
	 * round and the layout slides back in over 200 ms. Adding the 2000 ms post delay, the new
	 * round appears about 4.3 s after the answer.
	 */
	public void animateNextQuestion() {
		Animation leftOut = AnimationUtils.loadAnimation(getBaseContext(),R.anim.right_to_left);
		subjectLayout.startAnimation(leftOut);
		leftOut.setStartOffset(1800);
		leftOut.setDuration(500);
		leftOut.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {

				Animation leftIn = AnimationUtils.loadAnimation(getBaseContext(),R.anim.left_to_right);
				leftIn.setDuration(200);
				// Swapping the content here, after the slide-out, keeps the old round visible
				// while it leaves.
				loadQuestion();
				subjectLayout.startAnimation(leftIn);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});

		Animation zoomout = AnimationUtils.loadAnimation(getBaseContext(),R.anim.zoomout);
		questionContainer.startAnimation(zoomout);
		zoomout.setStartOffset(1800);
		zoomout.setDuration(500);
		zoomout.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {

				Animation zoomin = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoom);
				zoomin.setDuration(200);
				questionContainer.startAnimation(zoomin);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
	}

	
/**
 * Final-round step; it only requests the reward dialog.
 */
public void showFinalResult(){
	showRewardDialogByConfig();
}
/**
 * Linear scan; item is unboxed against the int, so the comparison is by value.
 */
public boolean containsIndex(List<Integer> list, int index) {
	for (Integer item : list)
		if (item == index)
			return true;
	return false;
}

/**
 * Shows the prompt layout and zooms in the thumbnail right away, and posts animateNextQuestion
 * 2000 ms later on the handler that onDestroy clears.
 */
public void scheduleNextQuestion(){
	nextRunnable = new Runnable() {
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
