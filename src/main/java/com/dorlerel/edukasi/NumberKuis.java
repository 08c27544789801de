/*
 * Runs a round of totalQuestions questions: loadQuestion draws a set of four items, shows the
 * first item's picture in a random option slot and the other three in the remaining slots, then
 * plays the first item's sound. A tapped option goes to a new NumberAnimListener with the current
 * question, and its result comes back through onAnswer, which updates score and sound and then
 * either queues the next question or, on the last one, ends the quiz. The next question arrives
 * through a delayed Handler task that starts a slide-out animation, and the end of that animation
 * loads the question. Options stay unclickable from a tap until that load, so one question takes
 * one answer.
 */
package com.dorlerel.edukasi;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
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
import app.quiz.IndonesianNumberItems;
import app.quiz.ItemSelection;
import app.quiz.QuestionPicker;
import app.quiz.QuizUtils;
import app.quiz.NumberAnimListener;

/**
 * Indonesian number quiz: BentukKuis's four-option quiz over IndonesianNumberItems.items, answers
 * checked by NumberAnimListener, back to MenuAngka. A copy rather than a subclass, because
 * BentukKuis fixes its pool, listener and back target in private code and a subclass would share
 * its static totalQuestions.
 */
public class NumberKuis extends AdActivity implements View.OnClickListener, AnswerListener
{
	/** The question count, set by MenuAngka before the quiz starts. */
	public static int totalQuestions;

	/**
	 * The pending Handler task that starts the transition to the next question; a new one is made
	 * for each answer.
	 */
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
	/**
	 * The number of the question on screen, starting at 1; it is compared with totalQuestions
	 * before being raised, so with 10 questions, answers 1 to 9 go to the next question and answer
	 * 10 ends the quiz.
	 */
	private int questionNumber = 1;
	private int score = 0;

	@Override
	public void onAnswer(boolean isCorrect)
	{
		// Every question but the last: score and sounds, then the next question is scheduled.
		if (questionNumber < totalQuestions)
		{
			if (isCorrect)
			{
				score++;
				playCorrectSound();
				// The score text is only refreshed on a correct answer, the only case in which the
				// score changes here.
				maybeShowInterstitialEvery3();
				QuizUtils.showScore(scoreText,this,score,totalQuestions);
				showAnswer();
			}
			else
			{
				playWrongSound();
			}
			scheduleNextQuestion();
			questionNumber++;
		}
		else
		{
			// The last answer still counts before the final score is shown and the reward dialog
			// opens.
			if (isCorrect) score++;
			QuizUtils.showScore(scoreText,this,score,totalQuestions);
			QuizUtils.playCompletionSound(this);
			endQuiz();
		}
		// Runs in both branches, so nothing can be tapped until loadQuestion re-enables it, and
		// nothing after the last question.
		soundButton.setClickable(false);
		disableOptions();
	}

	private void disableOptions()
	{
		optionOne.setClickable(false);
		optionTwo.setClickable(false);
		optionThree.setClickable(false);
		optionFour.setClickable(false);
	}

	private void enableOptions()
	{
		optionOne.setClickable(true);
		optionTwo.setClickable(true);
		optionThree.setClickable(true);
		optionFour.setClickable(true);
	}

	public void showAnswer()
	{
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
	 * Draws slot indexes from 0 to 3 until one is neither the answer's slot nor already in the
	 * list, then records it; three calls per question fill the three slots the answer left free.
	 */
	public int nextFreeIndex(List<Integer> list, int answerIndex)
	{
		int index=new QuestionPicker().randomInt(0, 3);
		while (index == answerIndex||isExist(list, index))
		{
			index = new QuestionPicker().randomInt(0, 3);
		}
		list.add(index);
		return index;
	}

	@Override
	public void onBackPressed()
	{
		destroyIronBanner();
		Intent intent=new Intent(NumberKuis.this,MenuAngka.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	/**
	 * Iterator.next returns an Integer, which unboxes against the int, so the comparison is by
	 * value.
	 */
	public boolean isExist(List<Integer> list, int res)
	{
		Iterator<Integer> iterator = list.iterator();
		while (iterator.hasNext())
		{
			if (iterator.next() == res)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public void onClick(View view)
	{
		// Options are locked first, so a second quick tap cannot start another check on the same
		// question.
		disableOptions();
		// The sound button locks itself only when an option was tapped; a sound tap keeps it
		// usable.
		if (view.getId() != R.id.sound) soundButton.setClickable(false);
		switch (view.getId())
		{
			case R.id.quiz_level_option_1:
				new NumberAnimListener(optionOne, currentQuestion, this).checkAnswer();
				break;
			case R.id.quiz_level_option_2:
				new NumberAnimListener(optionTwo, currentQuestion, this).checkAnswer();
				break;
			case R.id.quiz_level_option_3:
				new NumberAnimListener(optionThree, currentQuestion, this).checkAnswer();
				break;
			case R.id.quiz_level_option_4:
				new NumberAnimListener(optionFour, currentQuestion, this).checkAnswer();
				break;
			case R.id.sound:
				playQuestionSound();
				soundButton.startAnimation(shakeAnimation);
				// A sound tap locked the options above, so they are unlocked again: replaying the
				// question is not an answer.
				enableOptions();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz_activity_layout);
		initRemoteConfig();
		fetchRemoteConfig();
		subjectLayout = (LinearLayout) findViewById(R.id.subject_animate1);
		answerLayout = (LinearLayout) findViewById(R.id.subject_animate2);
		answerLayout.setVisibility(View.GONE);
		textContainer = (LinearLayout) findViewById(R.id.textcon);
		textContainer.setVisibility(View.GONE);
		questionLayout=(LinearLayout) findViewById(R.id.soal);
		scoreText = (TextView) findViewById(R.id.score);
		// Replaces the Handler made with the field, before any task is posted to it.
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
		// Needs the views, listeners and questionPicker set above, since it fills the option
		// buttons and plays the question's sound.
		loadQuestion();
		loadInterstitial();
		loadBannerByConfig();
		loadRewardedAdIfConfigured();
	}

	@Override
	protected void onDestroy()
	{
		// Drops a queued next-question task, so animateToNextQuestion does not run on a destroyed
		// screen.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	public void animateToNextQuestion()
	{
		Animation animSlideOutLeft = AnimationUtils.loadAnimation(getBaseContext(), R.anim.right_to_left);
		subjectLayout.startAnimation(animSlideOutLeft);
		// With the 2000 ms post delay, the 1800 ms offset and the 500 ms slide, the next question
		// loads roughly 4.3 s after the answer.
		animSlideOutLeft.setStartOffset(1800);
		animSlideOutLeft.setDuration(500);
		animSlideOutLeft.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationEnd(Animation animation)
			{
				Animation animSlideInRight = AnimationUtils.loadAnimation(getBaseContext(), R.anim.left_to_right);
				animSlideInRight.setDuration(200);

				// The new question is loaded while the subject area is off screen, before it
				// slides back in over 200 ms.
				loadQuestion();

				subjectLayout.startAnimation(animSlideInRight);
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}

			@Override
			public void onAnimationStart(Animation animation)
			{
			}
		});

		Animation animZoom = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoomout);
		// The question area zooms out and back in with the same offset and timing as the slide, so
		// both move together.
		questionLayout.startAnimation(animZoom);
		animZoom.setStartOffset(1800);
		animZoom.setDuration(500);
		animZoom.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationEnd(Animation animation)
			{
				Animation zoomIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoom);
				zoomIn.setDuration(200);
				questionLayout.startAnimation(zoomIn);
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}

			@Override
			public void onAnimationStart(Animation animation)
			{
			}
		});
	}

	public void endQuiz()
	{
		showRewardDialogByConfig();
	}

	public void scheduleNextQuestion()
	{
		nextQuestionTask = new Runnable()
		{
			@Override
			public void run()
			{
				animateToNextQuestion();
			}
		};
		// Queued so the answer and its sound are shown before the transition starts.
		handler.postDelayed(nextQuestionTask, 2000);

		// Shows the question thumbnail, hidden while a question is open, until the next question
		// loads.
		subjectLayout.setVisibility(View.VISIBLE);
		zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
		questionImage.setVisibility(View.VISIBLE);
		questionImage.startAnimation(zoomAnimation);
	}

	public void loadQuestion()
	{
		enableOptions();
		soundButton.setClickable(true);
		// Fresh per question, so slots taken by the last question's distractors do not count
		// against this one.
		List<Integer> usedIndexes = new ArrayList<Integer>();
		currentQuestion = questionPicker.createQuestion(IndonesianNumberItems.items);

		ImageButton[] answers = new ImageButton[] { optionOne, optionTwo, optionThree, optionFour };
		// The answer's slot; only this button gets a tag, the item's number.
		int num = questionPicker.randomInt(0, 3);
		answers[num].setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));
		answers[num].setTag(currentQuestion.getFirstItem().getNumber());
		// The name and the large image belong to the answer panel, which is hidden below and
		// revealed by showAnswer after a correct answer.
		questionText.setText(currentQuestion.getFirstItem().getName() + "");
		questionImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getThumbnail()));
		answerImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));
		answers[nextFreeIndex(usedIndexes, num)].setImageDrawable(getResources().getDrawable(currentQuestion.getSecondItem().getImage()));
		answers[nextFreeIndex(usedIndexes, num)].setImageDrawable(getResources().getDrawable(currentQuestion.getThirdItem().getImage()));
		answers[nextFreeIndex(usedIndexes, num)].setImageDrawable(getResources().getDrawable(currentQuestion.getFourthItem().getImage()));

		soundButton.startAnimation(shakeAnimation);
		answerLayout.setVisibility(View.GONE);
		textContainer.setVisibility(View.GONE);
		questionImage.setVisibility(View.GONE);
		// Each question opens with its sound, the only prompt the player gets besides the sound
		// button.
		playQuestionSound();
	}

	private void playQuestionSound()
	{
		// Each call makes a new player, released when its sound finishes playing.
		mediaPlayer = MediaPlayer.create(this, currentQuestion.getFirstItem().getSound());
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				mp.release();
			}
		});
	}

	public void playCorrectSound()
	{
		mediaPlayer = MediaPlayer.create(this, R.raw.correct);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				mp.release();
				// Cleared on completion; the field already holds the newest player, as each sound
				// method replaces it.
				mediaPlayer = null;
			}
		});
	}

	public void playWrongSound()
	{
		mediaPlayer = MediaPlayer.create(this, R.raw.oops);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				mp.release();
				mediaPlayer = null;
			}
		});
	}
}
