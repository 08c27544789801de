/*
 * Grades one tapped answer button. The tag read in the constructor is compared in checkAnswer with
 * the number of the selection's first item, a FlipAnimation plays on the button, and
 * onAnimationEnd reports the result to the activity.
 */
package app.quiz;

import android.app.Activity;
import android.view.animation.Animation;
import android.widget.ImageButton;

import com.dorlerel.edukasi.en.LetterKuis;
import w3.AnswerListener;

public class LetterEnAnimListener implements Animation.AnimationListener {
	private AnswerListener callback;
	private ImageButton button;
	private Object tag;
	private ItemSelection selection;
	private Activity activity;
	private boolean correct = false;

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public LetterEnAnimListener(ImageButton btnAnswer, ItemSelection selection, Activity activity) {
		button = btnAnswer;
		tag = btnAnswer.getTag();
		this.selection = selection;
		// The activity must be a LetterKuis, or this cast throws ClassCastException.
		callback = (LetterKuis) activity;
		this.activity = activity;
	}

	public void checkAnswer() {
		int id = selection.getFirstItem().getNumber();

		// A null tag skips both QuizUtils calls and leaves correct false, so the answer is
		// reported wrong once the flip ends.
		if (tag != null) {
			if (((Integer) tag).intValue() == id) {
				correct = true;
				QuizUtils.onCorrect(activity);
			} else
				QuizUtils.onWrong(activity);
		}

		FlipAnimation anim = new FlipAnimation(activity, correct, button, button);
		anim.setAnimationListener(this);
		button.startAnimation(anim);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		callback.onAnswer(correct);
	}

}
