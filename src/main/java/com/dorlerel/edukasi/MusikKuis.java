/*
 * Runs a four-choice quiz: an item's sound plays and the player taps one of four image buttons.
 * loadNextQuestion puts the correct item's image on one random button and tags that button with
 * the item's number, then fills the other three buttons with distractor images at distinct
 * positions chosen by pickUniqueAnswer. A tapped option is handed to MusikAnimListener with this
 * activity as its AnswerListener. onAnswer scores the round and plays feedback, then either
 * schedules the next question through scheduleNextQuestion and animateNextQuestion or, on the last
 * round, shows the final score and calls finishQuiz. All option buttons and the sound button stay
 * unclickable from an answer until the next question loads.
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
import java.util.List;

import app.ads.AdsActivity3;
import w3.AnswerListener;
import app.quiz.InstrumentCatalog;
import app.quiz.ItemSelection;
import app.quiz.MusikAnimListener;
import app.quiz.QuestionPicker;
import app.quiz.QuizUtils;

/**
 * Ad helpers inherited from AdsActivity3 are called from onCreate, onAnswer, finishQuiz and
 * onBackPressed.
 */
public class MusikKuis extends AdsActivity3 implements View.OnClickListener, AnswerListener {

    /**
     * This is the block that animateNextQuestion slides out and back in between rounds.
     */
    private LinearLayout subjectLayout;
    /**
     * This reveal area is shown only by showQuestionView after a correct answer, and
     * loadNextQuestion hides it again.
     */
    public LinearLayout answerLayout;
    public LinearLayout textLayout;
    /**
     * animateNextQuestion zooms this out and back in, in step with the slide of subjectLayout.
     */
    public LinearLayout questionContainer;
    private TextView questionText;
    private TextView scoreView;
    private ImageButton answerImage;
    private ImageButton questImage;
    private ImageButton soundButton;
    private ImageButton option1Button, option2Button, option3Button, option4Button;
    Animation zoomAnimation;
    Animation shakeAnimation;
    MediaPlayer mediaPlayer;
    /**
     * getFirstItem is the answer for the round, and the second to fourth items fill the other
     * buttons. Each loadNextQuestion call replaces it.
     */
    private ItemSelection currentQuestion;
    QuestionPicker questionGenerator;
    InstrumentCatalog questionBank = new InstrumentCatalog();
    Runnable pendingRunnable;
    private Handler handler = new Handler();
    /**
     * onAnswer compares this with totalRounds before incrementing it. With totalRounds 5, answers
     * in rounds 1 to 4 lead to another question, and the fifth answer ends the quiz.
     */
    private int currentRound = 1;
    /**
     * This class never assigns it. While it is 0 or 1, the very first answer takes the final-round
     * branch of onAnswer.
     */
    public static int totalRounds;
    private int scoreCount = 0;
    
    private int [] correct =
    {
            R.raw.correct,R.raw.correct1,R.raw.correct2,R.raw.correct3,R.raw.correct4
    };
    
    int soundIndex = 0;

    
    /**
     * Plays the current answer item's sound in a new MediaPlayer, which releases itself when it
     * completes. It reads currentQuestion, so loadNextQuestion must have run before any call.
     */
    private void playSound()
    {
        mediaPlayer = MediaPlayer.create(this, currentQuestion.getFirstItem().getSound());
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
    }

    private void  disableOptions() {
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

    @Override
    public void onClick(View view) {
    	// Disabling first keeps a second tap from starting another check while this one runs. Only
    	// a sound tap leaves the sound button clickable.
    	disableOptions();
    	if (view.getId() != R.id.sound) soundButton.setClickable(false);
        int id = view.getId();
        if (id == R.id.sound) {
            playSound();
            soundButton.startAnimation(shakeAnimation);
            // disableOptions ran above for every tap, so a sound-only tap has to re-enable the
            // options here.
            enableOptions();
        }else{
            switch (id) {
                case R.id.quiz_level_option_1:
                    // Each case hands the tapped button, the current question and this activity,
                    // as its AnswerListener, to a new MusikAnimListener.
                    new MusikAnimListener(option1Button, currentQuestion, MusikKuis.this).checkAnswer();
                    break;
                case R.id.quiz_level_option_2:
                    new MusikAnimListener(option2Button, currentQuestion, MusikKuis.this).checkAnswer();
                    break;
                case R.id.quiz_level_option_3:
                    new MusikAnimListener(option3Button, currentQuestion, MusikKuis.this).checkAnswer();
                    break;
                case R.id.quiz_level_option_4:
                    new MusikAnimListener(option4Button, currentQuestion, MusikKuis.this).checkAnswer();
                    break;
            }
        }
    }

    /**
     * Re-enables input, asks questionGenerator for a new item set from
     * InstrumentCatalog.instruments, then spreads the answer and three distractors over the four
     * buttons.
     */
    public void loadNextQuestion() {
    	enableOptions();
        soundButton.setClickable(true);
        // This records the distractor positions already used, so that pickUniqueAnswer never
        // returns the same one twice in a question.
        ArrayList<Integer> specialAnswers = new ArrayList<Integer>();
        ImageButton[] options = {option1Button, option2Button, option3Button, option4Button};
        currentQuestion = questionGenerator.createQuestion(InstrumentCatalog.instruments);
        // The result indexes the four-element options array, so only values 0 to 3 are valid here.
        int answerTag = questionGenerator.randomInt(0, 3);
        Log.i("answertag", answerTag + "");

        options[answerTag].setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));
        // The answer item's number is stored as the tag. Only this button gets a new tag in this
        // method.
        options[answerTag].setTag(currentQuestion.getFirstItem().getNumber());
        questionText.setText(currentQuestion.getFirstItem().getName() + "");

        // Both images are loaded now while hidden. scheduleNextQuestion shows questImage, and
        // showQuestionView shows answerImage.
        questImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getThumbnail()));
        answerImage.setImageDrawable(getResources().getDrawable(currentQuestion.getFirstItem().getImage()));

        // Each call avoids answerTag and the positions already in specialAnswers. For example,
        // with answerTag 2 the first call might give 0 and the second 3, and the third must then
        // give 1, the only position left.
        options[pickUniqueAnswer(specialAnswers, answerTag)].setImageDrawable(getResources().getDrawable(currentQuestion.getSecondItem().getImage()));
        options[pickUniqueAnswer(specialAnswers, answerTag)].setImageDrawable(getResources().getDrawable(currentQuestion.getThirdItem().getImage()));
        options[pickUniqueAnswer(specialAnswers, answerTag)].setImageDrawable(getResources().getDrawable(currentQuestion.getFourthItem().getImage()));

        // A round starts with the reveal views and question image hidden and the item's sound
        // playing.
        soundButton.startAnimation(shakeAnimation);
        answerLayout.setVisibility(View.GONE);
        textLayout.setVisibility(View.GONE);
        questImage.setVisibility(View.GONE);
        playSound();

    }

    /**
     * Draws random indices until one differs from firstAnswer and from every entry in
     * specialAnswers, then records it and returns it. A free index must exist: once firstAnswer
     * and specialAnswers cover every value randomInt can return, the loop never ends.
     */
    public int pickUniqueAnswer(List<Integer> specialAnswers, int firstAnswer) {
        boolean isUnique = false;
        int answerTag2 = 0;
        do {
            answerTag2 = new QuestionPicker().randomInt(0, 3);
            if (answerTag2 != firstAnswer) {
                if (!(containsValue(specialAnswers, answerTag2))) {
                    isUnique = true;
                }
            }
        } while (!(isUnique));
        specialAnswers.add(answerTag2);
        Log.i("return", "" + answerTag2);
        return answerTag2;

    }


    /**
     * Both animations are set to an 1800 ms start offset and a 500 ms duration. When the slide-out
     * ends, the next question loads and subjectLayout slides back in over 200 ms. When the
     * zoom-out ends, questionContainer zooms back in over 200 ms.
     */
    public void animateNextQuestion() {
        final Animation slideOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.right_to_left);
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
                final Animation slideIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.left_to_right);
                slideIn.setDuration(200);
                // Loading happens only after the slide-out, so the new images appear as the block
                // slides back in.
                loadNextQuestion();
                subjectLayout.startAnimation(slideIn);
            }

        });
        
        final Animation zoomOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoomout);
        questionContainer.startAnimation(zoomOut);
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
                final Animation zoomIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoom);
                zoomIn.setDuration(200);
                questionContainer.startAnimation(zoomIn);
            }

        });
    }

    /**
     * Reveal for a correct answer. scheduleNextQuestion, called right after it, makes
     * subjectLayout and questImage visible again. The net change is that answerLayout and
     * textLayout appear. The item sound plays over the correct-answer sound started just before.
     */
    public void showQuestionView() {
        playSound();
        zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        subjectLayout.setVisibility(View.GONE);
        questImage.setVisibility(View.GONE);
        answerLayout.setVisibility(View.VISIBLE);
        textLayout.setVisibility(View.VISIBLE);
        answerImage.startAnimation(zoomAnimation);
        questionText.startAnimation(zoomAnimation);
    }

    /**
     * Posts animateNextQuestion 2000 ms later. With the 1800 ms offset and the 500 ms slide-out,
     * the next question loads about 4.3 s after the answer. It runs after wrong answers too.
     */
    public void scheduleNextQuestion() {
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                animateNextQuestion();
            }
        };
        // onDestroy removes every callback on handler, so this post cannot fire after the activity
        // is gone.
        handler.postDelayed(pendingRunnable, 2000);
        // This undoes the hiding of subjectLayout and questImage from showQuestionView, and zooms
        // in the question image that loadNextQuestion already set.
        subjectLayout.setVisibility(View.VISIBLE);
        zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        questImage.setVisibility(View.VISIBLE);
        questImage.startAnimation(zoomAnimation);
    }


    public void finishQuiz() {
        showRewardDialogByConfig();
    }


    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including pendingRunnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * This shares the mediaPlayer field with playSound. On completion the player releases itself
     * and clears the field.
     */
    public void playCorrectSound()
    {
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

    public void playWrongSound()
    {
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


    /**
     * Each Integer is unboxed for ==, so equal numbers match even when they are different Integer
     * objects. An empty list gives false.
     */
    public boolean containsValue(List<Integer> values, int val) {
        for (Integer i : values) {
            if (i == val) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_activity_layout);
        initRemoteConfig();
        fetchRemoteConfig();
        showBannerByConfig();
        loadInterstitialByConfig();
        loadRewardedByConfig();
        subjectLayout = (LinearLayout) findViewById(R.id.subject_animate1);
        answerLayout = (LinearLayout) findViewById(R.id.subject_animate2);
        // The reveal views start hidden, and only showQuestionView makes them visible.
        answerLayout.setVisibility(View.GONE);
        textLayout = (LinearLayout) findViewById(R.id.textcon);
        textLayout.setVisibility(View.GONE);
        questionContainer = (LinearLayout)findViewById(R.id.soal);
        scoreView = (TextView) findViewById(R.id.score);
        handler = new Handler();

        questImage = (ImageButton) findViewById(R.id.questImg);
        answerImage = (ImageButton) findViewById(R.id.questImg1);

        soundButton = (ImageButton) findViewById(R.id.sound);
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
        // questionGenerator must exist before loadNextQuestion runs. That call comes last because
        // it needs every view above bound and it starts the first sound.
        questionGenerator = new QuestionPicker();
        loadNextQuestion();
        Log.i("questionset", "" + InstrumentCatalog.instruments.size());

    }

    @Override
    public void onAnswer(boolean isCorrect) {

        // Rounds before the last one count the answer and schedule a next question. The round
        // where currentRound equals totalRounds takes the final branch instead.
        if (currentRound < totalRounds) {
            if (isCorrect) {
                scoreCount++;
                playCorrectSound();
                // The interstitial, score update and reveal happen only for correct answers.
                showInterstitialEvery3();
                QuizUtils.showScore(scoreView, MusikKuis.this, scoreCount, totalRounds);
                showQuestionView();
            }else{
                playWrongSound();
            }
            // A wrong answer gets no reveal and no point, but it still uses up a round.
            scheduleNextQuestion();
            currentRound++;
        } else {

            // On the final round no next question is scheduled; the score is shown once more and
            // the quiz ends.
            if (isCorrect) scoreCount++;
            QuizUtils.showScore(scoreView, MusikKuis.this, scoreCount, totalRounds);
            QuizUtils.playCompletionSound(this);
            finishQuiz();
        }
        // Input stays off until loadNextQuestion turns it back on. After the final round nothing
        // turns it back on.
        soundButton.setClickable(false);
        disableOptions();

    }

    @Override
    public void onBackPressed(){ 
    	// The banner is torn down first. FLAG_ACTIVITY_CLEAR_TOP removes activities above an
    	// existing MenuMusik in the task, and finish closes this screen.
    	destroyIronSourceBanner();
        Intent intent = new Intent(this, MenuMusik.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    	}


}
