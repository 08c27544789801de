/*
 * Runs a four-choice picture quiz: a question sound plays, and the player taps the matching image
 * on one of four option buttons. loadNextQuestion draws a question from MusicItems.items and puts
 * the correct image on a random button tagged with the item's number. It spreads the three other
 * images over the remaining buttons. A tap goes through onClick to a MusicEnAnimListener that is
 * given this activity. onAnswer, the AnswerListener callback, updates the score, reveals the
 * answer when it is right, and schedules the slide-out that loads the next question.
 * questionIndex, score and the shared mediaPlayer field carry state between these calls.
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
import app.quiz.MusicEnAnimListener;
import app.quiz.MusicItems;
import app.quiz.QuestionPicker;
import app.quiz.QuizUtils;

import java.util.ArrayList;
import java.util.List;

import w3.AnswerListener;

public class MusicKuis extends AdsActivity3 implements View.OnClickListener, AnswerListener{

	public LinearLayout answerLayout;
	public LinearLayout questionLayout;
	public LinearLayout textLayout;
	/**
	 * Runs the delayed step that moves to the next question; onDestroy clears its queue so that
	 * step cannot fire after the screen is gone.
	 */
	private Handler handler = new Handler();
	
	Runnable nextRunnable;
	MusicItems questionBank = new MusicItems();
	
	private TextView questionText;
	private TextView scoreView;
	QuestionPicker randomGenerator;
	
	private ItemSelection currentQuestion;
	/**
	 * 1-based number of the question being answered; onAnswer increments it after each answer that
	 * does not end the quiz.
	 */
	private int questionIndex = 1;
	private int score = 0;
	/**
	 * Static, so every instance shares it; onAnswer compares questionIndex against it to decide
	 * when the quiz ends.
	 */
	public static int questionCount;
	private ImageButton questionImage;
	private ImageButton answerImage;
	private ImageButton optionButton1;
	private ImageButton optionButton2;
	private ImageButton optionButton3;
	private ImageButton optionButton4;
	private ImageButton soundButton;
	private LinearLayout subjectLayout;
	
	
	private int[] correctSounds = {
		    R.raw.correct,
		    R.raw.correct1,
		    R.raw.correct2,
		    R.raw.correct3,
		    R.raw.correct4
		};
	
	
	int wrongCount = 0;
	
	private MediaPlayer mediaPlayer;
	
	private void playQuestionSound() {
    
     // A new player is created on every call and stored in the shared mediaPlayer field, replacing
     // any earlier reference; the completion listener releases this player once the clip ends.
     mediaPlayer = MediaPlayer.create(this, currentQuestion.getFirstItem().getSound());
     mediaPlayer.start();

     // Release MediaPlayer setelah selesai untuk menghindari memory leak
     mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
         @Override
         public void onCompletion(MediaPlayer mp) {
             mp.release();
         }
     });
 }
	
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
	 * Draws random slots until it finds one that is neither avoidIndex nor already in used, then
	 * records it in used. With avoidIndex 2, three calls on one list might return 0, 3, 1. Callers
	 * must leave at least one free slot, because the loop only exits when it finds one.
	 */
	public int pickUniqueIndex(List<Integer> used, int avoidIndex) {
		
	    int rand;
	    do {
	        rand = new QuestionPicker().randomInt(0, 3);
	    } while (rand == avoidIndex || containsValue(used, rand));

	    used.add(rand);
	    Log.i("return",""+rand);
	    return rand;
	}

	
	
	/**
	 * The Integer element is unboxed for == against the int, so values are compared, not
	 * references.
	 */
	public boolean containsValue(List<Integer> list, int value) {
	    for (Integer i : list) {
	        if (i == value) return true;
	    }
	    return false;
	}
	
	/**
	 * Replays the question sound and swaps the question view for the answer image and its name,
	 * zooming both in.
	 */
	public void revealAnswer(){

		playQuestionSound();

		zoomin = AnimationUtils.loadAnimation(this, R.anim.zoom);
		subjectLayout.setVisibility(View.GONE);
		questionImage.setVisibility(View.GONE); 
		answerLayout.setVisibility(View.VISIBLE);
		textLayout.setVisibility(View.VISIBLE);
		answerImage.startAnimation(zoomin);
		questionText.startAnimation(zoomin);
	}
	
	Animation zoomin; 
	/**
	 * Schedules animateOutAndNext 2000 ms ahead, then brings the subject layout and question image
	 * back into view. Because onAnswer calls this after revealAnswer, these VISIBLE settings
	 * override the GONE that revealAnswer set on the same views.
	 */
	public void showNextQuestion(){
		
		 
		nextRunnable = new Runnable() {
		    public void run() {
		        animateOutAndNext();
		    }
		}; 
		handler.postDelayed(nextRunnable, 2000);
		
		subjectLayout.setVisibility(View.VISIBLE);
		
		zoomin = AnimationUtils.loadAnimation(this, R.anim.zoom);
		questionImage.setVisibility(View.VISIBLE); 
		questionImage.startAnimation(zoomin);
		
	}

	/**
	 * Resets the board for a new question. It re-enables all five buttons that onAnswer disabled,
	 * fills the four option images, and hides the answer, text and question image views until an
	 * answer is given.
	 */
	public void loadNextQuestion(){


		enableOptions();
		soundButton.setClickable(true);
		List<Integer> usedIndices = new ArrayList<>();
        currentQuestion = randomGenerator.createQuestion(MusicItems.items); 
        ImageButton[] options = new ImageButton[]{
                optionButton1,
                optionButton2,
                optionButton3,
                optionButton4
            };
        // Slot for the correct item; the same value is passed to each pickUniqueIndex call so no
        // wrong item overwrites it.
        int rand = randomGenerator.randomInt(0, 3); // 0–3 for 4 options
        Log.i("answertag",""+rand);
        options[rand].setImageDrawable(
            getResources().getDrawable(currentQuestion.getFirstItem().getImage())
        );
        // The tag marks the correct button with the item's number, the only way this code tells it
        // apart from the others.
        options[rand].setTag(currentQuestion.getFirstItem().getNumber()); 
        questionText.setText(""+currentQuestion.getFirstItem().getName());
        questionImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getThumbnail()));

        answerImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage())); 
        // Each call takes a slot other than rand and the slots already used, so the second, third
        // and fourth items land on the three remaining buttons.
        options[pickUniqueIndex(usedIndices, rand)].setImageDrawable(
        	    getResources().getDrawable(currentQuestion.getSecondItem().getImage())
        	); 
        options[pickUniqueIndex(usedIndices, rand)].setImageDrawable(
        	    getResources().getDrawable(currentQuestion.getThirdItem().getImage())
        	); 
        options[pickUniqueIndex(usedIndices, rand)].setImageDrawable(
        	    getResources().getDrawable(currentQuestion.getFourthItem().getImage())
        	); 

        soundButton.startAnimation(shakeAnimation);

        // Answer views stay hidden until revealAnswer shows them after a correct tap.
        answerLayout.setVisibility(View.GONE);
        textLayout.setVisibility(View.GONE);
        questionImage.setVisibility(View.GONE);
        playQuestionSound();
	}
	
	
	public void playCorrectSound() {

	    mediaPlayer = MediaPlayer.create(this, R.raw.correct); // Use a correct sound file
	    mediaPlayer.start();

	    // Release MediaPlayer after completion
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

	    // Release MediaPlayer after completion
	    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	        @Override
	        public void onCompletion(MediaPlayer mp) {
	            mp.release();
	            mediaPlayer = null;
	        }
	    });
	}
	
	 
	@Override
    public void onAnswer(boolean correct) {
			
		// With questionCount 10, answers given while questionIndex is 1 to 9 take this branch and
		// the tenth answer ends the quiz. In total that is ten scored answers.
		if (questionIndex < questionCount) {
			if (correct){
			score = score+1;
			playCorrectSound();
				showInterstitialEvery4();
				QuizUtils.showScore(scoreView, this, score, questionCount);
				revealAnswer();
			}
			else {
			playWrongSound();
				
			}
			// The next question is scheduled whether the answer was right or wrong; a wrong answer
			// just skips the score and the reveal.
			showNextQuestion();
			questionIndex++;

	 } else {
		 // The last answer is still scored before the final score is shown.
		 if (correct) score = score +1;
		 QuizUtils.showScore(scoreView, this, score, questionCount);
		 QuizUtils.playCompletionSound(this);
	        finishQuiz();
	 }

		// Both the options and the sound button stay locked until loadNextQuestion re-enables
		// them, so further taps during the transition are ignored.
		soundButton.setClickable(false);
		disableOptions();
    }
	
	public void animateOutAndNext(){
		
   	 
		 // Slides subjectLayout out and zooms questionLayout out, each set here to a 1800 ms start
		 // offset and 500 ms duration. Only the slide-out's end callback loads the next question,
		 // so the board changes once per transition.
		 Animation out = AnimationUtils.loadAnimation(getBaseContext(),
		            R.anim.right_to_left);
		    subjectLayout.startAnimation(out);
		    out.setStartOffset(1800);
		    out.setDuration(500);
        out.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
               
                Animation in = AnimationUtils.loadAnimation(getBaseContext(),
                        R.anim.left_to_right);
                in.setDuration(200);

                // The new question is loaded before the slide-in starts, so the incoming layout
                // already shows the new images.
                loadNextQuestion();
               

                subjectLayout.startAnimation(in);
            }
        });
        // The zoom-out and its zoom-in only animate questionLayout and carry no quiz logic.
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
	/**
	 * Ending the quiz only shows the reward dialog; the activity itself is not finished here.
	 */
	public void finishQuiz() {
		showRewardDialogByConfig();
	}
	
	 Animation shakeAnimation;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_activity_layout);

        initRemoteConfig();
        fetchRemoteConfig();
        showBannerByConfig();
        loadInterstitialByConfig();
        loadRewardedByConfig();
        subjectLayout =(LinearLayout)findViewById(R.id.subject_animate1);
        answerLayout = (LinearLayout)findViewById(R.id.subject_animate2);
        answerLayout.setVisibility(View.GONE);
        textLayout = (LinearLayout)findViewById(R.id.textcon);
        textLayout.setVisibility(View.GONE);
        questionLayout = (LinearLayout)findViewById(R.id.soal);
        scoreView = (TextView) findViewById(R.id.score);
        
		handler = new Handler();
		questionImage = (ImageButton) findViewById(R.id.questImg);
		answerImage = (ImageButton) findViewById(R.id.questImg1);
		soundButton = (ImageButton) findViewById(R.id.sound);
		questionText = (TextView) findViewById(R.id.quiz_question);
		optionButton1 = (ImageButton) findViewById(R.id.quiz_level_option_1);
		optionButton2 = (ImageButton) findViewById(R.id.quiz_level_option_2);
		optionButton3 = (ImageButton) findViewById(R.id.quiz_level_option_3);
		optionButton4 = (ImageButton) findViewById(R.id.quiz_level_option_4);
		shakeAnimation = AnimationUtils.loadAnimation(getBaseContext(),
	            R.anim.shake_icon); 
		soundButton.startAnimation(shakeAnimation);
		
		
		optionButton1.setOnClickListener(this);
		optionButton2.setOnClickListener(this);
		optionButton3.setOnClickListener(this);
		optionButton4.setOnClickListener(this);
		soundButton.setOnClickListener(this);
		randomGenerator = new QuestionPicker();
		
		// Loads the first question right away, so the quiz starts as soon as the views and
		// listeners are ready.
		loadNextQuestion();
	
		Log.i("questionset",""+MusicItems.items.size());
	}


	@Override
	public void onClick(View v) {
		disableOptions();
		// An option tap locks the sound button too, while a sound tap leaves it usable and
		// re-enables the options below.
		if (v.getId() != R.id.sound) soundButton.setClickable(false);
		switch (v.getId()) {
		case R.id.quiz_level_option_1:
			new MusicEnAnimListener(optionButton1, currentQuestion, this).checkAnswer();
			
			break;
		case R.id.quiz_level_option_2:
			new MusicEnAnimListener(optionButton2, currentQuestion, this).checkAnswer();
			
			break;
		case R.id.quiz_level_option_3:
			new MusicEnAnimListener(optionButton3, currentQuestion, this).checkAnswer();
			
			break;
		case R.id.quiz_level_option_4:
			new MusicEnAnimListener(optionButton4, currentQuestion, this).checkAnswer();
			
			break;
			
			case R.id.sound:
				playQuestionSound();
				soundButton.startAnimation(shakeAnimation);
				// Undoes the disableOptions at the top of this method, so replaying the sound does
				// not lock the answer buttons.
				enableOptions();
				
				break;
		}
	}

	@Override
	public void onBackPressed() {
		super.destroyIronSourceBanner();
		super.onBackPressed();
		// After leaving, the music menu is opened with CLEAR_TOP, which removes activities above
		// it, and with no transition animation.
		Intent intent = new Intent(getApplicationContext(), MenuMusic.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		// Removes the pending nextRunnable so animateOutAndNext cannot run on a destroyed
		// activity.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}
