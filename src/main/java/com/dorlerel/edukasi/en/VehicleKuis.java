/*
 * Runs a picture quiz about vehicles. Each round plays one item's sound and shows four image
 * buttons, one of which holds that item's own picture. onCreate binds the views and calls
 * loadQuestion. Tapping an option goes through onClick to VehicleAnimListener.checkAnswer, and
 * onAnswer, the AnswerListener callback, receives whether the answer was correct. onAnswer updates
 * the score and plays feedback, then calls showQuestion, which after 2000 ms runs
 * animateQuestionOut; the end of that slide-out calls loadQuestion for the next round. The static
 * totalQuestions must be set before launch, and questionNumber and score carry across rounds until
 * the final answer calls showResults.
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

import app.quiz.ItemSelection;
import app.quiz.QuestionPicker;
import app.quiz.QuizUtils;
import app.quiz.VehicleAnimListener;
import app.quiz.VehicleItems;

import w3.AnswerListener;

public class VehicleKuis extends AdActivity implements
		View.OnClickListener, AnswerListener {

	private ImageButton questionImage, answerImage, soundButton, option1Button,
			option2Button, option3Button, option4Button;

	private TextView questionText, scoreText;
	private LinearLayout subjectLayout;
	public LinearLayout answerLayout, textLayout, questionLayout;
	Animation shakeAnimation, zoomAnimation;
	/**
	 * Holds the pending nextQuestionTask; onDestroy clears it so a queued round change cannot run
	 * after the activity is gone.
	 */
	private Handler handler = new Handler();
	/**
	 * Chosen by loadQuestion and handed to VehicleAnimListener on every option tap, so it must
	 * always describe the images currently on the buttons.
	 */
	private ItemSelection currentQuestion;
	MediaPlayer mediaPlayer;
	/**
	 * Static so the caller can set it before starting the activity (VehicleMenu sets 15); onAnswer
	 * compares questionNumber against it to find the final answer.
	 */
	public static int totalQuestions;
	QuestionPicker randomPicker;
	VehicleItems questionBank = new VehicleItems();
	Runnable nextQuestionTask;
	/**
	 * One-based number of the question being answered; onAnswer increments it only after non-final
	 * answers.
	 */
	private int questionNumber = 1;
	private int score = 0;
	private int[] correctSounds = {
			R.raw.correct,
			R.raw.correct1,
			R.raw.correct2,
			R.raw.correct3,
			R.raw.correct4
	};
	int counter = 0;

	/**
	 * Locks all four options so a round accepts one answer; onClick and onAnswer call it, and
	 * loadQuestion or a sound replay unlocks them again.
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
	 * Creates a new player for the current question's first item on every call and releases it
	 * when playback ends; each call overwrites the mediaPlayer field.
	 */
	private void playQuestionSound() {
		mediaPlayer = MediaPlayer.create(this, currentQuestion.getFirstItem().getSound());
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(final MediaPlayer mp) {
				mp.release();
			}
		});
	}

	/**
	 * Both animations wait 1800 ms and then run for 500 ms. showQuestion posts this method 2000 ms
	 * after an answer, so the old question is gone about 2000 + 1800 + 500 = 4300 ms after the
	 * tap.
	 */
	public void animateQuestionOut() {
		Animation slideOut = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.right_to_left);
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

				// loadQuestion runs while the layout is off screen, so the new images are already
				// in place when the slide-in starts.
				Animation in = AnimationUtils.loadAnimation(getBaseContext(),
						R.anim.left_to_right);
				in.setDuration(200);
				loadQuestion();
				subjectLayout.startAnimation(in);
			}
		});
		Animation zoomOut = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.zoomout);
		questionLayout.startAnimation(zoomOut);
		zoomOut.setStartOffset(1800);
		zoomOut.setDuration(500);
		zoomOut.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				Animation in = AnimationUtils.loadAnimation(getBaseContext(),
						R.anim.zoom);
				in.setDuration(200);
				questionLayout.startAnimation(in);
			}
		});
	}

	public void showResults() {
		showRewardDialogByConfig();
	}

	/**
	 * Each Integer is unboxed for the comparison, so matching is by value; a null element would
	 * throw a NullPointerException.
	 */
	public boolean containsValue(List<Integer> list, int value) {
		for (Integer i : list) {
			if (i == value)
				return true;
		}
		return false;
	}

	/**
	 * Schedules the round change and reveals the question thumbnail with a zoom; each call
	 * replaces nextQuestionTask with a fresh Runnable.
	 */
	public void showQuestion() {
		nextQuestionTask = new Runnable() {

			@Override
			public void run() {

				animateQuestionOut();
			}
		};
		handler.postDelayed(nextQuestionTask, 2000);
		subjectLayout.setVisibility(View.VISIBLE);
		zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
		questionImage.setVisibility(View.VISIBLE);
		questionImage.startAnimation(zoomAnimation);
	}

	/**
	 * Used only after a correct answer: it replays the item's sound, hides the question area and
	 * zooms in the answer picture and its name. Both views share one Animation instance.
	 */
	public void showAnswerPanel() {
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
	 * Draws until the index differs from targetIndex and from every index already in the list,
	 * then records it. For example, with targetIndex 2 and an empty list, a draw of 2 is rejected
	 * and a draw of 0 is kept, leaving the list as [0].
	 */
	public int pickUniqueIndex(List<Integer> list, int targetIndex) {
		int randomIndex;

		do {
			randomIndex = new QuestionPicker().randomInt(0, 3);
		} while (randomIndex == targetIndex || containsValue(list, randomIndex));

		list.add(randomIndex);
		Log.i("return", "" + randomIndex);
		return randomIndex;
	}

	/**
	 * Unlocks the inputs and picks a new question. It places the correct picture on a random
	 * button, then fills the other three buttons through pickUniqueIndex, hides the answer panels
	 * and plays the question sound.
	 */
	public void loadQuestion() {
		enableOptions();
		soundButton.setClickable(true);
		List<Integer> list = new ArrayList<Integer>();
		currentQuestion = randomPicker.createQuestion(VehicleItems.items);
		ImageButton[] answerButtons = { option1Button, option2Button, option3Button, option4Button };
		int randomIndex = randomPicker.randomInt(0, 3);
		Log.i("answertag", "" + randomIndex);
		answerButtons[randomIndex].setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));
		// The correct button carries the item's number as its tag along with its picture.
		answerButtons[randomIndex].setTag(currentQuestion.getFirstItem().getNumber());
		questionText.setText("" + currentQuestion.getFirstItem().getName());
		questionImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getThumbnail()));
		answerImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));
		// All three calls share one list, so the distractors land on three different buttons, none
		// of them the correct one.
		answerButtons[pickUniqueIndex(list, randomIndex)].setImageDrawable(getResources().getDrawable(currentQuestion.getSecondItem().getImage()));
		answerButtons[pickUniqueIndex(list, randomIndex)].setImageDrawable(getResources().getDrawable(currentQuestion.getThirdItem().getImage()));
		answerButtons[pickUniqueIndex(list, randomIndex)].setImageDrawable(getResources().getDrawable(currentQuestion.getFourthItem().getImage()));
		soundButton.startAnimation(shakeAnimation);
		answerLayout.setVisibility(View.GONE);
		textLayout.setVisibility(View.GONE);
		questionImage.setVisibility(View.GONE);
		playQuestionSound();
	}

	/**
	 * On completion the player is released and the field is cleared, so a finished player is not
	 * referenced any longer.
	 */
	public void playCorrectSound() {
		mediaPlayer = MediaPlayer.create(this, R.raw.correct);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				VehicleKuis.this.mediaPlayer = null;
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
				VehicleKuis.this.mediaPlayer = null;
			}
		});
	}

	/**
	 * With totalQuestions 15, answers 1 to 14 take the first branch and advance questionNumber;
	 * the answer given while questionNumber is 15 takes the else branch and ends the quiz.
	 */
	@Override
	public void onAnswer(boolean isCorrect) {
		if (questionNumber < totalQuestions) {
			if (isCorrect) {
				score++;
				playCorrectSound();
				maybeShowInterstitialEvery3();
				QuizUtils.showScore(scoreText, this, score, totalQuestions);
				showAnswerPanel();
			} else {
				playWrongSound();
			}
			// Runs for both correct and wrong non-final answers, so every such answer leads to the
			// next round.
			showQuestion();
			questionNumber++;
		} else {
			// The final answer still counts, but no showQuestion follows, so no new round is
			// loaded.
			if (isCorrect) score++;
			QuizUtils.showScore(scoreText, this, score, totalQuestions);
			QuizUtils.playCompletionSound(this);
			showResults();
		}
		// Inputs stay locked until loadQuestion unlocks them for the next round.
		soundButton.setClickable(false);
		disableOptions();
	}
	/**
	 * Removes the banner, then finishes this screen and brings VehicleMenu to the front without a
	 * transition animation.
	 */
	@Override
	public void onBackPressed() {
		destroyIronBanner();
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), VehicleMenu.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Inputs are locked before the answer is checked so a second tap cannot start another
		// check.
		disableOptions();
		// The sound button stays usable only when it was the button tapped.
		if (v.getId() != R.id.sound) soundButton.setClickable(false);
		switch (v.getId()) {

			case (R.id.quiz_level_option_1):
				new VehicleAnimListener(option1Button, currentQuestion, this).checkAnswer();
				break;
			case (R.id.quiz_level_option_2):
				new VehicleAnimListener(option2Button, currentQuestion, this).checkAnswer();
				break;
			case (R.id.quiz_level_option_3):
				new VehicleAnimListener(option3Button, currentQuestion, this).checkAnswer();
				break;
			case (R.id.quiz_level_option_4):
				new VehicleAnimListener(option4Button, currentQuestion, this).checkAnswer();
				break;
			case (R.id.sound):
				playQuestionSound();
				soundButton.startAnimation(shakeAnimation);
				// A replay undoes the disableOptions call above, so the player can still answer.
				enableOptions();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before any findViewById call below.
		setContentView(R.layout.quiz_activity_layout);

		initRemoteConfig();
		fetchRemoteConfig();
		loadBannerByConfig();
		loadInterstitial();
		loadRewardedAdIfConfigured();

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
		questionText = (TextView) this.findViewById(R.id.quiz_question);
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
		// randomPicker must exist before loadQuestion, which uses it to create the first question.
		randomPicker = new QuestionPicker();
		loadQuestion();
		Log.i("questionset", ""+VehicleItems.items.size());
	}
}
