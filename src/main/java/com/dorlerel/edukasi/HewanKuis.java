/*
 * Runs a picture quiz about animals. Each round plays an animal's sound and shows four image
 * buttons, one of which holds that animal's picture. onCreate binds the views, starts the ad setup
 * inherited from AdActivity and loads the first round. Tapping an option hands the button and the
 * current question to AnimalAnimListener. onAnswer, the AnswerListener callback, scores the round
 * and locks input, and before the last question it queues scheduleNextQuestion. That step's
 * delayed runnable animates the panels out and calls loadNextQuestion again, which turns input
 * back on.
 */
package com.dorlerel.edukasi;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdActivity;
import w3.AnswerListener;
import app.quiz.AnimalAnimListener;
import app.quiz.AnimalCatalog;
import app.quiz.ItemSelection;
import app.quiz.QuestionPicker;
import app.quiz.QuizUtils;

/**
 * The activity is the click listener for its own option and sound buttons, and the AnswerListener
 * that receives each round's result.
 */
public class HewanKuis extends AdActivity implements OnClickListener, AnswerListener
{
	//postdelayed
	private android.os.Handler handler = new Handler();
	
	//array and lists
	AnimalCatalog questionSet = new AnimalCatalog();
	
	//question save reference
	private ItemSelection currentQuestion;
	
	//questions generator
	QuestionPicker randomizer;
	
	//doanimation
	 Animation zoomAnimation;
	 
	//runnable
	Runnable pendingRunnable;
	
	//variables
	private int questionNumber = 1;
	/**
	 * Counts correct answers; QuizUtils.showScore displays it against totalQuestions, and
	 * questionNumber above counts the round now on screen, starting at 1.
	 */
	private int score = 0;
	
	private int[] correctSoundIds = { R.raw.correct, R.raw.correct1, R.raw.correct2, R.raw.correct3,
			R.raw.correct4 };
	
	//UI
	private TextView questionText;
	private ImageButton optionButton1, optionButton2, optionButton3, optionButton4, questionImage,answerImage, soundButton;
	private LinearLayout subjectLayout;
	public LinearLayout answerLayout, textLayout, questionLayout;
	private TextView scoreText;
	
	String mode="statik";
	int pendingCount=0;
	
	/**
	 * Not assigned in this class; onAnswer treats the round where questionNumber reaches this
	 * value as the last one.
	 */
	public static int totalQuestions;
	
	Animation shakeAnimation; //shake animation
	
	/**
	 * Holds the most recently created player; each play method overwrites it, and onDestroy
	 * releases whatever it still refers to.
	 */
	MediaPlayer soundPlayer; //media
	
	/**
	 * Creates a fresh player for the correct animal's sound on every call, so a replay from the
	 * sound button starts from the beginning; the listener frees that player when it finishes.
	 */
	private void playQuestionSound()
	{
    	soundPlayer = MediaPlayer.create(this,
				currentQuestion.getFirstItem().getSound());
		soundPlayer.start();

		soundPlayer.setOnCompletionListener(new OnCompletionListener()
		{

			@Override
			public void onCompletion(MediaPlayer mp)
			{
				mp.release();

			}
		});
    }
	
	/**
	 * Blocks taps on the four options while an answer is being judged or between rounds;
	 * enableOptions undoes this in loadNextQuestion or after a sound replay.
	 */
	private void disableOptions()
	{
    	optionButton1.setClickable(false);
		optionButton2.setClickable(false);
		optionButton3.setClickable(false);
		optionButton4.setClickable(false);
    }
	
	private void enableOptions()
	{
    	optionButton1.setClickable(true);
		optionButton2.setClickable(true);
		optionButton3.setClickable(true);
		optionButton4.setClickable(true);
    }
	
	/**
	 * Used after a correct answer: replays the animal's sound, swaps the option panel and
	 * thumbnail for the answer panel, and zooms in the picture and the animal's name.
	 */
	public void showAnswerReveal()
	{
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
	 * Draws slot numbers until one is neither the correct slot nor already in the list, records it
	 * and returns it, so three calls give three distinct distractor slots. Example: correct slot
	 * 2, empty list; a draw of 2 is rejected, then 0 is accepted and the list becomes [0]; the
	 * next call rejects 0 and 2 and accepts, say, 3; the third call can then only accept 1.
	 */
	public int pickUniqueRandom(List<Integer> list,int index)
	{
	    int x;
	    while(true)
	    {   
	        x = new QuestionPicker().randomInt(0, 3);                    
	        if(x != index && !contains(list, x)){
	            list.add(x);
	            Log.i("return", ""+x);
	            return x;
	           
	        }
	    }
	}
	
	public void loadNextQuestion()
    {
		enableOptions();
		soundButton.setClickable(true);

		// A new list each round, so exclusions from the previous layout don't carry over.
		ArrayList<Integer> usedElements = new ArrayList<Integer>();
		currentQuestion = randomizer.createQuestion(AnimalCatalog.animals);
		
		ImageButton[] btnArray = new ImageButton[] { optionButton1,
				optionButton2, optionButton3, optionButton4 };
		// Random slot for the correct picture; that button's tag receives the correct item's
		// number.
		int position = randomizer.randomInt(0, 3);
		Log.i("answertag", ""+position);
		btnArray[position].setImageDrawable(getResources().getDrawable(
				currentQuestion.getFirstItem().getImage()));
		btnArray[position].setTag(currentQuestion.getFirstItem().getNumber());

		questionText.setText(""
				+ currentQuestion.getFirstItem().getName());
		questionImage.setImageDrawable(getResources().getDrawable(
				currentQuestion.getFirstItem().getThumbnail()));
		answerImage.setImageDrawable(getResources().getDrawable(
				currentQuestion.getFirstItem().getImage()));

		// The second to fourth items go to the remaining slots in the order pickUniqueRandom draws
		// them.
		btnArray[pickUniqueRandom(usedElements, position)]
				.setImageDrawable(getResources().getDrawable(
						currentQuestion.getSecondItem()
								.getImage()));
		btnArray[pickUniqueRandom(usedElements, position)]
				.setImageDrawable(getResources().getDrawable(
						currentQuestion.getThirdItem().getImage()));
		btnArray[pickUniqueRandom(usedElements, position)]
				.setImageDrawable(getResources().getDrawable(
						currentQuestion.getFourthItem()
								.getImage()));

		 // Hides the answer panel, label and question image; the round starts with only the sound prompt
		 // visible.
		 soundButton.startAnimation(shakeAnimation);
		 answerLayout.setVisibility(View.GONE);
		 textLayout.setVisibility(View.GONE);
		 questionImage.setVisibility(View.GONE);
		 playQuestionSound();
    }
	
	/**
	 * Clearing soundPlayer on completion keeps onDestroy from releasing a player that has already
	 * freed itself.
	 */
	public void playCorrectSound()
	{

		soundPlayer = MediaPlayer.create(this, R.raw.correct);
		soundPlayer.start();
		
		soundPlayer.setOnCompletionListener(new OnCompletionListener()
		{
			
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				mp.release();
				soundPlayer = null;
			}
		});
	}
	
	/**
	 * Same pattern as playCorrectSound, with the oops clip.
	 */
	public void playWrongSound()
	{

		soundPlayer = MediaPlayer.create(this, R.raw.oops);
		soundPlayer.start();
		
			soundPlayer.setOnCompletionListener(new OnCompletionListener()
			{
				
				@Override
				public void onCompletion(MediaPlayer mp)
				{
					mp.release();
					soundPlayer = null;
				}
			});
	}
	
	/**
	 * Before the last question, a correct answer adds a point, plays the cheer, may show an
	 * interstitial, updates the score and reveals the answer. A wrong answer only plays the oops
	 * sound. Both then queue the next round and advance questionNumber. Example with
	 * totalQuestions 10: answers 1 to 9 take the first branch; on the tenth, questionNumber is 10,
	 * so the round is scored, the completion sound plays and finishQuiz runs instead.
	 */
	@Override
	public void onAnswer(boolean isCorrect)
	{
		if (questionNumber < totalQuestions)
		{
			if (isCorrect)
			{
				score++;
				playCorrectSound();
				maybeShowInterstitialEvery3();
				 QuizUtils.showScore(scoreText, this, score, totalQuestions);
			
				showAnswerReveal();
				
			} else
			{
				playWrongSound();
			}
			scheduleNextQuestion();
			questionNumber++;
		} else
		{
			if (isCorrect) score++;
			QuizUtils.showScore(scoreText, this, score, totalQuestions);
			QuizUtils.playCompletionSound(this);
			finishQuiz();
		}
		// Both branches leave every control disabled; loadNextQuestion re-enables them for the
		// next round, and after the last question they stay off.
		soundButton.setClickable(false);
		disableOptions();
	}
	
	@Override
	public void onBackPressed()
	{
		destroyIronBanner();
		
		Intent i = new Intent(this, MenuHewan.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}
	
	/**
	 * Options are locked at once so a second tap cannot be judged again; the sound button stays
	 * usable only when it was the one tapped.
	 */
	@Override
	public void onClick(View v)
	{
		disableOptions();
		if (v.getId() != R.id.sound) soundButton.setClickable(false);
		switch (v.getId())
		{
		// Each option passes its own button, the current question and this activity as
		// AnswerListener to AnimalAnimListener.
		case R.id.quiz_level_option_1:
			new AnimalAnimListener(optionButton1, currentQuestion, this).checkAnswer();

			break;
		case R.id.quiz_level_option_2:
			new AnimalAnimListener(optionButton2, currentQuestion, this).checkAnswer();

			break;
		case R.id.quiz_level_option_3:
			new AnimalAnimListener(optionButton3, currentQuestion, this).checkAnswer();

			break;
		case R.id.quiz_level_option_4:
			new AnimalAnimListener(optionButton4, currentQuestion, this).checkAnswer();

			break;
		// A replay re-enables the options that the top of this method just disabled.
		case  R.id.sound:
			playQuestionSound();
			soundButton.startAnimation(shakeAnimation);
			enableOptions();
			break;
		}
	}
	
	/**
	 * Ad setup runs before the views are bound. loadNextQuestion must come last because it reads
	 * the buttons, randomizer and shakeAnimation set here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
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

		randomizer = new QuestionPicker();

		loadNextQuestion();
		
		Log.i("questionset", ""+AnimalCatalog.animals.size());

	}
	
	/**
	 * Removing pending callbacks stops a queued next-round runnable from animating and loading a
	 * round on a destroyed activity.
	 */
	@Override
	protected void onDestroy()
	{
		handler.removeCallbacksAndMessages(null);
		if (soundPlayer != null)
		{
			soundPlayer.release();
			soundPlayer = null;
		}
		super.onDestroy();
	}

	/**
	 * Slides the option panel out and zooms the question panel out, each set to an 1800 ms offset
	 * and 500 ms duration. When the slide-out ends, it loads the next round and slides the panel
	 * back in over 200 ms. When the zoom-out ends, it zooms the question panel back in over 200
	 * ms.
	 */
	public void transitionToNextQuestion()
	{
		Animation slideOut = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.right_to_left);
		subjectLayout.startAnimation(slideOut);
		slideOut.setStartOffset(1800);
		slideOut.setDuration(500);
		slideOut.setAnimationListener(new AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				Animation slideIn = AnimationUtils.loadAnimation(
						getBaseContext(), R.anim.left_to_right);
				slideIn.setDuration(200);
				loadNextQuestion();
				subjectLayout.startAnimation(slideIn);

			}
		});

		 Animation zoomout =
		 AnimationUtils.loadAnimation(getBaseContext(),
		 R.anim.zoomout);
		 questionLayout.startAnimation(zoomout);
		 zoomout.setStartOffset(1800);
		 zoomout.setDuration(500);
		 zoomout.setAnimationListener(new AnimationListener()
		 {

					@Override
					public void onAnimationStart(Animation animation)
					{
					}

					@Override
					public void onAnimationRepeat(Animation animation)
					{
						
					}

					@Override
					public void onAnimationEnd(Animation animation)
					{
						Animation zoomIn =
								 AnimationUtils.loadAnimation(getBaseContext(),
								 R.anim.zoom);
						zoomIn.setDuration(200);
						questionLayout.startAnimation(zoomIn);
					}
				});
	}
	
	/**
	 * Shows the reward dialog configured through AdActivity; the activity itself is not finished
	 * here.
	 */
	public void finishQuiz()
	{
		showRewardDialogByConfig();
	}
	
	//helpers
	public boolean contains(List<Integer> list, int index)
	{
	    // Linear scan; each Integer is unboxed before comparing with index, so equal values match
	    // by number.
	    for(Integer item : list)
	    {
	        if(item == index)
	        {
	            return true;
	        }
	    }
	    return false;
	}
	
	/**
	 * Queues transitionToNextQuestion 2000 ms later and meanwhile shows the option panel and zooms
	 * in the thumbnail. With the 1800 ms offset and 500 ms slide-out, the next round loads roughly
	 * 2000 + 1800 + 500 = 4300 ms after the answer.
	 */
	public void scheduleNextQuestion()
	{
		pendingRunnable = new Runnable()
		{

			@Override
			public void run()
			{
				transitionToNextQuestion();
			}

		};

		handler.postDelayed(pendingRunnable, 2000);
		subjectLayout.setVisibility(View.VISIBLE);
		 zoomAnimation =	 AnimationUtils.loadAnimation(this,
	 R.anim.zoom);
		 questionImage.setVisibility(View.VISIBLE);
		 questionImage.startAnimation(zoomAnimation);
	}
}
