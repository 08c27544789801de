/*
 * Starts a player once preparation finishes and releases it on completion, so a player it serves
 * is not reused.
 */
package app.quiz;

import android.media.MediaPlayer;

public class MediaPlaybackListener implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    @Override
    public void onCompletion(MediaPlayer mp){
        mp.release();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
