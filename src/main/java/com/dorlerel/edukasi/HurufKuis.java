/*
 * Runs a four-choice picture quiz over the letter items in LetterCatalog.letters. onCreate binds
 * the views and calls loadQuestion, which asks QuestionPicker for a question, puts the target's
 * image on a random option button and the three other items on the remaining buttons, then plays
 * the target's sound as the prompt. A tap in onClick locks the options and hands the tapped button
 * and currentQuestion to a LetterAnimListener. onAnswer, the AnswerListener callback, updates the
 * score and either schedules the next question through showQuestion and slideToNextQuestion or
 * ends the quiz through finishQuiz, with currentQuestion, score, questionIndex and mediaPlayer
 * shared across these steps.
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

import app.ads.AdsActivity2;
import app.quiz.ItemSelection;
import app.quiz.LetterAnimListener;
import app.quiz.LetterCatalog;
import app.quiz.QuestionPicker;
import app.quiz.QuizUtils;
import w3.AnswerListener;

import java.util.ArrayList;
import java.util.List;

public class HurufKuis extends AdsActivity2 implements View.OnClickListener,AnswerListener{
	private ImageButton questionImage;
	private ImageButton answerImage;
    private TextView scoreView;
    /**
     * Replaced in onCreate; it carries the delayed slide posted by showQuestion, and onDestroy
     * clears it so no slide runs after the screen is gone.
     */
    private Handler handler = new Handler();
	private LinearLayout subjectLayout;
	public LinearLayout answerLayout;
	public LinearLayout questionLayout ;
	public LinearLayout textPanel;
	private TextView questionView;
	private ImageButton optionButton1;
	private ImageButton optionButton2;
	private ImageButton optionButton3;
	private ImageButton optionButton4;
	private ImageButton soundButton;
	/**
	 * Question on screen: written by loadQuestion and read by the sound playback and by each
	 * LetterAnimListener built in onClick.
	 */
	private ItemSelection currentQuestion;
	QuestionPicker questionGenerator;
	private AnswerListener answerListener = this;
	LetterCatalog questionHolder = new LetterCatalog();

    /**
     * Static, so one value is shared by every instance of the screen; onAnswer compares
     * questionIndex against it to decide whether the quiz goes on.
     */
    public static int totalQuestions;
	/**
	 * Number of the question being answered, starting at 1. With totalQuestions = 3, answers to
	 * questions 1 and 2 lead to a new question and the answer to question 3 ends the quiz.
	 */
	private int questionIndex = 1;
    private int score = 0;
    private int[] correctSounds = {
            R.raw.correct,R.raw.correct1,R.raw.correct2,R.raw.correct3,R.raw.correct4
    };
	MediaPlayer mediaPlayer;
	Animation zoomAnimation,shakeAnimation;
    Runnable pendingRunnable;

	/**
	 * Starts a new player on the target item's sound each time it is called and frees it when
	 * playback ends; loadQuestion, showCorrectView and the sound button all use it.
	 */
	private void playAnswerSound() {
		mediaPlayer = MediaPlayer.create(this,currentQuestion.getFirstItem().getSound());
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			// Acts as a listener for completion of the song.
			public void onCompletion(final MediaPlayer mp) {
				mp.release();
			}
		});
	}
	
	/**
	 * Keeps a second tap from being checked while an answer is handled; enableOptions opens the
	 * buttons again when loadQuestion runs or the sound is replayed.
	 */
	private void disableOptions(){
		optionButton1.setClickable(false);
		optionButton2.setClickable(false);
		optionButton3.setClickable(false);
		optionButton4.setClickable(false);
	}
	private void enableOptions(){
		optionButton1.setClickable(true);
		optionButton2.setClickable(true);
		optionButton3.setClickable(true);
		optionButton4.setClickable(true);
	}

	/**
	 * Swaps the question panel for the answer panel, replays the target's sound and zooms in its
	 * large image and name.
	 */
	public void showCorrectView() {
		// Play the answer's sound
		playAnswerSound();
		// Load the zoom animation
		zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
		subjectLayout.setVisibility(View.GONE);
		questionImage.setVisibility(View.GONE);
		answerLayout.setVisibility(View.VISIBLE);
		textPanel.setVisibility(View.VISIBLE);
		answerImage.startAnimation(zoomAnimation);
		questionView.startAnimation(zoomAnimation);
	}
    int attempts = 0;
    /**
     * Draws random indices until one is neither exclude nor already in usedIndices, then records
     * it, so successive calls on one list return distinct buttons. With four buttons and one
     * excluded, only three indices can be returned, so a list supports at most three calls;
     * loadQuestion makes exactly three. Example: exclude 2 and used [0] leave only 1 or 3.
     */
    public int pickUniqueIndex(List<Integer> usedIndices, int exclude) {
        int index;
        // Keep generating a random index within the range 0-3
        do {
            index = new QuestionPicker().randomInt(0, 3);
        } while (index == exclude || contains(usedIndices, index));

        // Mark the index as used
        usedIndices.add(index);
        Log.i("return",""+index);
        return index;
    }
    /**
     * Linear scan; the list holds at most three entries here.
     */
    public boolean contains(List<Integer> list, int index) {
        for (int num : list) {
            if (num == index) {
                return true;
            }
        }
        return false;
    }
	/**
	 * Builds and shows one question; it must run after onCreate has found the views and created
	 * questionGenerator.
	 */
	public void loadQuestion() {

		enableOptions();
		soundButton.setClickable(true);
		// List to track the used indices

		List<Integer> usedIndices = new ArrayList<>();

		currentQuestion = questionGenerator
				.createQuestion(LetterCatalog.letters);
		ImageButton[] availableOptions = { optionButton1, optionButton2,
				optionButton3, optionButton4 };
		int correctOption = questionGenerator.randomInt(0, 3);
		Log.i("answertag",""+correctOption);
		availableOptions[correctOption].setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));
		// The tag marks the correct button with the item's number.
		availableOptions[correctOption].setTag(currentQuestion
				.getFirstItem().getNumber());
		questionView.setText("" + currentQuestion.getFirstItem().getName());
		questionImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getThumbnail()));
		answerImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));
		// Each of these three calls claims a different button other than correctOption, so the
		// four items land on four distinct buttons.
		availableOptions[pickUniqueIndex(usedIndices,correctOption)].setImageDrawable(getResources().getDrawable(currentQuestion.getSecondItem().getImage()));
		availableOptions[pickUniqueIndex(usedIndices,correctOption)].setImageDrawable(getResources().getDrawable(currentQuestion.getThirdItem().getImage()));
		availableOptions[pickUniqueIndex(usedIndices,correctOption)].setImageDrawable(getResources().getDrawable(currentQuestion.getFourthItem().getImage()));
		soundButton.startAnimation(shakeAnimation);
		// Hides the answer panel that showCorrectView left visible for the previous question.
		answerLayout.setVisibility(View.GONE);
		textPanel.setVisibility(View.GONE);
		questionImage.setVisibility(View.GONE);
		// The target's sound serves as the spoken prompt.
		playAnswerSound();
	}
	
	/**
	 * The field is cleared on completion so it no longer refers to a released player.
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
	public void onAnswer(boolean isCorrect) {
		if (questionIndex < totalQuestions) {
			if (isCorrect) {
				score++;
				playCorrectSound();
				maybeShowInterstitialEvery3();
				QuizUtils.showScore(scoreView, this, score, totalQuestions);
				showCorrectView();
			} else {
				playWrongSound();
			}

			showQuestion();  // Keeps going
			// Counted after scheduling; the slide runs 2000 ms later, so the new value is in place
			// before loadQuestion.
			questionIndex++;
		} else {
			// The last answer still scores here, so the final score covers every question.
			if (isCorrect) score++;
			QuizUtils.showScore(scoreView, this, score, totalQuestions);
			QuizUtils.playCompletionSound(this);
			finishQuiz();  // Triggers completion
		}

		// Runs on both paths; the buttons stay locked until loadQuestion enables them again.
		soundButton.setClickable(false);
		disableOptions();
	}

	@Override
	public void onBackPressed() {
		destroyIronBanner();
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), MenuHuruf.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		disableOptions();
		// The sound button stays usable when it is the one tapped, so the prompt can be replayed.
		if (v.getId() != R.id.sound) soundButton.setClickable(false);
		switch (v.getId()) {
		case R.id.quiz_level_option_1:
			new LetterAnimListener(optionButton1,currentQuestion, this).checkAnswer();
			break;
		case R.id.quiz_level_option_2:
			new LetterAnimListener(optionButton2,currentQuestion, this).checkAnswer();
			break;
		case R.id.quiz_level_option_3:
			new LetterAnimListener(optionButton3,currentQuestion, this).checkAnswer();
			break;
		case R.id.quiz_level_option_4:
			new LetterAnimListener(optionButton4,currentQuestion, this).checkAnswer();
			break;

		case R.id.sound:
			playAnswerSound();
			soundButton.startAnimation(shakeAnimation);
			// Replaying the prompt unlocks the options again.
			enableOptions();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz_activity_layout);
		initRemoteConfig();
		fetchRemoteConfig();
		showBannerAd();
		loadInterstitialAd();
		loadRewardedAd();
		subjectLayout = (LinearLayout) findViewById(R.id.subject_animate1);
		answerLayout = (LinearLayout) findViewById(R.id.subject_animate2);
		answerLayout.setVisibility(View.GONE);
		textPanel = (LinearLayout)findViewById(R.id.textcon);
		textPanel.setVisibility(View.GONE);
		questionLayout = (LinearLayout)findViewById(R.id.soal);
        scoreView = findViewById(R.id.score);
        handler = new Handler();
		questionImage = (ImageButton) findViewById(R.id.questImg);
		answerImage = (ImageButton) findViewById(R.id.questImg1);
		soundButton = (ImageButton) findViewById(R.id.sound);
		questionView = (TextView) findViewById(R.id.quiz_question);
		optionButton1 = (ImageButton) findViewById(R.id.quiz_level_option_1);
		optionButton2 = (ImageButton) findViewById(R.id.quiz_level_option_2);
		optionButton3 = (ImageButton) findViewById(R.id.quiz_level_option_3);
		optionButton4 = (ImageButton) findViewById(R.id.quiz_level_option_4);
		shakeAnimation=AnimationUtils.loadAnimation(getBaseContext(), R.anim.shake_icon);
		soundButton.startAnimation(shakeAnimation);
		optionButton1.setOnClickListener(this);
		optionButton2.setOnClickListener(this);
		optionButton3.setOnClickListener(this);
		optionButton4.setOnClickListener(this);
		soundButton.setOnClickListener(this);
		questionGenerator = new QuestionPicker();
		loadQuestion();
		Log.i("questionset",""+LetterCatalog.letters.size());
	}
	@Override
	protected void onDestroy() {
		// Drops the pending slide so loadQuestion never runs on a destroyed screen.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	/**
	 * Animates the move to the next question: the subject layout slides out while the question
	 * layout zooms out, both with an 1800 ms start offset and a 500 ms duration. loadQuestion runs
	 * when the slide-out ends, so the content changes while it is off screen, then the new
	 * question slides in over 200 ms.
	 */
	public void slideToNextQuestion() {
		// Slide out current question
		Animation exitAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.right_to_left);
		subjectLayout.startAnimation(exitAnimation);
		exitAnimation.setStartOffset(1800);
		exitAnimation.setDuration(500);
		exitAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Load new question
				Animation entrance = AnimationUtils.loadAnimation(getBaseContext(), R.anim.left_to_right);
				entrance.setDuration(200);
				loadQuestion();

				// Slide in new question
				subjectLayout.startAnimation(entrance);
			}
		});

		Animation zoomOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoomout);
		questionLayout.startAnimation(zoomOut);
		zoomOut.setStartOffset(1800);
		zoomOut.setDuration(500);
		zoomOut.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Zoom the question layout back in
				Animation entrance = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoom);
				entrance.setDuration(200);
				questionLayout.startAnimation(entrance);
			}
		});
	}

	/**
	 * End of the quiz; it only shows the dialog ad.
	 */
	public void finishQuiz() {
		showDialogAd();
	}
	/**
	 * Shows the thumbnail with a zoom and posts slideToNextQuestion for 2000 ms later. Adding the
	 * 1800 ms offset and the 500 ms slide, the next question loads about 4300 ms after the answer.
	 */
	public void showQuestion() {
		pendingRunnable = new Runnable() {
			@Override
			public void run() {
				slideToNextQuestion();
			}
		};
		handler.postDelayed(pendingRunnable, 2000);
		subjectLayout.setVisibility(View.VISIBLE);
		zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
		questionImage.setVisibility(View.VISIBLE);
		questionImage.startAnimation(zoomAnimation);
	}
}
