/*
 * Runs the fruit version of the four-choice quiz. loadQuestion takes an ItemSelection from
 * FruitCatalog.fruits, puts the correct fruit's image and tag on a random option and the other
 * three fruits on the remaining slots, and plays the fruit's sound. Tapping an option creates a
 * FruitAnimListener from the tapped button, the question and this activity as its AnswerListener,
 * and onAnswer receives the outcome. onAnswer updates the score and feedback, then either posts a
 * 2000 ms task that leads to animateToNextQuestion, which reloads the question partway through the
 * animation, or ends the quiz on the last question.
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
import java.util.Iterator;
import java.util.List;

import app.ads.AdActivity;
import w3.AnswerListener;
import app.quiz.FruitAnimListener;
import app.quiz.FruitCatalog;
import app.quiz.ItemSelection;
import app.quiz.QuestionPicker;
import app.quiz.QuizUtils;

public class BuahKuis extends AdActivity implements View.OnClickListener,
		AnswerListener {
	/**
	 * Static round length shared by all instances. With 5, answers to questions 1 to 4 lead to
	 * another question and the answer to question 5 ends the quiz. With the default of 0, the
	 * first answer ends it.
	 */
	public static int totalQuestions;
	Runnable nextQuestionTask;

	private TextView questionText;
	private TextView scoreText;
	private ImageButton optionOne, optionTwo, optionThree, optionFour, questionImage, answerImage, soundButton;

	Animation zoomAnimation, shakeAnimation;
	private ItemSelection currentQuestion;
	QuestionPicker questionPicker;
	private LinearLayout subjectLayout;
	public LinearLayout answerLayout;
	public LinearLayout textContainer, questionLayout;
	MediaPlayer mediaPlayer;
	private Handler handler = new Handler();
	FruitCatalog fruitCatalog = new FruitCatalog();
	/**
	 * Counts from 1 and is compared with totalQuestions before onAnswer increments it.
	 */
	private int questionNumber = 1;
	private int score = 0;
	private int[] correctSounds = new int[] { R.raw.correct, R.raw.correct1,
			R.raw.correct2, R.raw.correct3, R.raw.correct4 };
	int correctSoundIndex = 0;
	private final String tagName = BuahKuis.class.getSimpleName();

	/**
	 * The final branch is taken once questionNumber is no longer below totalQuestions. It still
	 * adds a point for a correct answer, plays the completion sound and calls endQuiz, but
	 * schedules nothing.
	 */
	@Override
	public void onAnswer(boolean isCorrect) {
		if (questionNumber < totalQuestions) {

			// correct
			if (isCorrect) {
				score++;
				playCorrectSound();
				maybeShowInterstitialEvery3();
				QuizUtils.showScore(scoreText, this, score, totalQuestions);
				// The reveal comes before scheduleNextQuestion, which makes subjectLayout and the
				// thumbnail visible again right away.
				showAnswer();
			} else {
				// wrong
				playWrongSound();
			}
			scheduleNextQuestion();
			questionNumber++;
		} else {
			if (isCorrect) score++;
			QuizUtils.showScore(scoreText, this, score, totalQuestions);
			QuizUtils.playCompletionSound(this);
			endQuiz();
		}
		// Runs in both branches. After the last answer no loadQuestion follows to unlock these
		// buttons.
		soundButton.setClickable(false);
		disableOptions();
	}

	private void disableOptions() {
		optionOne.setClickable(false);
		optionTwo.setClickable(false);
		optionThree.setClickable(false);
		optionFour.setClickable(false);
	}

	private void enableOptions() {
		optionOne.setClickable(true);
		optionTwo.setClickable(true);
		optionThree.setClickable(true);
		optionFour.setClickable(true);
	}

/**
 * Two animations start together: subjectLayout slides out and questionLayout zooms out, each set
 * to wait 1800 ms and last 500 ms. Counting the 2000 ms post delay, the question changes roughly
 * 4300 ms after the answer.
 */
public void animateToNextQuestion() {
		Animation animSlideOutLeft = AnimationUtils.loadAnimation(
				getBaseContext(), R.anim.right_to_left);
		subjectLayout.startAnimation(animSlideOutLeft);
		animSlideOutLeft.setStartOffset(1800);
		animSlideOutLeft.setDuration(500);
		animSlideOutLeft.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				Animation animSlideInRight = AnimationUtils.loadAnimation(
						getBaseContext(), R.anim.left_to_right);
				animSlideInRight.setDuration(200);

				// Loading before the 200 ms slide-in means the new fruit, not the old one, is what
				// slides back in.
				loadQuestion();

				subjectLayout.startAnimation(animSlideInRight);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});

		Animation animZoom = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.zoomout);
		questionLayout.startAnimation(animZoom);
		animZoom.setStartOffset(1800);
		animZoom.setDuration(500);
		animZoom.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				Animation zoomIn = AnimationUtils.loadAnimation(getBaseContext(),
						R.anim.zoom);
				zoomIn.setDuration(200);
				questionLayout.startAnimation(zoomIn);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
	}

	public void endQuiz() {
		showRewardDialogByConfig();
	}
	/**
	 * The int parameter makes each Integer from the list unbox, so == compares values.
	 */
	public boolean isExist(List<Integer> list, int res) {
		Iterator<Integer> iterator = list.iterator();
		while (iterator.hasNext()) {
			if (iterator.next() == res) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The visibility changes after postDelayed take effect immediately, long before the posted
	 * task calls animateToNextQuestion.
	 */
	public void scheduleNextQuestion() {
		// wait two seconds, then animate to the next question

		nextQuestionTask = new Runnable() {
			@Override
			public void run() {
				animateToNextQuestion();
			}
		};
		handler.postDelayed(nextQuestionTask, 2000);

		subjectLayout.setVisibility(View.VISIBLE);
		zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
		questionImage.setVisibility(View.VISIBLE);
		questionImage.startAnimation(zoomAnimation);
	}

	public void showAnswer() {
		playQuestionSound();
		zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
		subjectLayout.setVisibility(View.GONE);
		questionImage.setVisibility(View.GONE);
		answerLayout.setVisibility(View.VISIBLE);
		textContainer.setVisibility(View.VISIBLE);
		answerImage.startAnimation(zoomAnimation);
		questionText.startAnimation(zoomAnimation);
	}

	// random option slot other than the answer's and not used yet
	public int nextFreeIndex(List<Integer> list, int answerIndex) {
		int index = new QuestionPicker().randomInt(0, 3);
		while (index == answerIndex || isExist(list, index)) {
			index = new QuestionPicker().randomInt(0, 3);
		}
		list.add(index);
		Log.i("return", index + "");
		return index;
	}

	/**
	 * Unlocks input, then fills the buttons: answers[num] gets the correct fruit's image and its
	 * number as tag, and nextFreeIndex places the second, third and fourth fruits on the other
	 * slots. The answer image and name are filled now but stay hidden until showAnswer. The
	 * thumbnail stays hidden until scheduleNextQuestion shows it.
	 */
	public void loadQuestion() {
		enableOptions();
		soundButton.setClickable(true);
		List<Integer> usedIndexes = new ArrayList<Integer>();
		currentQuestion = questionPicker.createQuestion(FruitCatalog.fruits);

		ImageButton[] answers = new ImageButton[] { optionOne, optionTwo, optionThree, optionFour };
		int num = questionPicker.randomInt(0, 3);
		Log.i("answertag", num + "");
		answers[num].setImageDrawable(getResources().getDrawable(
				currentQuestion.getFirstItem().getImage()));
		answers[num].setTag(currentQuestion.getFirstItem().getNumber());
		questionText.setText(currentQuestion.getFirstItem().getName() + "");
		questionImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getThumbnail()));
		answerImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));
		answers[nextFreeIndex(usedIndexes, num)].setImageDrawable(getResources().getDrawable(
				currentQuestion.getSecondItem().getImage()));
		answers[nextFreeIndex(usedIndexes, num)].setImageDrawable(getResources().getDrawable(
				currentQuestion.getThirdItem().getImage()));
		answers[nextFreeIndex(usedIndexes, num)].setImageDrawable(getResources().getDrawable(
				currentQuestion.getFourthItem().getImage()));

		soundButton.startAnimation(shakeAnimation);
		answerLayout.setVisibility(View.GONE);
		textContainer.setVisibility(View.GONE);
		questionImage.setVisibility(View.GONE);
		playQuestionSound();

	}


	/**
	 * Plays R.raw.correct for every correct answer. When playback completes, the player is
	 * released and the field set to null.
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

	/**
	 * Same pattern for a wrong answer, using R.raw.oops.
	 */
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
	public void onBackPressed() {
		destroyIronBanner();
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), MenuBuah.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(intent);

	}

	@Override
	public void onClick(View view) {
		// Every tap first locks the options. Only the sound case unlocks them again, since
		// replaying the fruit's name is not an answer. An option tap also locks the sound button
		// until the next loadQuestion.
		disableOptions();
		if (view.getId() != R.id.sound) soundButton.setClickable(false);
		switch (view.getId()) {
		case R.id.quiz_level_option_1:
			new FruitAnimListener(optionOne, currentQuestion, this).checkAnswer();
			break;

		case R.id.quiz_level_option_2:
			new FruitAnimListener(optionTwo, currentQuestion, this).checkAnswer();
			break;
		case R.id.quiz_level_option_3:
			new FruitAnimListener(optionThree, currentQuestion, this).checkAnswer();
			break;
		case R.id.quiz_level_option_4:
			new FruitAnimListener(optionFour, currentQuestion, this).checkAnswer();
			break;
		case R.id.sound:

			playQuestionSound();
			soundButton.startAnimation(shakeAnimation);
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
		// The ad calls come before the view lookups. loadQuestion must stay after all view fields
		// and questionPicker are assigned, because it uses each of them.
		loadBannerByConfig();
		loadInterstitial();
		loadRewardedAdIfConfigured();
		subjectLayout = (LinearLayout) findViewById(R.id.subject_animate1);
		answerLayout = (LinearLayout) findViewById(R.id.subject_animate2);
		answerLayout.setVisibility(View.GONE);
		textContainer = (LinearLayout) findViewById(R.id.textcon);
		textContainer.setVisibility(View.GONE);
		questionLayout = (LinearLayout) findViewById(R.id.soal);
		scoreText = (TextView) findViewById(R.id.score);
		// Replaces the field initialiser's Handler. Both postDelayed in scheduleNextQuestion and
		// the cleanup in onDestroy use this instance.
		handler = new Handler();

		questionImage = (ImageButton) findViewById(R.id.questImg);
		answerImage = (ImageButton) findViewById(R.id.questImg1);
		soundButton = (ImageButton) findViewById(R.id.sound);
		questionText = (TextView) findViewById(R.id.quiz_question);
		optionOne = (ImageButton) findViewById(R.id.quiz_level_option_1);
		optionTwo = (ImageButton) findViewById(R.id.quiz_level_option_2);
		optionThree = (ImageButton) findViewById(R.id.quiz_level_option_3);
		optionFour = (ImageButton) findViewById(R.id.quiz_level_option_4);
		shakeAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.shake_icon);
		soundButton.startAnimation(shakeAnimation);

		optionOne.setOnClickListener(this);
		optionTwo.setOnClickListener(this);
		optionThree.setOnClickListener(this);
		optionFour.setOnClickListener(this);
		soundButton.setOnClickListener(this);

		questionPicker = new QuestionPicker();
		loadQuestion();
		Log.i("questionset", FruitCatalog.fruits.size() + "");

	}

	@Override
	protected void onDestroy() {
		// Cancels a queued next-question task so it cannot start animations after the activity is
		// gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Each call makes its own player for the current fruit's sound and releases it on completion.
	 * The callback does not clear the field.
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
}
