/*
 * Shows the numbers one to ten as a twelve-cell picture grid and speaks the number of a tapped
 * cell through one shared MediaPlayer. onCreate builds the grid once from decoded drawables and
 * labels. onItemClick maps a cell position to a sound resource and hands it to playNumberSound.
 * The next button opens NumberLearn2, the language button opens EnMainMenu, and back returns to
 * MenuNumber.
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

public class NumberLearn extends AdsActivity2 implements View.OnClickListener{
    /**
     * Cells in display order; a list index equals the position that onItemClick receives.
     */
    ArrayList<GridItem> items = new ArrayList<GridItem>();
    GridAdapter imageAdapter;
    GridView gridView;
    MediaPlayer mediaPlayer;

    /**
     * Starts MenuNumber with FLAG_ACTIVITY_CLEAR_TOP and finishes without calling super, so back
     * from this screen lands on MenuNumber.
     */
    @Override
    public void onBackPressed() {
        destroyIronBanner();
        Intent intent = new Intent(this, MenuNumber.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Only nextBtn and langBtn register this listener, so the else branch is reached only from
     * nextBtn. The activity is not finished, so it stays under the one it starts.
     */
    @Override
    public void onClick(View v) {
        destroyIronBanner();
        ButtonAnimator buttonAnimator = new ButtonAnimator();
        buttonAnimator.settleView(v);
        if (v.getId() == R.id.btnlang) {
            startActivity(new Intent(this, EnMainMenu.class));
        } else startActivity(new Intent(this, NumberLearn2.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ennumberlearn);
        initRemoteConfig();
        fetchRemoteConfig();
        showBannerAd();

        ImageView nextBtn = findViewById(R.id.btnnext);
        ImageView langBtn = findViewById(R.id.btnlang);
        ImageView learnBtn = findViewById(R.id.btnlearn);
        nextBtn.setOnClickListener(this);
        langBtn.setOnClickListener(this);

        Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.angka_1);
        Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.angka_2);
        Bitmap bitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.angka_3);
        Bitmap bitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.angka_4);
        Bitmap bitmap5 = BitmapFactory.decodeResource(getResources(), R.drawable.angka_5);
        Bitmap bitmap6 = BitmapFactory.decodeResource(getResources(), R.drawable.angka_6);
        Bitmap bitmap7 = BitmapFactory.decodeResource(getResources(), R.drawable.angka_7);
        Bitmap bitmap8 = BitmapFactory.decodeResource(getResources(), R.drawable.angka_8);
        Bitmap bitmap9 = BitmapFactory.decodeResource(getResources(), R.drawable.angka_9);
        Bitmap bitmap10 = BitmapFactory.decodeResource(getResources(), R.drawable.blank);
        Bitmap bitmap11 = BitmapFactory.decodeResource(getResources(), R.drawable.angka_10);
        Bitmap bitmap12 = BitmapFactory.decodeResource(getResources(), R.drawable.blank);

        items.add(new GridItem(bitmap1,"ONE"));
        items.add(new GridItem(bitmap2,"TWO"));
        items.add(new GridItem(bitmap3,"THREE"));
        items.add(new GridItem(bitmap4,"FOUR"));
        items.add(new GridItem(bitmap5,"FIVE"));
        items.add(new GridItem(bitmap6,"SIX"));
        items.add(new GridItem(bitmap7,"SEVEN"));
        items.add(new GridItem(bitmap8,"EIGHT"));
        items.add(new GridItem(bitmap9,"NINE"));
        // Blank fillers at positions 9 and 11 place TEN at position 10; onItemClick plays nothing
        // for them.
        items.add(new GridItem(bitmap10," "));
        items.add(new GridItem(bitmap11,"TEN"));
        items.add(new GridItem(bitmap12,""));
        gridView = (GridView) findViewById(R.id.gridView);
        imageAdapter = new GridAdapter(this, R.layout.ennumberlearngrid, items);
        gridView.setAdapter(imageAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ButtonAnimator buttonAnimator = new ButtonAnimator();
                buttonAnimator.pulseView(view);
                // Positions 0 to 8 play number position + 1, so position 4 plays number_5, and
                // position 10 plays ten. A tap on blank position 9 or 11 matches no branch, so the
                // cell only pulses.
                if (position == 0 ){
                    playNumberSound(R.raw.number_1);
                } else if (position == 1) {
                    playNumberSound(R.raw.number_2);
                } else if (position == 2) {
                    playNumberSound(R.raw.number_3);
                } else if (position == 3) {
                    playNumberSound(R.raw.number_4);
                } else if (position == 4) {
                    playNumberSound(R.raw.number_5);
                } else if (position == 5) {
                    playNumberSound(R.raw.number_6);
                } else if (position == 6) {
                    playNumberSound(R.raw.number_7);
                } else if (position == 7) {
                    playNumberSound(R.raw.number_8);
                } else if (position == 8) {
                    playNumberSound(R.raw.number_9);
                } else if (position == 10) {
                    playNumberSound(R.raw.number_10);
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
