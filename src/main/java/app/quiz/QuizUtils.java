/*
 * Holds static helpers for the quiz screens. playCompletionSound starts a clap sound and attaches
 * a MediaPlaybackListener for when it finishes, and showScore writes the score label, for example
 * "Score : 3/10" for a score of 3 out of 10.
 */
package app.quiz;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.dorlerel.edukasi.R;

public class QuizUtils {
    public static void playCompletionSound(Activity activity) {
        MediaPlayer mp = MediaPlayer.create(activity, R.raw.kidsclap);
        mp.start();
        mp.setOnCompletionListener(new MediaPlaybackListener());
    }

    public static void showScore(TextView textView, Activity activity, int score, int totalScore) {
        textView.setText("Score : " + score + "/" + totalScore);
    }

    public static void onCorrect(Activity activity) {
    }

    public static void onWrong(Activity activity) {
    }
}
