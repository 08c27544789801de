/*
 * Shows the numbers eleven to twenty as a twelve-cell picture grid and speaks the number of a
 * tapped cell through one shared MediaPlayer. onCreate builds the grid once, onItemClick maps a
 * cell position to a sound, and playNumberSound plays it. The language button opens EnMainMenu,
 * the previous button opens NumberLearn, and back returns to NumberLearn after the banner is
 * destroyed.
 */
package com.dorlerel.edukasi.en;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import app.ads.AdsActivity2;
import app.ads.ButtonAnimator;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;

import grid.GridAdapter;
import grid.GridItem;

public class NumberLearn2 extends AdsActivity2 implements View.OnClickListener {
    /**
     * Cells in display order; a list index equals the position that onItemClick receives.
     */
    ArrayList<GridItem> items = new ArrayList<GridItem>();
    GridAdapter imageAdapter;
    GridView gridView;
    MediaPlayer mediaPlayer;

    /**
     * Calls super and then finish before starting NumberLearn with FLAG_ACTIVITY_CLEAR_TOP, which
     * reuses an existing NumberLearn in the task rather than stacking a second one.
     */
    @Override
    public void onBackPressed() {
        destroyIronBanner();
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), NumberLearn.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        startActivity(intent);
    }

    /**
     * Only prevBtn and langBtn register this listener, so every click that is not langBtn came
     * from prevBtn. The activity is not finished, so it stays under the one it starts.
     */
    @Override
    public void onClick(View v) {
        destroyIronBanner();
        ButtonAnimator buttonAnimator = new ButtonAnimator();
        buttonAnimator.settleView(v);
        if (v.getId() == R.id.btnlang) {
            startActivity(new Intent(this, EnMainMenu.class));
        } else startActivity(new Intent(this, NumberLearn.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ennumberlearn2);
        initRemoteConfig();
        fetchRemoteConfig();
        showBannerAd();

        // onClick sends btnprev to NumberLearn.
        ImageView prevBtn = findViewById(R.id.btnprev);
        ImageView langBtn = findViewById(R.id.btnlang);
        ImageView learnBtn = findViewById(R.id.btnlearn);
        prevBtn.setOnClickListener(this);
        langBtn.setOnClickListener(this);

        Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.angka_11);
        Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.angka_12);
        Bitmap bitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.angka_13);
        Bitmap bitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.angka_14);
        Bitmap bitmap5 = BitmapFactory.decodeResource(getResources(), R.drawable.angka_15);
        Bitmap bitmap6 = BitmapFactory.decodeResource(getResources(), R.drawable.angka_16);
        Bitmap bitmap7 = BitmapFactory.decodeResource(getResources(), R.drawable.angka_17);
        Bitmap bitmap8 = BitmapFactory.decodeResource(getResources(), R.drawable.angka_18);
        Bitmap bitmap9 = BitmapFactory.decodeResource(getResources(), R.drawable.angka_19);
        Bitmap bitmap10 = BitmapFactory.decodeResource(getResources(), R.drawable.blank);
        Bitmap bitmap11 = BitmapFactory.decodeResource(getResources(), R.drawable.angka_20);
        Bitmap bitmap12 = BitmapFactory.decodeResource(getResources(), R.drawable.blank);

        items.add(new GridItem(bitmap1, "ELEVEN"));
        items.add(new GridItem(bitmap2, "TWELVE"));
        items.add(new GridItem(bitmap3, "THIRTEEN"));
        items.add(new GridItem(bitmap4, "FOURTEEN"));
        items.add(new GridItem(bitmap5, "FIFTEEN"));
        items.add(new GridItem(bitmap6, "SIXTEEN"));
        items.add(new GridItem(bitmap7, "SEVENTEEN"));
        items.add(new GridItem(bitmap8, "EIGHTEEN"));
        items.add(new GridItem(bitmap9, "NINETEEN"));
        // Blank fillers at positions 9 and 11 place TWENTY at position 10; onItemClick plays
        // nothing for them.
        items.add(new GridItem(bitmap10, " "));
        items.add(new GridItem(bitmap11, "TWENTY"));
        items.add(new GridItem(bitmap12, " "));

        gridView = (GridView) findViewById(R.id.gridView);
        imageAdapter = new GridAdapter(this, R.layout.ennumberlearngrid, items);
        gridView.setAdapter(imageAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ButtonAnimator buttonAnimator = new ButtonAnimator();
                buttonAnimator.pulseView(view);

                // Positions 0 to 8 play number position + 11, so position 4 plays number_15, and
                // position 10 plays twenty. A tap on blank position 9 or 11 matches no branch, so
                // the cell only pulses.
                if (position == 0) {
                    playNumberSound(R.raw.number_11);
                } else if (position == 1) {
                    playNumberSound(R.raw.number_12);
                } else if (position == 2) {
                    playNumberSound(R.raw.number_13);
                } else if (position == 3) {
                    playNumberSound(R.raw.number_14);
                } else if (position == 4) {
                    playNumberSound(R.raw.number_15);
                } else if (position == 5) {
                    playNumberSound(R.raw.number_16);
                } else if (position == 6) {
                    playNumberSound(R.raw.number_17);
                } else if (position == 7) {
                    playNumberSound(R.raw.number_18);
                } else if (position == 8) {
                    playNumberSound(R.raw.number_19);
                } else if (position == 10) {
                    playNumberSound(R.raw.number_20);
                }
            }
        });

    }

    /**
     * A player that is still playing is stopped and released first, so a new tap cuts off the
     * previous number. One that has already finished was released and set to null by its
     * completion callback, so only a fresh player is created.
     */
    public void playNumberSound(int resourceId) {
        // stop and release if mediaplayer is already playing
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        mediaPlayer = MediaPlayer.create(this, resourceId);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                mediaPlayer = null;
            }
        });

    }
}
