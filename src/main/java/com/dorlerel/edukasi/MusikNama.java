/*
 * Plays the sound of whichever instrument button is tapped: trigger pulses the tapped view and
 * passes that instrument's raw clip to playMusic. Only one MediaPlayer is held at a time. A clip
 * still playing is stopped and released before a new one starts, and each player releases itself
 * when it finishes.
 */
package com.dorlerel.edukasi;

import android.media.AudioManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import app.ads.AdsActivity3;
import app.ads.ButtonAnimator;

public class MusikNama extends AdsActivity3 {

    MediaPlayer player;

    /**
     * Each listed button id maps to its own clip. An unlisted id still gets the pulse but plays
     * nothing.
     */
    public void trigger (View v) {
        new ButtonAnimator().pulseView(v);

        switch (v.getId()) {
            case R.id.m_angklung:
                playMusic(R.raw.m_angklung);
                break;
            case R.id.m_drum:
                playMusic(R.raw.m_drum);
                break;
            case R.id.m_gendang:
                playMusic(R.raw.m_gendang);
                break;
            case R.id.m_gitar:
                playMusic(R.raw.m_gitar);
                break;
            case R.id.m_piano:
                playMusic(R.raw.m_piano);
                break;
            case R.id.m_harmonika:
                playMusic(R.raw.m_harmonika);
                break;
            case R.id.m_biola:
                playMusic(R.raw.m_biola);
                break;
            case R.id.m_harpa:
                playMusic(R.raw.m_harpa);
                break;
            case R.id.m_seruling:
                playMusic(R.raw.m_seruling);
                break;
            case R.id.m_terompet:
                playMusic(R.raw.m_terompet);
                break;

        }


    }

    @Override
    protected void onDestroy() {

        if (player != null && player.isPlaying() ){
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
        super.onDestroy();

    }

    /**
     * The completion listener releases the player and sets the field to null, so the check above
     * only stops a player that has not yet finished.
     */
    public void playMusic(int id){

        if (player != null && player.isPlaying() ){
            player.stop();
            player.reset();
            player.release();
            player = null;
        }

        player = MediaPlayer.create(this, id);
        player.start();

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                player = null;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.musiknama);
        initRemoteConfig();
        fetchRemoteConfig();
        showBannerByConfig();
        // Hardware volume keys adjust the music stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onBackPressed(){
        // Same exit path as the quiz screens: the banner is removed, MenuMusik is brought back
        // with CLEAR_TOP, and this activity finishes.
        destroyIronSourceBanner();
        Intent intent = new Intent(this, MenuMusik.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
