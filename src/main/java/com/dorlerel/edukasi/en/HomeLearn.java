/*
 * Shows a grid of twelve house-item pictures with English labels and plays a spoken sound for
 * whichever cell is tapped. onCreate decodes the pictures, wraps each with its label in a
 * GridItem, and hands the list to GridAdapter; the item-click listener maps the tapped position to
 * a sound resource and calls playSound. The language button opens EnMainMenu, and back returns to
 * MenuHome.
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

import app.ads.AdActivity;
import app.ads.ButtonAnimator;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;

import grid.GridAdapter;
import grid.GridItem;

public class HomeLearn extends AdActivity implements View.OnClickListener {

    ArrayList<GridItem> items = new ArrayList<>();
    GridAdapter gridAdapter;
    GridView gridView;
    /**
     * Holds at most one player; playSound replaces it and its completion callback releases it and
     * sets the field to null.
     */
    MediaPlayer mediaPlayer;

    /**
     * A still-playing sound is stopped and released before the new one starts, so taps in quick
     * succession never overlap; one that has finished was already released by its completion
     * callback.
     */
    public void playSound(int sound) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = MediaPlayer.create(this, sound);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                mediaPlayer = null;
            }
        });
    }

    /**
     * Removes the banner ad, then reopens MenuHome with CLEAR_TOP and no transition animation.
     */
    @Override
    public void onBackPressed(){
        destroyIronBanner();
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), MenuHome.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        startActivity(intent);
    }


    /**
     * onCreate registers only the language button with this listener, so the default branch to
     * NumberLearn2 is reached only by another view that uses it.
     */
    @Override
    public void onClick(View v) {
        ButtonAnimator animator = new ButtonAnimator();
        animator.settleView(v);
        switch (v.getId()) {
            case R.id.btnlang: {
                Intent intent = new Intent(this, EnMainMenu.class);
                startActivity(intent);
                break;

            }
            default:
                Intent intent = new Intent(this, NumberLearn2.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ennumberlearn);
        initRemoteConfig();
        fetchRemoteConfig();
        loadBannerByConfig();

        // The next button is hidden here, and buttonlearn gets no listener in this class.
        ImageView buttonnext, buttonlang, buttonlearn;
        buttonnext = (ImageView) findViewById(R.id.btnnext);
        buttonlang = (ImageView) findViewById(R.id.btnlang);
        buttonlearn = (ImageView) findViewById(R.id.btnlearn);
        buttonnext.setVisibility(View.GONE);
        buttonlang.setOnClickListener(this);

        Bitmap pict1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home1);
        Bitmap pict2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home2);
        Bitmap pict3 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home3);
        Bitmap pict4 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home4);
        Bitmap pict5 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home5);
        Bitmap pict6 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home6);
        Bitmap pict7 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home7);
        Bitmap pict8 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home8);
        Bitmap pict9 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home9);
        Bitmap pict10 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home10);
        Bitmap pict11 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home11);
        Bitmap pict12 = BitmapFactory.decodeResource(this.getResources(), R.drawable.home12);

        // The insertion order sets each cell's grid position, which the click listener maps to a
        // sound; reordering these lines requires reordering that chain too.
        items.add(new GridItem(pict1, "PILLOW"));
        items.add(new GridItem(pict2, "BED"));
        items.add(new GridItem(pict3, "FAN"));
        items.add(new GridItem(pict4, "CHAIR"));
        items.add(new GridItem(pict5, "TABLE"));
        items.add(new GridItem(pict6, "WARDROBE"));
        items.add(new GridItem(pict7, "SOFA"));
        items.add(new GridItem(pict8, "LAMP"));
        items.add(new GridItem(pict9, "BLANKET"));
        items.add(new GridItem(pict10, "TRASH CAN"));
        items.add(new GridItem(pict11, "IRON"));
        items.add(new GridItem(pict12, "MIRROR"));

        gridView = (GridView) findViewById(R.id.gridView);
        gridAdapter = new GridAdapter(this, R.layout.ennumberlearngrid, items);
        gridView.setAdapter(gridAdapter);
        // Each tap pulses the cell, and position n plays sound home_(n+1); for example SOFA, added
        // seventh at position 6, plays home_7. Positions beyond 11 play nothing, but the twelve
        // items fill exactly 0 to 11.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ButtonAnimator animator = new ButtonAnimator();
                animator.pulseView(view);
                if (position == 0) playSound(R.raw.home_1);
                else if (position == 1) playSound(R.raw.home_2);
                else if (position == 2) playSound(R.raw.home_3);
                else if (position == 3) playSound(R.raw.home_4);
                else if (position == 4) playSound(R.raw.home_5);
                else if (position == 5) playSound(R.raw.home_6);
                else if (position == 6) playSound(R.raw.home_7);
                else if (position == 7) playSound(R.raw.home_8);
                else if (position == 8) playSound(R.raw.home_9);
                else if (position == 9) playSound(R.raw.home_10);
                else if (position == 10) playSound(R.raw.home_11);
                else if (position == 11) playSound(R.raw.home_12);
            }
        });
    }

}
