/*
 * Judges one tapped option button and reports the result once its flip finishes. checkAnswer
 * compares the button's tag with the question's first item number, triggers QuizUtils feedback,
 * then starts a FlipAnimation with this object as its listener. onAnimationEnd passes the verdict
 * to the activity through AnswerListener.
 */
package app.quiz;

import android.app.Activity;
import android.view.animation.Animation;
import android.widget.ImageButton;

import w3.AnswerListener;

public class AnswerFeedbackListener implements Animation.AnimationListener {

    private boolean correct = false;
    private ItemSelection question;
    private ImageButton button;
    private Activity activity;
    private Object tag;
    private AnswerListener quiz;

    public AnswerFeedbackListener(ImageButton button, ItemSelection question, Activity activity) {
        this.button = button;
        tag = this.button.getTag();
        this.question = question;
        // activity must be an AnswerListener, or this cast throws.
        quiz = (AnswerListener) activity;
        this.activity = activity;
    }

    public void checkAnswer() {
        int rightAnswer = question.getFirstItem().getNumber();
        // With a null tag neither feedback call runs and correct stays false, so the flip shows
        // the wrong image.
        if (tag != null) {
            int chosenAnswer = (int)tag;
            if (chosenAnswer == rightAnswer) {
                correct = true;
                QuizUtils.onCorrect(activity);
            } else {
                QuizUtils.onWrong(activity);
            }
        }
        // The same button is both front and back, so it flips over and shows the result on itself.
        Animation animation = new FlipAnimation(activity, correct, button, button);
        animation.setAnimationListener(this);
        button.startAnimation(animation);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        quiz.onAnswer(correct);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
