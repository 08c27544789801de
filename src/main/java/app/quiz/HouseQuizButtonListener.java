/*
 * Decides whether a tapped button in the house quiz matches the first item of the current
 * selection. animateAnswer plays correct or wrong feedback and starts a flip on the same button.
 * When the flip ends, the verdict goes to the RumahKuis activity.
 */
package app.quiz;

import android.app.Activity;
import android.view.animation.Animation;
import android.widget.ImageButton;

import com.dorlerel.edukasi.RumahKuis;

import w3.AnswerListener;

public class HouseQuizButtonListener implements Animation.AnimationListener {

	private ImageButton button;
	private boolean answeredCorrectly = false;
	private Object buttonTag;
	private ItemSelection selection;
	private AnswerListener resultListener;
	private Activity activity;

	public HouseQuizButtonListener(ImageButton button, ItemSelection itemSelection, Activity activity) {
		this.button = button;
		this.buttonTag = button.getTag();
		this.selection = itemSelection;
		// Any activity that is not a RumahKuis makes this cast throw ClassCastException.
		this.resultListener = (RumahKuis) activity;
		this.activity = activity;
	}

	public void animateAnswer() {
        // the first item of the selection is the correct answer
        int correctCode = selection.getFirstItem().getNumber();

		if (buttonTag != null) {
			if (((Integer)buttonTag) == correctCode) {
				answeredCorrectly = true;
				QuizUtils.onCorrect(activity);
			} else {
				QuizUtils.onWrong(activity);
			}
		}
		Animation anim = new FlipAnimation(activity, answeredCorrectly, button, button);
		anim.setAnimationListener(this);
		button.startAnimation(anim);
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The activity learns the answer here, after the flip ends, not at the moment of the tap.
		resultListener.onAnswer(answeredCorrectly);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

}
