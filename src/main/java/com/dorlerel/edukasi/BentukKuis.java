/*
 * Runs a four-choice shape quiz. loadQuestion draws an ItemSelection from
 * IndonesianShapeItems.items, puts the correct item's image and tag on a random option button and
 * the other three items' images on the remaining slots, then plays the item's sound. Tapping an
 * option builds a ShapeAnimListener from that button, the current question and this activity as
 * its AnswerListener, and onAnswer receives whether the answer was right. onAnswer scores the
 * answer, plays feedback and then either posts a delayed task that animates to the next question
 * or, on the last question, ends the quiz. Option buttons stay disabled from a tap until the next
 * loadQuestion.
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
import app.quiz.IndonesianShapeItems;
import app.quiz.ItemSelection;
import app.quiz.QuestionPicker;
import app.quiz.QuizUtils;
import app.quiz.ShapeAnimListener;

public class BentukKuis extends AdActivity implements View.OnClickListener, AnswerListener
{

	/**
	 * Static, so the value is shared by every instance of this activity. onAnswer ends the quiz
	 * once the answered question's number reaches it, so with the default of 0 the very first
	 * answer ends the quiz.
	 */
	public static int totalQuestions;

	/**
	 * Task posted by scheduleNextQuestion. onDestroy removes it along with every other callback on
	 * the handler.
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
	IndonesianShapeItems shapeItems = new IndonesianShapeItems();
	/**
	 * One-based number of the question on screen. onAnswer compares it with totalQuestions before
	 * incrementing it.
	 */
	private int questionNumber = 1;
	private int score = 0;
	private int[] correctSounds = new int[] {
	      R.raw.correct, R.raw.correct1,
	      R.raw.correct2, R.raw.correct3,
	      R.raw.correct4
	    };
	int correctSoundIndex = 0;

	/**
	 * Example with totalQuestions = 10: answers to questions 1 to 9 take the first branch, which
	 * scores, gives feedback, schedules the next question and then increments questionNumber. The
	 * answer to question 10 finds 10 < 10 false, so it is scored in the else branch and the quiz
	 * ends without another question.
	 */
	@Override
	public void onAnswer(boolean isCorrect)
	{
		if (questionNumber < totalQuestions)
		{

			// correct
			if (isCorrect)
			{
				score++;
				playCorrectSound();
				maybeShowInterstitialEvery3();
				QuizUtils.showScore(scoreText,this,score,totalQuestions);
				// Only a correct answer reveals the named picture; a wrong answer just plays the
				// oops sound before the next question.
				showAnswer();
			}
			else
			{
				// wrong
				playWrongSound();
			}
			 scheduleNextQuestion();
			questionNumber++;
		}
		else
		{
			// On the final question a correct answer still counts, but nothing is scheduled, so no
			// further loadQuestion runs.
			if (isCorrect) score++;
			QuizUtils.showScore(scoreText,this,score,totalQuestions);
			QuizUtils.playCompletionSound(this);
			endQuiz();
		}
		// Both branches reach this line. For non-final questions, loadQuestion makes the buttons
		// clickable again once the slide-out animation ends.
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

	/**
	 * Reveal step for a correct answer. It replays the item's sound and swaps the shape views for
	 * the answer layout, whose image and text loadQuestion already filled with the item's full
	 * image and name. The same zoom Animation instance is started on both answerImage and
	 * questionText.
	 */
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

	// random option slot other than the answer's and not used yet
	public int nextFreeIndex(List<Integer> list, int answerIndex)
	{
		// Each draw comes from a new QuestionPicker. Example with answerIndex 2 and an empty list:
		// a draw of 2 is rejected and 0 is accepted. The next call rejects 2 and 0 and might
		// accept 3, and the third call can then only finish on 1. The loop relies on randomInt
		// eventually returning every other slot.
		int index=new QuestionPicker().randomInt(0, 3);
    while (index == answerIndex||isExist(list, index))
		{
			 index = new QuestionPicker().randomInt(0, 3);
    }
		// Recording the slot makes later calls with the same list skip it, so the three wrong-item
		// images land on three different buttons.
		list.add(index);
		Log.i("return", index + "");
		return index;
	}

	@Override
	public void onBackPressed()
	{
		// Returns to MenuBangun once the banner is destroyed. CLEAR_TOP brings an existing
		// MenuBangun forward and drops the activities above it.
		destroyIronBanner();
		Intent intent=new Intent(BentukKuis.this,MenuBangun.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		
	}


	/**
	 * Linear scan of the slots already used. The comparison is numeric because res is a primitive
	 * int, so each Integer from the list is unboxed before ==.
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
     // The options are disabled before the switch, so further taps are ignored while an answer is
     // checked. An option tap also locks the sound button, while a sound tap leaves it usable.
     disableOptions();
     if (view.getId() != R.id.sound) soundButton.setClickable(false);
		switch (view.getId())
		{
			case R.id.quiz_level_option_1:
				new ShapeAnimListener(optionOne, currentQuestion, this).checkAnswer();
				break;

			case R.id.quiz_level_option_2:
				new ShapeAnimListener(optionTwo, currentQuestion, this).checkAnswer();
				break;
			case R.id.quiz_level_option_3:
				new ShapeAnimListener(optionThree, currentQuestion, this).checkAnswer();
				break;
			case R.id.quiz_level_option_4:
				new ShapeAnimListener(optionFour, currentQuestion, this).checkAnswer();
				break;

      case R.id.sound:

        playQuestionSound();
        soundButton.startAnimation(shakeAnimation);
				// Undoes the disableOptions call above, because replaying the sound is not an
				// answer.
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
    // Replaces the Handler created by the field initialiser. scheduleNextQuestion posts to this
    // one, and onDestroy clears this one.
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
		// Must run after every view field and questionPicker are assigned, because it writes to
		// all of them and starts the question sound.
		loadQuestion();
		Log.i("questionset", IndonesianShapeItems.items.size() + "");
    loadInterstitial();
    loadBannerByConfig();
		 loadRewardedAdIfConfigured();

	}

	@Override
	protected void onDestroy()
	{
		// Drops a pending next-question task so animateToNextQuestion cannot start on this
		// activity's views after it is destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
     }

	/**
	 * Runs from the task posted 2000 ms after an answer. The slide-out of subjectLayout and the
	 * zoom-out of questionLayout are both given an 1800 ms start offset and a 500 ms duration, so
	 * they run together. The swap therefore happens roughly 2000 + 1800 + 500 = 4300 ms after the
	 * answer.
	 */
	public void animateToNextQuestion()
	{
     Animation animSlideOutLeft = AnimationUtils.loadAnimation(getBaseContext(), R.anim.right_to_left);
		subjectLayout.startAnimation(animSlideOutLeft);
		animSlideOutLeft.setStartOffset(1800);
		animSlideOutLeft.setDuration(500);
		animSlideOutLeft.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationEnd(Animation animation)
			{
				Animation animSlideInRight = AnimationUtils.loadAnimation(getBaseContext(), R.anim.left_to_right);
				animSlideInRight.setDuration(200);

				// The next question is loaded before the 200 ms slide-in starts, so the new
				// content is what slides in.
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
		questionLayout.startAnimation(animZoom);
		animZoom.setStartOffset(1800);
		animZoom.setDuration(500);
		animZoom.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationEnd(Animation animation)
			{
				// This listener only restores the layout with a zoom. Loading the question is left
				// to the slide-out listener.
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

	/**
	 * Posts animateToNextQuestion with a 2000 ms delay, then shows subjectLayout and the thumbnail
	 * with a zoom. After a correct answer this runs straight after showAnswer, so those two views
	 * return at once, while answerLayout and textContainer stay visible until loadQuestion hides
	 * them.
	 */
	public void scheduleNextQuestion()
	{
		// wait two seconds, then animate to the next question

     nextQuestionTask = new Runnable()
		{
			@Override
			public void run()
			{
				animateToNextQuestion();
			}
		};
		handler.postDelayed(nextQuestionTask, 2000);

     subjectLayout.setVisibility(View.VISIBLE);
		zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
		questionImage.setVisibility(View.VISIBLE);
		questionImage.startAnimation(zoomAnimation);
	}

	public void loadQuestion()
	{

		enableOptions();
    soundButton.setClickable(true);
		// A fresh list per question, so slot choices never carry over from the previous question.
		List<Integer> usedIndexes = new ArrayList<Integer>();
		currentQuestion = questionPicker.createQuestion(IndonesianShapeItems.items);

		ImageButton[] answers = new ImageButton[] { optionOne, optionTwo, optionThree, optionFour };
		// Slot of the correct item. Only this button gets a tag here; nextFreeIndex keeps the
		// three other items off this slot.
		int num = questionPicker.randomInt(0, 3);
		Log.i("answertag", num + "");
		answers[num].setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));
		answers[num].setTag(currentQuestion.getFirstItem().getNumber());
		questionText.setText(currentQuestion.getFirstItem().getName() + "");
		questionImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getThumbnail()));
    // answerImage and questionText are filled now but stay hidden until showAnswer reveals them.
    answerImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));
		answers[nextFreeIndex(usedIndexes, num)].setImageDrawable(getResources().getDrawable(currentQuestion.getSecondItem().getImage()));
		answers[nextFreeIndex(usedIndexes, num)].setImageDrawable(getResources().getDrawable(currentQuestion.getThirdItem().getImage()));
		answers[nextFreeIndex(usedIndexes, num)].setImageDrawable(getResources().getDrawable(currentQuestion.getFourthItem().getImage()));

    soundButton.startAnimation(shakeAnimation);
    answerLayout.setVisibility(View.GONE);
    textContainer.setVisibility(View.GONE);
    questionImage.setVisibility(View.GONE);
    playQuestionSound();

	}

  /**
   * Creates a new player from the current item's sound on each call and releases that player in
   * its own completion callback.
   */
  private void playQuestionSound()
	{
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

	/**
	 * Every correct answer plays R.raw.correct. The completion callback releases the player and
	 * clears the field.
	 */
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
