/*
 * Plays the spoken name of a colour when its button is tapped, and goes back to MenuWarna on back.
 * trigger maps the view id to the raw clip of the same name. playSound swaps in a new MediaPlayer,
 * stopping and releasing the old one first when it is still playing. Each finished clip is
 * released by its completion listener, and onDestroy stops one that is still playing.
 */
package com.dorlerel.edukasi;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import app.ads.AdsActivity2;
import app.ads.ButtonAnimator;

public class WarnaNama extends AdsActivity2 {

    /**
     * Player for the clip in use; null before the first tap and after each clip completes.
     */
    MediaPlayer player;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. MenuWarna is started with FLAG_ACTIVITY_CLEAR_TOP,
        // and then finish closes this screen.
        destroyIronBanner();
        Intent intent = new Intent(WarnaNama.this, MenuWarna.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.warnanama);
        initRemoteConfig();
        fetchRemoteConfig();
        showBannerAd();
        // While this screen is shown, the hardware volume keys adjust the music stream.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * An id outside the nine colour buttons gets only the pulse animation and no sound.
     */
    public void trigger(View view) {
        (new ButtonAnimator()).pulseView(view);
        switch (view.getId()) {
            case R.id.w_merah:
                {
                playSound(R.raw.w_merah);
                break;
            }
            case R.id.w_biru:
                {
                playSound(R.raw.w_biru);
                break;
            }
            case R.id.w_kuning:
                {
                playSound(R.raw.w_kuning);
                break;
            }
            case R.id.w_hijau:
                {
                playSound(R.raw.w_hijau);
                break;
            }
            case R.id.w_hitam:
                {
                    playSound(R.raw.w_hitam);
                    break;
            }
            case R.id.w_putih:
                {
                playSound(R.raw.w_putih);
                break;
            }
            case R.id.w_jingga:
                {
                playSound(R.raw.w_jingga);
                break;
            }
            case R.id.w_nila:
                {
                playSound(R.raw.w_nila);
                break;
            }
            case R.id.w_ungu:
                {
                    playSound(R.raw.w_ungu);
                    break;
            }
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // A finished clip was already released and cleared by its listener, so only one that is
        // still playing is stopped here.
        if (player != null && player.isPlaying()) {
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
        super.onDestroy();
    }


    public void playSound(int id) {
        // Stop & release player sebelumnya kalau masih main
        if (player != null && player.isPlaying()) {
            player.stop();
            player.reset();
            player.release();
            player = null;
        }

        // Setup player baru
        player = MediaPlayer.create(this, id);
        player.start();

        // Release otomatis setelah selesai
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                // Clearing the field keeps playSound and onDestroy from stopping a player that has
                // already been released.
                player = null;
            }
        });
    }

}
