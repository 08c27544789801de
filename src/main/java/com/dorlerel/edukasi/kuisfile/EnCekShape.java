/*
 * Checks one tapped image button against the current question and reports the result after a flip
 * animation. getAnswer compares the button's tag with the current set's id, plays a right or wrong
 * sound, and then starts the flip on the button. onAnimationEnd later passes the outcome to the
 * hosting activity.
 */
package com.dorlerel.edukasi.kuisfile;

import android.app.Activity;
import android.view.animation.Animation;
import android.widget.ImageButton;

import com.dorlerel.edukasi.en.ShapeKuis;
import com.dorlerel.edukasi.kuisinterfaces.AnswerListener;

public class EnCekShape implements Animation.AnimationListener
{
	
    private ImageButton fromImgBtn;
    private Object tag;
    private CurrentQuestion question;
    private AnswerListener answerListener;
    private Animation bacaba;
    private Activity act;
    private boolean isRight = false;
    public static int fromImageBtn;
    
    /**
     * The activity must be a ShapeKuis, because it is cast to serve as the answer listener.
     */
    public EnCekShape(ImageButton imgBtn, CurrentQuestion question, Activity act)
    {
        fromImgBtn = imgBtn;
        tag = imgBtn.getTag();
        this.question = question;
        answerListener = (ShapeKuis)act;
        this.act = act;
    }
    
    public void getAnswer()
    {
        int id = question.getCurrentSet().getId();
        // With no tag, no sound plays and isRight stays false, but the flip still runs.
        if(tag != null) {
        
        	// The tag must be an Integer. For example, a tag of 3 with a current id of 3 counts as
        	// right.
        	if(((Integer) tag).intValue() == id) {
            	isRight = true;
            	AnswerHandler.rightAnswerPlayer(act);
           
            }
        	 else {
        		 AnswerHandler.wrongAnswerPlayer(act);
        	 }
        	}
        
        QuizAnswerFlipAnimation flipAnimation = new QuizAnswerFlipAnimation(act, isRight, fromImgBtn, fromImgBtn);
        flipAnimation.setAnimationListener(this);
        fromImgBtn.startAnimation(flipAnimation);
    }
    
    public void onAnimationEnd(Animation animation)
    {
        // Runs only once the flip has finished, so the listener gets the result after the
        // animation has shown it.
        answerListener.onAnswerClick(isRight);
    }
    
    
    public void onAnimationRepeat(Animation animation) {}
    
    
    public void onAnimationStart(Animation animation) {}
}
