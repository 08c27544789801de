/*
 * Plays the spoken name of a vehicle when its button is tapped, and goes back to MenuTransport on
 * back. trigger maps the tapped view's id to a raw clip and hands it to playSound. playSound keeps
 * the current MediaPlayer in player and stops and releases the old one first when it is still
 * playing. A completion listener releases each clip that finishes, and onDestroy stops one that is
 * still playing.
 */
package com.dorlerel.edukasi;

import android.media.AudioManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import app.ads.AdActivity;
import app.ads.ButtonAnimator;

public class TransportNama extends AdActivity {

    /**
     * Player for the current clip; null before the first tap and again after a clip finishes,
     * because the completion listener clears it.
     */
    MediaPlayer player;

    @Override
    public void onBackPressed() {
        // Runs before super.onBackPressed, which finishes this activity. The intent then reopens
        // MenuTransport with FLAG_ACTIVITY_CLEAR_TOP, so an existing menu instance in the task is
        // reused and the screens above it are cleared.
        destroyIronBanner();
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), MenuTransport.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.transportnama);
        initRemoteConfig();
        fetchRemoteConfig();
        loadBannerByConfig();
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * Runs ButtonAnimator.pulseView on the tapped view, then plays the clip whose resource name
     * matches the view id, for example t_bus for the t_bus button. An id not listed gets only the
     * pulse.
     */
    public void trigger(View view) {
        (new ButtonAnimator()).pulseView(view);
        switch (view.getId()) {
            case R.id.t_mobil:
                {
                playSound(R.raw.t_mobil);
                break;
            }
            case R.id.t_motor:
                {
                playSound(R.raw.t_motor);
                break;
            }
            case R.id.t_bus:
                {
                playSound(R.raw.t_bus);
                break;
            }
            case R.id.t_truck:
                {
                    playSound(R.raw.t_truck);
                    break;
            }
            case R.id.t_ambulance:
                {
                    playSound(R.raw.t_ambulance);
                    break;
            }
            case R.id.t_kereta:
                {
                playSound(R.raw.t_kereta);
                break;
            }
            case R.id.t_becak:
                {
                playSound(R.raw.t_becak);
                break;
            }
            case R.id.t_pesawat:
                {
                playSound(R.raw.t_pesawat);
                break;
            }
            case R.id.t_helikopter:
                {
                playSound(R.raw.t_helikopter);
                break;
            }
            case R.id.t_kapal:
                {
                playSound(R.raw.t_kapal);
                break;
            }
            case R.id.t_delman:
                {
                playSound(R.raw.t_delman);
                break;
            }
            case R.id.t_sepeda:
                {
                    playSound(R.raw.t_sepeda);
                    break;
            }
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // A clip that has already finished was released by its completion listener, so only one
        // that is still playing needs stopping here.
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
                // Clearing the shared field lets the next playSound or onDestroy skip the
                // stop-and-release step for a player that is already released.
                player = null;
            }
        });
    }

}
