/*
 * Runs a picture quiz over VehicleCatalog.vehicles. loadQuestion asks QuestionPicker for an
 * ItemSelection, puts the first item's image on a random one of four option buttons, fills the
 * other three with the second to fourth items, and plays the first item's sound. Tapping an option
 * passes that button and the selection to TransportButtonListener, with this activity as the
 * AnswerListener. onAnswer then updates the score and plays feedback; before the last question it
 * goes through showQuestionIn and animateQuestionOut to load the next question after a delay, and
 * on the last it shows the final score and calls finishQuiz.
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

import app.ads.AdActivity;
import w3.AnswerListener;
import app.quiz.ItemSelection;
import app.quiz.QuestionPicker;
import app.quiz.QuizUtils;
import app.quiz.TransportButtonListener;
import app.quiz.VehicleCatalog;

import java.util.ArrayList;
import java.util.List;

public class TransportKuis extends AdActivity implements View.OnClickListener, AnswerListener {
	MediaPlayer player;
	Animation zoomAnimation;
	Animation shakeAnimation;
	QuestionPicker questionPicker;
	/**
	 * Kept as a field so that onDestroy's removeCallbacksAndMessages can drop it before it fires.
	 */
	Runnable questionOutRunnable;
	// ||List:-
	VehicleCatalog vehicleCatalog = new VehicleCatalog();

	private int[] correctSounds = { R.raw.correct, R.raw.correct1, R.raw.correct2, R.raw.correct3, R.raw.correct4 };

	// ||View:
	int pendingCount = 0;
	private TextView scoreView;
	private TextView questionText;
	private ImageButton optionButton1, optionButton2, optionButton3, optionButton4;
	private ImageButton questImage, questImageAlt, soundButton;

	private Handler handler = new Handler();
	private ItemSelection selection;
	// ||Numeric:
	private int questionNumber = 1;
	/**
	 * Counts correct answers, including one on the last question, and is shown through
	 * QuizUtils.showScore.
	 */
	private int score = 0;
	private LinearLayout subjectLayout;
	public LinearLayout textContainer, answerLayout, questionLayout;
	/**
	 * Static and public; onAnswer compares it with questionNumber to decide whether the current
	 * question is the last one.
	 */
	public static int totalQuestions;

	/**
	 * Plays the sound of the selection's first item, which is the correct answer. The completion
	 * listener releases the player but leaves the field as it is.
	 */
	private void playQuestionSound() {
		player = MediaPlayer.create(this, selection.getFirstItem().getSound());
		player.start();
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
	}

	/**
	 * Blocks further answers while one is being handled; enableOptions reverses this when a
	 * question loads or the sound button is tapped.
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
	 * Metode memunculkan gambar setelah soal terjawab
	 */
	public void showQuestionImages() {
		// Reached only from a correct answer in onAnswer. It hides subjectLayout and the
		// thumbnail, shows answerLayout and textContainer, and zooms in the answer's large image
		// and its name.
		playQuestionSound();
		zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
		subjectLayout.setVisibility(View.GONE);
		questImage.setVisibility(View.GONE);
		answerLayout.setVisibility(View.VISIBLE);
		textContainer.setVisibility(View.VISIBLE);
		questImageAlt.startAnimation(zoomAnimation);
		questionText.startAnimation(zoomAnimation);
	}

	/**
	 * Returns a random slot other than the correct slot and any slot already in usedOptions, and
	 * records it. Example: with the correct slot 2 and usedOptions [0], it draws until it gets 1
	 * or 3. The three calls in loadQuestion fill the three non-correct slots.
	 */
	public int pickUniqueOption(List<Integer> usedOptions, int originalAnswerPosition) {
		int randomPosition;
		do {
			randomPosition = new QuestionPicker().randomInt(0, 3);
		} while (randomPosition == originalAnswerPosition || contains(usedOptions, randomPosition));
		usedOptions.add(randomPosition);
		Log.i("return", "" + randomPosition);
		return randomPosition;
	}

	public void loadQuestion() {
		enableOptions(); // enable option buttons
		soundButton.setClickable(true);
		// Created fresh for each question so that slots used by the previous question's wrong
		// answers are not carried over.
		List<Integer> generatedCollection = new ArrayList<Integer>();
		// In the returned selection, the first item is the answer and the second to fourth items
		// are the distractors.
		selection = questionPicker.createQuestion(VehicleCatalog.vehicles);

		ImageButton optionButtons[] = { optionButton1, optionButton2, optionButton3, optionButton4 };
		// pick a position for the correct answer
		int correctAnswerPosition = questionPicker.randomInt(0, 3);
		Log.i("answertag", "" + correctAnswerPosition);
		// access the button using the correctAnswerPosition
		optionButtons[correctAnswerPosition].setImageDrawable(getResources().getDrawable(selection.getFirstItem().getImage())); // display
																																	// image
		optionButtons[correctAnswerPosition].setTag(selection.getFirstItem().getNumber());
		questionText.setText("" + selection.getFirstItem().getName());// display set
																		// question text
		questImage.setImageDrawable(getResources().getDrawable(selection.getFirstItem().getThumbnail()));
		questImageAlt.setImageDrawable(getResources().getDrawable(selection.getFirstItem().getImage()));// display
																										// question
																										// image
		// get the set for wrong answers
		// access wrong option positions
		int wrongAnswerPosition;

		wrongAnswerPosition = pickUniqueOption(generatedCollection, correctAnswerPosition);
		optionButtons[wrongAnswerPosition].setImageDrawable(getResources().getDrawable(selection.getSecondItem().getImage()));
		wrongAnswerPosition = pickUniqueOption(generatedCollection, correctAnswerPosition);
		optionButtons[wrongAnswerPosition].setImageDrawable(getResources().getDrawable(selection.getThirdItem().getImage()));
		wrongAnswerPosition = pickUniqueOption(generatedCollection, correctAnswerPosition);
		optionButtons[wrongAnswerPosition].setImageDrawable(getResources().getDrawable(selection.getFourthItem().getImage()));
		soundButton.startAnimation(shakeAnimation); // start animation

		answerLayout.setVisibility(View.GONE); // make it visible only after
													// attempting the question
		textContainer.setVisibility(View.GONE);

		questImage.setVisibility(View.GONE);
		playQuestionSound();
	}

	/**
	 * Always plays R.raw.correct, not a sound from correctSounds, and clears the player field when
	 * done.
	 */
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

	/**
	 * After attempting the question it updates score and feedback, then disables the sound and option buttons
	 */
	@Override
	public void onAnswer(boolean correctAnswer) {
		// change the score
		if (questionNumber < totalQuestions) {
			// Every question before the last takes this branch. Example: with totalQuestions 10,
			// answers to questions 1–9 come here and question 10 goes to the else branch.
			if (correctAnswer) {
				score++;
				playCorrectFeedback();
				maybeShowInterstitialEvery3();
				QuizUtils.showScore(scoreView, this, score, totalQuestions);
				showQuestionImages();
			} else {
				playWrongFeedback();
			}
			// Runs for right and wrong answers alike, so a wrong answer still moves on to the next
			// question once the animations finish.
			showQuestionIn();
			questionNumber++;
		} else {
			// The last answer is counted without a feedback sound. Only the completion sound
			// plays, and no further question is loaded.
			if (correctAnswer) score++;
			QuizUtils.showScore(scoreView, this, score, totalQuestions);
			QuizUtils.playCompletionSound(this);
			finishQuiz();
		}

		// Buttons stay disabled after either branch until the delayed loadQuestion enables them
		// again.
		soundButton.setClickable(false);
		disableOptions();

	}

	/**
	 * Go back to menu activity on back key press
	 */
	public void onBackPressed() {
		// super.onBackPressed runs first. The activity then finishes and opens MenuTransport with
		// CLEAR_TOP and no transition animation.
		destroyIronBanner();
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), MenuTransport.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(intent);
	}

	/**
	 * Handles the four option buttons and the sound button. Options are disabled first so that a
	 * second tap cannot submit another answer while the chosen one animates; the sound case
	 * re-enables them, undoing that first step.
	 */
	public void onClick(View v) {
		disableOptions();
		// The sound button stays clickable only when it is the view that was tapped.
		if (v.getId() != R.id.sound) soundButton.setClickable(false);

		switch (v.getId()) {
		case R.id.quiz_level_option_1:
			new TransportButtonListener(optionButton1, selection, this).animateAnswer();
			break;
		case R.id.quiz_level_option_2:
			new TransportButtonListener(optionButton2, selection, this).animateAnswer();
			break;

		case R.id.quiz_level_option_3:
			new TransportButtonListener(optionButton3, selection, this).animateAnswer();
			break;
		case R.id.quiz_level_option_4:
			new TransportButtonListener(optionButton4, selection, this).animateAnswer();
			break;

		case R.id.sound:
			playQuestionSound();
			soundButton.startAnimation(shakeAnimation);
			enableOptions();
			break;
		}

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.quiz_activity_layout);

		initRemoteConfig();
		loadBannerByConfig();
		loadInterstitial();
		loadRewardedAdIfConfigured();
		fetchRemoteConfig();

		subjectLayout = (LinearLayout) findViewById(R.id.subject_animate1);
		answerLayout = (LinearLayout) findViewById(R.id.subject_animate2);
		answerLayout.setVisibility(View.GONE);
		textContainer = (LinearLayout) findViewById(R.id.textcon);
		textContainer.setVisibility(View.GONE);
		questionLayout = (LinearLayout) findViewById(R.id.soal);
		scoreView = (TextView) findViewById(R.id.score);
		handler = new Handler();
		questImage = (ImageButton) findViewById(R.id.questImg);
		questImageAlt = (ImageButton) findViewById(R.id.questImg1);
		soundButton = (ImageButton) findViewById(R.id.sound);
		questionText = (TextView) findViewById(R.id.quiz_question);
		optionButton1 = (ImageButton) findViewById(R.id.quiz_level_option_1);
		optionButton2 = (ImageButton) findViewById(R.id.quiz_level_option_2);
		optionButton3 = (ImageButton) findViewById(R.id.quiz_level_option_3);
		optionButton4 = (ImageButton) findViewById(R.id.quiz_level_option_4);
		shakeAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.shake_icon);
		soundButton.startAnimation(shakeAnimation);

		optionButton1.setOnClickListener(this);
		optionButton2.setOnClickListener(this);
		optionButton3.setOnClickListener(this);
		optionButton4.setOnClickListener(this);
		soundButton.setOnClickListener(this);
		questionPicker = new QuestionPicker();
		// Must come last, because loadQuestion uses every view, shakeAnimation and questionPicker
		// assigned above.
		loadQuestion();

		Log.i("questionset", "" + VehicleCatalog.vehicles.size());
	}

	@Override
	protected void onDestroy() {
		// Drops a pending questionOutRunnable so that no question loads after the activity is
		// gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();

	}

	/**
	 * animate question icons
	 */
	public void animateQuestionOut() {

		// Slides subjectLayout out and zooms questionLayout out, each with an 1800 ms offset and a
		// 500 ms duration set before its first frame. Combined with the 2000 ms post in
		// showQuestionIn, the next question loads about 2000 + 1800 + 500 = 4300 ms after an
		// answer.
		final Animation animationOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.right_to_left);
		subjectLayout.startAnimation(animationOut);
		animationOut.setStartOffset(1800);
		animationOut.setDuration(500);
		animationOut.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Animation animationIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.left_to_right);
				animationIn.setDuration(200);
				// Loads the next question before the slide-in starts, so the new images are
				// already in place as the layout comes back.
				loadQuestion();
				subjectLayout.startAnimation(animationIn);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});

		final Animation animationQuestionOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoomout);
		questionLayout.startAnimation(animationQuestionOut);
		animationQuestionOut.setStartOffset(1800);
		animationQuestionOut.setDuration(500);
		animationQuestionOut.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Animation animationQuestionIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoom);
				animationQuestionIn.setDuration(200);
				questionLayout.startAnimation(animationQuestionIn);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}

	/**
	 * The only end-of-quiz step here is showRewardDialogByConfig, inherited from AdActivity.
	 */
	public void finishQuiz() {
		showRewardDialogByConfig();

	}

	/**
	 * Linear scan. Each Integer is unboxed for ==, so values are compared by number, not by object
	 * identity.
	 */
	public boolean contains(List<Integer> sampleCollection, int number) {
		for (Integer sample : sampleCollection) {
			if (sample == number) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Shows and zooms the question thumbnail at once, and posts animateQuestionOut to run 2000 ms
	 * later on the same handler.
	 */
	public void showQuestionIn() {
		questionOutRunnable = new Runnable() {
			public void run() {
				animateQuestionOut();
			}
		};
		handler.postDelayed(questionOutRunnable, 2000);
		subjectLayout.setVisibility(View.VISIBLE); // make it visible for
														// the question animation
		zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
		questImage.setVisibility(View.VISIBLE);
		questImage.startAnimation(zoomAnimation);

	}
}
