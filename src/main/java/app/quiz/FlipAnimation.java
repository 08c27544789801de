/*
 * Turns a view half a turn about its vertical center line in 500 ms, swapping to a back view
 * halfway and painting it with the right or wrong image. The animation framework calls initialize,
 * which sets the pivot and creates the Camera, before applyTransformation, so that order must
 * hold.
 */
package app.quiz;

import android.app.Activity;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;

import com.dorlerel.edukasi.R;

public class FlipAnimation extends Animation {

    private Camera camera;
    private View front;
    private View back;
    private float pivotX;
    private float pivotY;
    private boolean showingFront = true;
    Activity activity;
    private boolean correct;

    public FlipAnimation(Activity activity, boolean correct, View front, View back) {
        this.front = front;
        this.back = back;
        this.activity = activity;
        this.correct = correct;

        setDuration(500);
        setFillAfter(false);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        final float centerX = pivotX;
        final float centerY = pivotY;
        final Matrix matrix = transformation.getMatrix();
        // Math.PI cancels, leaving interpolatedTime times 180: at 0.25 this is 45 degrees.
        float degrees = (float) (interpolatedTime * Math.PI * 180 / Math.PI);
        // Past the halfway point the back face is shown with the result image
        if (interpolatedTime >= 0.5f) {
            // Halfway the angle jumps from 90 to -90, so the back turns in from edge-on: at 0.75
            // it becomes 135 - 180 = -45.
            degrees -= 180.f;
            front.setVisibility(View.GONE);
            back.setVisibility(View.VISIBLE);
            if (correct) {
                ((ImageButton) back).setImageDrawable(activity.getResources().getDrawable(R.drawable.bg_right));
            } else {
                ((ImageButton) back).setImageDrawable(activity.getResources().getDrawable(R.drawable.bg_wrong));
            }
        }
        // showingFront is never changed from true in this class, so the sign always flips, and
        // 0.75 then gives 45.
        degrees = showingFront ? -degrees : degrees;
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // These translations move the rotation center from the view's top-left corner to its
        // middle.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.pivotX = width / 2;
        this.pivotY = height / 2;
        this.camera = new Camera();
    }
}
