/*
 * Shows the first page of a fruit vocabulary grid: twelve pictures with their names, where tapping
 * a cell plays that fruit's recording. The grid position is the only link between picture and
 * sound, because the bitmaps, names and the position chain in onItemClick follow the same order.
 * Playback goes through one shared MediaPlayer, and a new tap stops any clip still playing. The
 * buttons lead to the second page or to EnMainMenu, and back returns to FruitMenu.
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

public class FruitLearn extends AdsActivity3 implements View.OnClickListener {


    GridView gridView;
    GridAdapter adapter;
    /**
     * The order of these items defines the grid positions that onItemClick maps to sound
     * resources.
     */
    ArrayList<GridItem> items  = new ArrayList<GridItem>();
    /**
     * Null when no clip is loaded. The completion listener resets it, so playLearnSound can test
     * it safely.
     */
    MediaPlayer mediaPlayer;

    /**
     * Removes the banner, finishes this page and returns to FruitMenu. CLEAR_TOP clears
     * anything above an existing FruitMenu in the task.
     */
    @Override
    public void onBackPressed() {
  		// The banner is removed before this page leaves.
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
        // The banner is removed before navigation, whichever button was tapped.
        destroyIronSourceBanner();
        ButtonAnimator anim = new ButtonAnimator();
        anim.settleView(v);

        // Only btnnext and btnlang have this listener registered, so the default case is reached
        // only from btnnext, which opens the second page.
        switch (v.getId()) {
            case R.id.btnlang:
                startActivity (new Intent(this, EnMainMenu.class));
                break;
            default:
                startActivity (new Intent(this, FruitLearn2.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ennumberlearn);
        initRemoteConfig();
        fetchRemoteConfig();
        showBannerByConfig();
        ImageView nextButton = (ImageView) findViewById(R.id.btnnext);
        ImageView langButton = (ImageView) findViewById(R.id.btnlang);
        ImageView learnButton = (ImageView) findViewById(R.id.btnlearn);
        nextButton.setOnClickListener(this);
        langButton.setOnClickListener(this);

        // Decoded in the same order as the names below: fruit1 pairs with APPLE and fruit12 with
        // PINEAPPLE.
        Bitmap mImg1 = BitmapFactory.decodeResource(getResources(),R.drawable.fruit1);
        Bitmap mImg2 = BitmapFactory.decodeResource(getResources(),R.drawable.fruit2);
        Bitmap mImg3 = BitmapFactory.decodeResource(getResources(),R.drawable.fruit3);
        Bitmap mImg4 = BitmapFactory.decodeResource(getResources(),R.drawable.fruit4);
        Bitmap mImg5 = BitmapFactory.decodeResource(getResources(),R.drawable.fruit5);
        Bitmap mImg6 = BitmapFactory.decodeResource(getResources(),R.drawable.fruit6);
        Bitmap mImg7 = BitmapFactory.decodeResource(getResources(),R.drawable.fruit7);
        Bitmap mImg8 = BitmapFactory.decodeResource(getResources(),R.drawable.fruit8);
        Bitmap mImg9 = BitmapFactory.decodeResource(getResources(),R.drawable.fruit9);
        Bitmap mImg10 = BitmapFactory.decodeResource(getResources(),R.drawable.fruit10);
        Bitmap mImg11 = BitmapFactory.decodeResource(getResources(),R.drawable.fruit11);
        Bitmap mImg12 = BitmapFactory.decodeResource(getResources(),R.drawable.fruit12);


        items.add(new GridItem(mImg1,"APPLE"));
        items.add(new GridItem(mImg2,"BANANA"));
        items.add(new GridItem(mImg3,"ORANGE"));
        items.add(new GridItem(mImg4,"LEMON"));
        items.add(new GridItem(mImg5,"PEAR"));
        items.add(new GridItem(mImg6,"GRAPE"));
        items.add(new GridItem(mImg7,"AVOCADO"));
        items.add(new GridItem(mImg8,"CHERRY"));
        items.add(new GridItem(mImg9,"COCONUT"));
        items.add(new GridItem(mImg10,"MANGO"));
        items.add(new GridItem(mImg11,"PEACH"));
        items.add(new GridItem(mImg12,"PINEAPPLE"));



        gridView = (GridView)findViewById(R.id.gridView);
        // The adapter shows each GridItem with the ennumberlearngrid cell layout.
        adapter = new GridAdapter(this,R.layout.ennumberlearngrid,items);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ButtonAnimator anim = new ButtonAnimator();
                anim.pulseView(view);
                // Positions 0 to 11 map to fruit_1 to fruit_12. Any other position plays nothing.
                if (position == 0){

                    playLearnSound(R.raw.fruit_1);
                }
                else if (position == 1){
                    playLearnSound(R.raw.fruit_2);

                }
                else if (position == 2){
                    playLearnSound(R.raw.fruit_3);

                }
                else if (position == 3){
                    playLearnSound(R.raw.fruit_4);

                }
                else if (position == 4){
                    playLearnSound(R.raw.fruit_5);

                }
                else if (position == 5){
                    playLearnSound(R.raw.fruit_6);

                }
                else if (position == 6){
                    playLearnSound(R.raw.fruit_7);

                }
                else if (position == 7){
                    playLearnSound(R.raw.fruit_8);

                }
                else if (position == 8){
                    playLearnSound(R.raw.fruit_9);

                }
                else if (position == 9){
                    playLearnSound(R.raw.fruit_10);

                }
                else if (position == 10){
                    playLearnSound(R.raw.fruit_11);

                }
                else if (position == 11){
                    playLearnSound(R.raw.fruit_12);

                }

            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Replaces the current clip with a new one. For example, a tap on BANANA while APPLE still
     * plays stops, resets and releases the APPLE player before the BANANA player is created.
     */
    public void playLearnSound(int audio){


        // The check is skipped when the field is null, so a clip that already finished, and was
        // released on completion, is not touched again.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {

            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;

        }
        mediaPlayer = MediaPlayer.create(this, audio);
        mediaPlayer.start();

        // Clearing the field after release keeps the next call from calling isPlaying on a
        // released player, which MediaPlayer rejects.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                mediaPlayer = null;
            }
        });


    }
}
