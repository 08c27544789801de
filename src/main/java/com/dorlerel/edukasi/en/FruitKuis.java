/*
 * Runs a round-based picture quiz over FruitData.fruits. onCreate binds the views and calls
 * loadQuestion, which puts the chosen fruit's image on a random one of four option buttons, fills
 * the other three with the remaining question items, and plays the fruit's sound. A tap on an
 * option goes from onClick to AnswerFeedbackListener, which calls back onAnswer to score it.
 * onAnswer then either schedules animateToNextQuestion, which reloads the round once its slide-out
 * ends, or ends the quiz when questionIndex reaches the static totalQuestions. Option clickability
 * is the shared gate: taps and answers disable it, and loadQuestion or the sound button turn it
 * back on.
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
import app.quiz.AnswerFeedbackListener;
import app.quiz.FruitData;
import app.quiz.ItemSelection;
import app.quiz.QuestionPicker;
import app.quiz.QuizUtils;
import w3.AnswerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Quiz screen: one fruit's sound and name, and four image options. AnswerFeedbackListener reports each tap
 * back through onAnswer, which scores it and schedules the next round.
 */
public class FruitKuis extends AdsActivity3 implements View.OnClickListener, AnswerListener {
    private TextView scoreText;
    private ImageButton option1Button;
    private ImageButton option2Button;
    private ImageButton option3Button;
    private ImageButton option4Button;
    private TextView questionText;
    private ImageButton soundButton;
    private ImageButton questionImage;
    private ImageButton answerImage;
    private LinearLayout subjectLayout;
    public LinearLayout answerLayout;
    public LinearLayout textContainer;
    public LinearLayout questionLayout;
    Runnable nextRunnable;
    /**
     * Carries the delayed next-round runnable; onDestroy clears every callback posted to it.
     */
    private Handler handler = new Handler();
    /**
     * Shared by the question, correct and wrong sounds; each play overwrites this reference with a
     * new player.
     */
    MediaPlayer mediaPlayer;
    Animation shakeAnimation;
    Animation zoomAnimation;
    FruitData questionBank = new FruitData();
    QuestionPicker randomPicker;
    /**
     * Number of the round being answered. With totalQuestions 23, rounds 1 to 22 take the
     * scheduling branch of onAnswer and round 23 ends the quiz.
     */
    private int questionIndex = 1;
    private ItemSelection currentQuestion;
    private int score = 0;
    /**
     * Static so the launching screen can set it before the activity starts; FruitMenu sets 23. If
     * it stays 0, the first answer already takes the final branch, because 1 < 0 is false.
     */
    public static int totalQuestions;
    private int[] correctSoundIds = 
    	{
    		R.raw.correct,
    		R.raw.correct1,
    		R.raw.correct2,
    		R.raw.correct3,
    		R.raw.correct4,
    	};
    int soundIndex = 0;

    /**
     * Plays the current answer's sound on a new player each call and releases that player when
     * playback completes.
     */
    private void playQuestionSound(){
        mediaPlayer = MediaPlayer.create(this, currentQuestion.getFirstItem().getSound());
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });

    }
    /**
     * Called on every tap and after every answer, so no second answer can be given while feedback
     * and the transition run.
     */
    private void disableOptions(){
    	option1Button.setClickable(false); 
		option2Button.setClickable(false);
		option3Button.setClickable(false); 
		option4Button.setClickable(false);

    }
        private void enableOptions(){
    	option1Button.setClickable(true); 
		option2Button.setClickable(true);
		option3Button.setClickable(true); 
		option4Button.setClickable(true);	
    }

    /**
     * Only used after a correct answer. It swaps the question view for the answer layout and the
     * fruit's name, zooms both in and replays the fruit's sound.
     */
    public void showAnswerView(){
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
     * Keeps drawing until the index is neither correctIndex nor already in usedIndices, then
     * records it. For example, with correctIndex 2 and usedIndices [0, 3], draws of 0, 2 or 3 are
     * rejected, so the loop ends only when randomInt returns 1.
     */
    public int pickUniqueIndex(List<Integer> usedIndices, int correctIndex) {
        int index;
        do {
            index = new QuestionPicker().randomInt(0,3);
        } while (index == correctIndex || containsIndex(usedIndices, index));

        usedIndices.add(index);
        Log.i("return",""+index);
        return index;
    }



    /**
     * Builds one round. The options are re-enabled here because onAnswer leaves them disabled
     * until the next round.
     */
    public void loadQuestion() {

        enableOptions();
      			// The sound button is re-enabled as well, because onAnswer locks it after each
      			// answer.
      			soundButton.setClickable(true);
                ImageButton[] optionButtons = { option1Button, option2Button, option3Button, option4Button };
                List<Integer> usedIndices = new ArrayList<Integer>();
      	       	// The first item is the answer shown, named and tagged; the second to fourth items
      	       	// only fill the remaining buttons.
      	       	currentQuestion = randomPicker.createQuestion(FruitData.fruits);  

               		// The answer's slot; pickUniqueIndex excludes it when placing the other three
               		// images.
               		int correctIndex = randomPicker.randomInt(0, 3);
                    Log.i("answertag",""+correctIndex);
               		optionButtons[correctIndex].setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));
		       	 	// Only the correct button is tagged here. AnswerFeedbackListener gets the tapped button
		       	 	// together with currentQuestion.
		       	 	optionButtons[correctIndex].setTag(currentQuestion.getFirstItem().getNumber());
		       	 	
		       	 questionText.setText(""+currentQuestion.getFirstItem().getName());
                    // The question image uses the thumbnail and the answer view the full image,
                    // which is the same drawable the correct option shows.
                    questionImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getThumbnail()));
                    answerImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));


                // Each call returns a slot not used yet in this round, so the three images land on
                // the three buttons other than correctIndex.
                optionButtons[pickUniqueIndex(usedIndices, correctIndex)].setImageDrawable(getResources().getDrawable(currentQuestion.getSecondItem().getImage()));
                optionButtons[pickUniqueIndex(usedIndices, correctIndex)].setImageDrawable(getResources().getDrawable(currentQuestion.getThirdItem().getImage()));
                optionButtons[pickUniqueIndex(usedIndices, correctIndex)].setImageDrawable(getResources().getDrawable(currentQuestion.getFourthItem().getImage()));

   	       	soundButton.startAnimation(shakeAnimation);
   	       	
   	       	// Hides the answer views that showAnswerView made visible in the previous round.
   	       	answerLayout.setVisibility(View.GONE);
   	       	textContainer.setVisibility(View.GONE);
		    questionImage.setVisibility(View.GONE);
   	       	// Each round starts by playing the new fruit's sound.
   	       	playQuestionSound();

    }

    public void playCorrectSound(){

            // Always plays R.raw.correct. On completion the player is released and the field is
            // cleared.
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
    public void playWrongSound(){



        // Same pattern as playCorrectSound, using the R.raw.oops clip.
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
	protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

		// The layout must be set before the findViewById calls below.
		setContentView(R.layout.quiz_activity_layout);
        initRemoteConfig();
        fetchRemoteConfig();
        showBannerByConfig();
        loadInterstitialByConfig();
        loadRewardedByConfig();
     	subjectLayout = (LinearLayout)findViewById(R.id.subject_animate1);
    	answerLayout = (LinearLayout)findViewById(R.id.subject_animate2);
    	// The answer layout and the name text stay hidden until a correct answer calls
    	// showAnswerView.
    	answerLayout.setVisibility(View.GONE);

    	textContainer = (LinearLayout)findViewById(R.id.textcon);
    	textContainer.setVisibility(View.GONE);
    	questionLayout = (LinearLayout)findViewById(R.id.soal);

        scoreText = (TextView) findViewById(R.id.score);
        handler = new Handler();

        questionImage  = (ImageButton)findViewById(R.id.questImg);
        answerImage  = (ImageButton)findViewById(R.id.questImg1);

        soundButton = (ImageButton) findViewById(R.id.sound);
        questionText = (TextView) findViewById(R.id.quiz_question);
        option1Button = (ImageButton) findViewById(R.id.quiz_level_option_1);
        option2Button = (ImageButton) findViewById(R.id.quiz_level_option_2);
        option3Button = (ImageButton) findViewById(R.id.quiz_level_option_3);
        option4Button = (ImageButton) findViewById(R.id.quiz_level_option_4);
        // Loaded once and reused by loadQuestion and by the sound button.
        shakeAnimation  = 
				AnimationUtils.loadAnimation(getBaseContext(), R.anim.shake_icon);
       	 soundButton.startAnimation(shakeAnimation);


        option1Button.setOnClickListener(this); 
		option2Button.setOnClickListener(this);
		option3Button.setOnClickListener(this); 
		option4Button.setOnClickListener(this);
		soundButton.setOnClickListener(this);
        // Must exist before loadQuestion, which calls createQuestion and randomInt on it.
        randomPicker = new QuestionPicker();
        loadQuestion();

        Log.i("questionset",""+FruitData.fruits.size());

	} 

	@Override
	protected void onDestroy() { 
		// Drops a pending next round, so animateToNextQuestion cannot run after the activity is
		// destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}



	/**
	 * Shows the interstitial, finishes this screen and opens FruitMenu with CLEAR_TOP, so
	 * activities above an existing FruitMenu in the task are cleared.
	 */
	@Override
	public void onBackPressed() {
		destroyIronSourceBanner();
		super.onBackPressed();
 		Intent intent = new Intent(getApplicationContext(), FruitMenu.class);
 		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
 		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
  		// The activity finishes before FruitMenu is started.
  		finish();
 		startActivity(intent);		
	}

    /**
     * Waits 2000 ms before the transition. Meanwhile it shows the subject layout again and zooms
     * the question thumbnail in.
     */
    public void scheduleNextQuestion() {
        nextRunnable = new Runnable() {
            public void run() {
                animateToNextQuestion();

            }
        };
        handler.postDelayed(nextRunnable, 2000);
        subjectLayout.setVisibility(View.VISIBLE);


        zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        questionImage.setVisibility(View.VISIBLE);
        questionImage.startAnimation(zoomAnimation);

    }
	// animate to next question
	public void animateToNextQuestion()
	{
	  Animation animation;
		// The slide-out is set to wait 1800 ms and then run for 500 ms. Added to the 2000 ms
		// delay, loadQuestion runs about 4.3 s after the answer.
		animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.right_to_left);
		subjectLayout.startAnimation(animation);
		animation.setStartOffset(1800);
		animation.setDuration(500);
		animation.setAnimationListener(new Animation.AnimationListener(){

			@Override
			public void onAnimationEnd(Animation animation) {
				Animation slideIn = 
                        AnimationUtils.loadAnimation(getBaseContext(), R.anim.left_to_right);
				slideIn.setDuration(200);
		        // loadQuestion runs only when the slide-out ends. The new content therefore
		        // appears as slideIn slides the layout back in over 200 ms.
		        loadQuestion();  		
				subjectLayout.startAnimation(slideIn);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
				 
			@Override
			public void onAnimationStart(Animation animation) {
			}
	
		});
		// Uses the same offset and duration as the slide-out, so the question area zooms out in
		// step with it. Its 200 ms zoom-in also matches the 200 ms slide-in.
		Animation zoomOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoomout);
        questionLayout.startAnimation(zoomOut);
        zoomOut.setStartOffset(1800);
        zoomOut.setDuration(500);
        zoomOut.setAnimationListener(new Animation.AnimationListener(){

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation zoomIn =
                        AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoom);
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

	public void finishQuiz() {

	    // The screen stays open here; the reward dialog from the base class is the only end
	    // action.
	    showRewardDialogByConfig();

	}

	/**
	 * A linear scan; the list holds at most three entries, one per non-answer slot.
	 */
	public boolean containsIndex(List<Integer> list, int index) {
		for (int i : list) {
			if (i == index) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onClick(View view) {

        // Locks the options for every click, including the sound button, whose case re-enables
        // them.
        this.disableOptions();
        // The sound button is locked only on option taps, so the sound can be replayed any number
        // of times during a round.
        if (view.getId() != R.id.sound) soundButton.setClickable(false);
		switch (view.getId()) {
  			case R.id.sound:
  				playQuestionSound();
  				soundButton.startAnimation(shakeAnimation);
  				this.enableOptions();
  				break;
            case R.id.quiz_level_option_1:
            	// A new listener is built for each tap from the tapped button and the current
            	// question; it reports back to this activity through onAnswer.
            	new AnswerFeedbackListener(option1Button,currentQuestion,this).checkAnswer();
            	
            break;
            case R.id.quiz_level_option_2:
            	new AnswerFeedbackListener(option2Button,currentQuestion,this).checkAnswer();
            	
            break;
            case R.id.quiz_level_option_3:
            	new AnswerFeedbackListener(option3Button,currentQuestion,this).checkAnswer();
             	
            break;
            case R.id.quiz_level_option_4:
            	new AnswerFeedbackListener(option4Button,currentQuestion,this).checkAnswer();
            	
            break;
  		}
	}
	@Override
    public void onAnswer(boolean isCorrect) {

		// Example: with totalQuestions 23, answers on rounds 1 to 22 land here and round 23 goes
		// to the else branch.
		if(questionIndex < totalQuestions){
	  		if (isCorrect){

		        this.score += 1;

  				this.playCorrectSound();

  				this.showInterstitialEvery3();

  				// The score display is refreshed only on a correct answer, because only then does
  				// the score change in this branch.
  				QuizUtils.showScore(scoreText, this, score, totalQuestions);
            	this.showAnswerView();


            }
            else {
            	this.playWrongSound();
            }
  			// Scheduled after both right and wrong answers, so a wrong answer also moves on to the
  			// next round.
  			this.scheduleNextQuestion();
            this.questionIndex += 1;
  		} 
        else
  		{
  			// The last answer is counted here, then the final score is shown.
  			if (isCorrect) score += 1;
  			QuizUtils.showScore(scoreText, this, score, totalQuestions);
            QuizUtils.playCompletionSound(this);
            finishQuiz();
  		} 
		// Locks all input after every answer; loadQuestion unlocks it for the next round. After
		// the last answer nothing unlocks it again.
		soundButton.setClickable(false);
		disableOptions();
    }
}
