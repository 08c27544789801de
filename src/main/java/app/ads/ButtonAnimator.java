package app.ads;

import android.view.View;

/**
 * Feedback animations for taps: settleView gives a clicked view a short press-in before its
 * action runs, pulseView makes a tapped cell or board button swell and shrink back.
 */
public class ButtonAnimator {

    public void settleView(View view) {
        scaleAndBack(view, 0.9f, 80);
    }

    public void pulseView(View view) {
        scaleAndBack(view, 1.2f, 150);
    }

    private void scaleAndBack(View view, float scale, long millis) {
        view.animate().cancel();
        view.animate().scaleX(scale).scaleY(scale).setDuration(millis)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(millis));
    }
}
