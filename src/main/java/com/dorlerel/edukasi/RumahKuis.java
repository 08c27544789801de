/*
 * Runs a picture quiz over household items: each round shows four image buttons, and one matches
 * the item whose sound plays and whose name and picture appear after a correct answer.
 * loadNextQuestion builds a round from QuestionPicker and puts the matching picture on a random
 * button. onClick passes the pressed button to HouseQuizButtonListener, and onAnswer receives the
 * verdict through AnswerListener. onAnswer counts score and rounds against the static maxRounds,
 * then either schedules the slide-out that loads the next round or ends the quiz with a reward
 * dialog. Between an answer and the next round, the option and sound buttons cannot be clicked.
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

import app.ads.AdActivity;
import w3.AnswerListener;
import app.quiz.HouseQuizButtonListener;
import app.quiz.HouseholdCatalog;
import app.quiz.ItemSelection;
import app.quiz.QuestionPicker;
import app.quiz.QuizUtils;

import java.util.ArrayList;
import java.util.List;

public class RumahKuis extends AdActivity implements OnClickListener,AnswerListener{

	/**
	 * Holds the most recently created player; each sound method replaces it with a new one, and
	 * the completion listeners release the player that finished.
	 */
	MediaPlayer mediaPlayer;
	Animation zoomAnimation;
	private ImageButton soundButton;
	private TextView scoreText;
	private TextView questionText;
	private ImageButton option1Button;
	private ImageButton option2Button;
	private ImageButton option3Button;
	private ImageButton option4Button;
	private ImageButton questImage;
	private ImageButton answerImage;
	private LinearLayout subjectLayout;
	public LinearLayout answerLayout;
	public LinearLayout textContainer;
	public LinearLayout questionLayout;
	Animation shakeAnimation;
	Runnable slideRunnable;
	private Handler handler=new Handler();
	HouseholdCatalog questionBank=new HouseholdCatalog();

	private ItemSelection currentRound;
	/**
	 * Total rounds in one quiz; it is static so RumahMenu can set it before starting this
	 * activity, and onAnswer reads it on every answer, so it must be set first.
	 */
	public static int maxRounds;
	/**
	 * Round being answered, starting at 1; with maxRounds 12, answers in rounds 1 to 11 advance
	 * the quiz and the answer in round 12 ends it.
	 */
	private int roundNumber=1;
	private int scoreCount=0;
	private int[] soundResIds = {
	        R.raw.correct,
	        R.raw.correct1,
	        R.raw.correct2,
	        R.raw.correct3,
	        R.raw.correct4,
	};
	int soundIndex=0;
    /**
     * Paired with enableOptions to block further answers while a round's feedback and transition
     * run; loadNextQuestion enables them again.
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
     * Plays the current round's item sound with a new player on each call, and the player releases
     * itself when done; currentRound must already be set by loadNextQuestion.
     */
    private void playQuestionSound() {
    mediaPlayer = MediaPlayer.create(this, currentRound.getFirstItem().getSound());
    mediaPlayer.start();

    mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mp.release();
        }
    });
}


	/**
	 * Runs two animations side by side: subjectLayout slides out, and when it ends the next round
	 * is loaded and slid back in, while questionLayout zooms out and back in. Each gets an 1800 ms
	 * start offset and a 500 ms duration after it is started.
	 */
	public void animateQuestionOut()
	{
    	Animation animSlide= AnimationUtils.loadAnimation(getBaseContext(),R.anim.right_to_left);
		subjectLayout.startAnimation(animSlide);
		animSlide.setStartOffset(1800);
		animSlide.setDuration(500);
		animSlide.setAnimationListener(new Animation.AnimationListener(){

			@Override
			public void onAnimationEnd(Animation animation) {

				Animation slideIn= AnimationUtils.loadAnimation(getBaseContext(),R.anim.left_to_right);
				slideIn.setDuration(200);
				// Loading only when the slide-out ends keeps the next round's pictures hidden
				// until this point.
				loadNextQuestion();
				subjectLayout.startAnimation(slideIn);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}

		});
    final Animation zoomAnimationOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoomout);
    questionLayout.startAnimation(zoomAnimationOut);
    zoomAnimationOut.setStartOffset(1800);
    zoomAnimationOut.setDuration(500);

    zoomAnimationOut.setAnimationListener(new AnimationListener() {
	@Override
	public void onAnimationEnd(Animation animation) {
		 final Animation zoomIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoom);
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

	public void endQuiz(){
		showRewardDialogByConfig();
	}
	/**
	 * Linear scan comparing each unboxed value with number; an empty list gives false.
	 */
	public boolean listContains(List<Integer> items,int number) {
		for(int contains : items) {
			if (contains==number) {
				return true;
			}
		}
		return false;
	}


	/**
	 * Schedules animateQuestionOut 2000 ms later on the handler, so the next round starts after
	 * that delay plus the animation's offset and duration; meanwhile the question area shows with
	 * the thumbnail zooming in.
	 */
	public void showQuestionIn()
	{
		slideRunnable = new Runnable() {
	        public void run() {
	          animateQuestionOut();
	        }
	      };
    handler.postDelayed(slideRunnable, 2000);
	subjectLayout.setVisibility(View.VISIBLE);
	zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);		
	questImage.setVisibility(View.VISIBLE);
	questImage.startAnimation(zoomAnimation);

	}
	/**
	 * Called only after a correct answer: replays the item sound, hides the thumbnail area and
	 * reveals the answer picture and name, both driven by one shared zoom animation.
	 */
	public void showAnswerFeedback()
	{
		playQuestionSound();
		zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);	
		subjectLayout.setVisibility(View.GONE);
		questImage.setVisibility(View.GONE);
		answerLayout.setVisibility(View.VISIBLE);
		textContainer.setVisibility(View.VISIBLE);
		answerImage.startAnimation(zoomAnimation);
		questionText.startAnimation(zoomAnimation);
	}
	
	/**
	 * Draws from QuestionPicker.randomInt(0, 3) until the value is neither the correct slot nor
	 * already in used, then records it. Called three times per round with one list, it gives out
	 * the three remaining slots once each; with correctIndex 2 and used [0], it retries until it
	 * draws 1 or 3. If no free value is left in the range the loop never ends, so each list allows
	 * at most three calls.
	 */
	public int pickUniqueIndex(List<Integer> used,int correctIndex) {
		int candidate;
		
		do {
			candidate = new QuestionPicker().randomInt(0, 3);
		} while (candidate== correctIndex || listContains(used,candidate));
		used.add(candidate);
		Log.i("return", candidate+ "");
		return candidate;
	}
	/**
	 * Builds a new round and resets the screen for it; it needs the views, shakeAnimation and
	 * questionPicker from onCreate, and it reads the static HouseholdCatalog.household list.
	 */
	public void loadNextQuestion()
	{
		enableOptions();
		soundButton.setClickable(true);
			List<Integer> optionSlots=new ArrayList<Integer>();

			currentRound = questionPicker.createQuestion(HouseholdCatalog.household);

			ImageButton[] allButtons={option1Button,option2Button,option3Button,option4Button};
			// The correct picture goes to a random button, and only that button gets the item's
			// number as its tag.
			int correctAnswerIndex=questionPicker.randomInt(0, 3);

			Log.i("answertag",correctAnswerIndex+"");
			allButtons[correctAnswerIndex].setImageDrawable(getResources().getDrawable(currentRound.getFirstItem().getImage()));
			allButtons[correctAnswerIndex].setTag((currentRound.getFirstItem().getNumber()));

			questionText.setText(currentRound.getFirstItem().getName() + "");
			questImage.setImageDrawable(getResources().getDrawable(currentRound.getFirstItem().getThumbnail()));

			answerImage.setImageDrawable(getResources().getDrawable(currentRound.getFirstItem().getImage()));

			// Each distractor goes to a slot chosen by pickUniqueIndex from optionSlots, which
			// skips the correct slot and earlier picks.
			allButtons[pickUniqueIndex(optionSlots, correctAnswerIndex)].setImageDrawable(getResources().getDrawable(currentRound.getSecondItem().getImage()));
			allButtons[pickUniqueIndex(optionSlots,correctAnswerIndex)].setImageDrawable(getResources().getDrawable(currentRound.getThirdItem().getImage()));
			allButtons[pickUniqueIndex(optionSlots,correctAnswerIndex)].setImageDrawable(getResources().getDrawable(currentRound.getFourthItem().getImage()));

			soundButton.startAnimation(shakeAnimation);
					// Hides the answer picture, name and thumbnail left visible by the previous
					// round's feedback, then plays the new item's sound.
					answerLayout.setVisibility(View.GONE);
					textContainer.setVisibility(View.GONE);
					questImage.setVisibility(View.GONE);
					playQuestionSound();
		}


	QuestionPicker questionPicker;
	/**
	 * Both result sounds create their own player and clear the field once playback completes.
	 */
	public void playCorrectSound() {
		mediaPlayer = MediaPlayer.create(this, R.raw.correct);
		mediaPlayer.start();

		mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				mediaPlayer = null;
			}
		});
	}

	public void playWrongSound() {
		mediaPlayer = MediaPlayer.create(this, R.raw.oops);
		mediaPlayer.start();

		mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				mediaPlayer = null;
			}
		});
	}



	@Override
	public void onAnswer(boolean correct) {
		// Wrong answers also advance: both outcomes schedule the next round and increment
		// roundNumber, but only a correct answer raises the score, updates the score text, may
		// show an interstitial and reveals the answer.
		if (roundNumber < maxRounds) {
			if (correct) {
				scoreCount++;
				playCorrectSound();
				maybeShowInterstitialEvery3();
				QuizUtils.showScore(scoreText, this, scoreCount, maxRounds);
				showAnswerFeedback();
			} else {
				playWrongSound();
			}
			showQuestionIn();
			roundNumber++;
		} else {
			// The last round still counts a correct answer before the final score, the completion
			// sound and the reward dialog.
			if (correct) scoreCount++;
			QuizUtils.showScore(scoreText, this, scoreCount, maxRounds);
			QuizUtils.playCompletionSound(this);
			endQuiz();
		}
		// Locks input for both outcomes; loadNextQuestion unlocks it when the next round loads,
		// and after the last round nothing unlocks it.
		soundButton.setClickable(false);
		disableOptions();
	}
	/**
	 * Finishes the quiz and reopens RumahMenu; CLEAR_TOP brings back an existing menu instance
	 * instead of stacking another.
	 */
	@Override
	public void onBackPressed() {
		destroyIronBanner();
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), RumahMenu.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(intent);

	}
	@Override
	protected void onDestroy() {
		// Drops the pending animateQuestionOut callback so no round is loaded after the activity
		// is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.quiz_activity_layout);
		initRemoteConfig();
		fetchRemoteConfig();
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
		// Replaces the handler created at field initialisation; showQuestionIn and onDestroy both
		// use this one, so the removal in onDestroy reaches the posted runnable.
		handler = new Handler();
		questImage = (ImageButton) findViewById(R.id.questImg);
		answerImage = (ImageButton) findViewById(R.id.questImg1);
		soundButton= (ImageButton) findViewById(R.id.sound);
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
		// Created before loadNextQuestion, which uses it straight away.
		questionPicker=new QuestionPicker();
		loadNextQuestion();
				Log.i("questionset",HouseholdCatalog.household.size()+"");
	}
	//KETIKA BUTTON DIPENCET
    public void onClick(View v) {
    	// Every press first locks the option buttons; a press on an option also locks the sound
    	// button, while the sound button enables the options again after replaying.
    	disableOptions();
    	if (v.getId() != R.id.sound) soundButton.setClickable(false);
        switch (v.getId()) {
            case R.id.sound:
            	playQuestionSound();
            	soundButton.startAnimation(shakeAnimation);
				 enableOptions();
            	break;
            case R.id.quiz_level_option_1:
                // The listener gets the pressed button, the current round and this activity, which
                // is the AnswerListener whose onAnswer finishes the round.
                new HouseQuizButtonListener(option1Button, currentRound, this).animateAnswer();
              break;
            case R.id.quiz_level_option_2:
                new HouseQuizButtonListener(option2Button, currentRound, this).animateAnswer();
                break;
            case R.id.quiz_level_option_3:
                    new HouseQuizButtonListener(option3Button, currentRound, this).animateAnswer();
                    break;
            case R.id.quiz_level_option_4:
                    new HouseQuizButtonListener(option4Button, currentRound, this).animateAnswer();
                    break;
        }
    }

 
}
