/*
 * Shows the second page of the fruit vocabulary grid: eleven pictures with their names, where
 * tapping a cell plays that fruit's recording. Grid position alone ties each picture to its sound;
 * the bitmaps, names and the position chain in onItemClick share one order. Resource numbers are
 * not continuous: fruit13 to fruit16, fruit20 to fruit25, then fruit27. One shared MediaPlayer
 * plays the clips, and a new tap stops any clip still playing. The buttons lead back to the first
 * page or to EnMainMenu, and back returns to FruitMenu.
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

import app.ads.AdsActivity3;
import app.ads.ButtonAnimator;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;

import grid.GridAdapter;
import grid.GridItem;

public class FruitLearn2 extends AdsActivity3 implements View.OnClickListener {


    GridView gridView;
    GridAdapter adapter;
    ArrayList<GridItem> items  = new ArrayList<GridItem>();
    MediaPlayer mediaPlayer;

    @Override
    public void onBackPressed() {
  		// The banner is removed before this page leaves for FruitMenu.
  		destroyIronSourceBanner();
        super.onBackPressed();
 		Intent intent = new Intent(getApplicationContext(), FruitMenu.class);
 		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
 		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
  		finish();
 		startActivity(intent);
    }
    @Override
    public void onClick(View v) {
        // The banner is removed before any navigation from a button tap.
        destroyIronSourceBanner();
        ButtonAnimator anim = new ButtonAnimator();
        anim.settleView(v);

        // Only btnprev and btnlang have this listener registered, so the default case comes from
        // btnprev and reopens the first page.
        switch (v.getId()) {
            case R.id.btnlang:
                startActivity (new Intent(this, EnMainMenu.class));
                break;
            default:
                startActivity (new Intent(this, FruitLearn.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ennumberlearn2);
        initRemoteConfig();
        fetchRemoteConfig();
        showBannerByConfig();
        ImageView prevButton = (ImageView) findViewById(R.id.btnprev);
        ImageView langButton = (ImageView) findViewById(R.id.btnlang);
        ImageView learnButton = (ImageView) findViewById(R.id.btnlearn);
        prevButton.setOnClickListener(this);
        langButton.setOnClickListener(this);

        // The variable numbers run on from 13, but the resources skip: mImg17 decodes fruit20 and
        // mImg23 decodes fruit27.
        Bitmap mImg13 = BitmapFactory.decodeResource(getResources(),R.drawable.fruit13);
        Bitmap mImg14 = BitmapFactory.decodeResource(getResources(),R.drawable.fruit14);
        Bitmap mImg15 = BitmapFactory.decodeResource(getResources(),R.drawable.fruit15);
        Bitmap mImg16 = BitmapFactory.decodeResource(getResources(),R.drawable.fruit16);
        Bitmap mImg17 = BitmapFactory.decodeResource(getResources(),R.drawable.fruit20);
        Bitmap mImg18 = BitmapFactory.decodeResource(getResources(),R.drawable.fruit21);
        Bitmap mImg19 = BitmapFactory.decodeResource(getResources(),R.drawable.fruit22);
        Bitmap mImg20 = BitmapFactory.decodeResource(getResources(),R.drawable.fruit23);
        Bitmap mImg21 = BitmapFactory.decodeResource(getResources(),R.drawable.fruit24);
        Bitmap mImg22 = BitmapFactory.decodeResource(getResources(),R.drawable.fruit25);
        Bitmap mImg23 = BitmapFactory.decodeResource(getResources(),R.drawable.fruit27);


        // The order here sets the grid positions: STRAWBERRY is position 0 and MELON is position
        // 10.
        items.add(new GridItem(mImg13,"STRAWBERRY"));
        items.add(new GridItem(mImg14,"BLUEBERRY"));
        items.add(new GridItem(mImg15,"BLACKBERRY"));
        items.add(new GridItem(mImg16,"CRANBERRY"));
        items.add(new GridItem(mImg17,"GUAVA"));
        items.add(new GridItem(mImg18,"PAPAYA"));
        items.add(new GridItem(mImg19,"SOURSOP"));
        items.add(new GridItem(mImg20,"STARFRUIT"));
        items.add(new GridItem(mImg21,"WATERMELON"));
        items.add(new GridItem(mImg22,"KIWI"));
        items.add(new GridItem(mImg23,"MELON"));


        gridView = (GridView)findViewById(R.id.gridView);
        adapter = new GridAdapter(this,R.layout.ennumberlearngrid,items);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ButtonAnimator anim = new ButtonAnimator();
                anim.pulseView(view);
                // Positions 0 to 10 map to the same numbered sound as each picture: position 4
                // plays fruit_20 and position 10 plays fruit_27. Any other position plays nothing.
                if (position == 0){

                    playLearnSound(R.raw.fruit_13);
                }
                else if (position == 1){
                    playLearnSound(R.raw.fruit_14);

                }
                else if (position == 2){
                    playLearnSound(R.raw.fruit_15);

                }
                else if (position == 3){
                    playLearnSound(R.raw.fruit_16);

                }
                else if (position == 4){
                    playLearnSound(R.raw.fruit_20);

                }
                else if (position == 5){
                    playLearnSound(R.raw.fruit_21);

                }
                else if (position == 6){
                    playLearnSound(R.raw.fruit_22);

                }
                else if (position == 7){
                    playLearnSound(R.raw.fruit_23);

                }
                else if (position == 8){
                    playLearnSound(R.raw.fruit_24);

                }
                else if (position == 9){
                    playLearnSound(R.raw.fruit_25);

                }
                else if (position == 10){
                    playLearnSound(R.raw.fruit_27);

                }

            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Replaces any clip still playing: the old player is stopped, reset and released before a new
     * one starts.
     */
    public void playLearnSound(int audio){


        // A null field means the previous clip finished and was already released by the completion
        // listener.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {

            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;

        }
        mediaPlayer = MediaPlayer.create(this, audio);
        mediaPlayer.start();

        // Clearing the field after release keeps the next call from querying a released player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                mediaPlayer = null;
            }
        });


    }
}
