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

/**
 * Learning grid of twelve animals. Tapping a cell plays that animal's sound, and the buttons move
 * to other screens.
 */
public class AnimalLearn extends AdsActivity3 implements View.OnClickListener {

    GridAdapter adapter;
    MediaPlayer player;

    ArrayList<GridItem> animals = new ArrayList<GridItem>();
    GridView gridView;

    // Method ini dipanggil saat tombol kembali ditekan pada perangkat
    @Override
    public void onBackPressed() {
        // Panggil method sebelum mengakhiri aktivitas
        destroyIronSourceBanner();
        super.onBackPressed();

        Intent nextScreen = new Intent(getApplicationContext(), MenuAnimal.class);
        nextScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  // Tambahkan flag ini
        nextScreen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        startActivity(nextScreen);
    }

    @Override
    public void onClick(View view) {
        // The banner is removed before any navigation. Only btnnext and btnlang have this
        // listener, so every click other than btnlang opens AnimalLearn2.
        destroyIronSourceBanner();
        ButtonAnimator ba = new ButtonAnimator();
        ba.settleView(view);
        if (view.getId() == R.id.btnlang){
            Intent intent = new Intent(this, EnMainMenu.class);
            startActivity(intent);
        }else{
            Intent nextPage = new Intent(this, AnimalLearn2.class);
            startActivity(nextPage);
        }
    }  // Akhir methode on Click


    @Override
    public void onCreate(Bundle savedInstanceState) { // Awal onCreate
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ennumberlearn);
        initRemoteConfig();

        fetchRemoteConfig();

        showBannerByConfig();

        ImageView nextButton, langButton, learnButton;
        nextButton = (ImageView) findViewById(R.id.btnnext);
        langButton = (ImageView) findViewById(R.id.btnlang);
        learnButton = (ImageView) findViewById(R.id.btnlearn);
        //assign onclicklistener ke masing-masing tombol
        nextButton.setOnClickListener(this);
        langButton.setOnClickListener(this);

        // Casting dari Resource ID ke bitmap  dari masing-masing gambar
        Bitmap bear = BitmapFactory.decodeResource(this.getResources(), R.drawable.hewan9);
        Bitmap cow = BitmapFactory.decodeResource(this.getResources(), R.drawable.hewan2);
        Bitmap dog = BitmapFactory.decodeResource(this.getResources(), R.drawable.hewan3);
        Bitmap frog = BitmapFactory.decodeResource(this.getResources(), R.drawable.hewan4);
        Bitmap horse = BitmapFactory.decodeResource(this.getResources(), R.drawable.hewan5);
        Bitmap lion = BitmapFactory.decodeResource(this.getResources(), R.drawable.hewan6);
        Bitmap mouse = BitmapFactory.decodeResource(this.getResources(), R.drawable.hewantikus);
        Bitmap rabbit = BitmapFactory.decodeResource(this.getResources(), R.drawable.hewankelinci);
        Bitmap tiger = BitmapFactory.decodeResource(this.getResources(), R.drawable.hewan7);
        Bitmap zebra = BitmapFactory.decodeResource(this.getResources(), R.drawable.hewan8);
        Bitmap cat = BitmapFactory.decodeResource(this.getResources(), R.drawable.hewan1);
        Bitmap monkey = BitmapFactory.decodeResource(this.getResources(), R.drawable.hewanmonyet);
        // Buat list dari Objek suatu Kelas.
        animals.add(new GridItem(bear, "BEAR"));
        animals.add(new GridItem(cow, "COW"));
        animals.add(new GridItem(dog, "DOG"));
        animals.add(new GridItem(frog, "FROG"));
        animals.add(new GridItem(horse, "HORSE"));
        animals.add(new GridItem(lion, "LION"));
        animals.add(new GridItem(mouse, "MOUSE"));
        animals.add(new GridItem(rabbit, "RABBIT"));
        animals.add(new GridItem(tiger, "TIGER"));
        animals.add(new GridItem(zebra, "ZEBRA"));
        animals.add(new GridItem(cat, "CAT"));
        animals.add(new GridItem(monkey, "MONKEY"));
        // lakukan inisialisasi pada adapter
        gridView = (GridView) findViewById(R.id.gridView);
        adapter = new GridAdapter(this, R.layout.ennumberlearngrid, animals);
        //bind adapter
        gridView.setAdapter(adapter);
        //assign an onclicklister to the gridview
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ButtonAnimator ba = new ButtonAnimator();
                ba.pulseView(v);
                // Set action for first position
                if (position == 0) {
                    playSound(R.raw.hewan_1);
                }
                // Set action for 2nd position
                else if (position == 1) {
                    playSound(R.raw.hewan_2);
                }

                // Set action for third position
                else if (position == 2) {
                    playSound(R.raw.hewan_3);
                }
                // Set action for fourth position
                else if (position == 3) {
                    playSound(R.raw.hewan_4);
                }

                // Set action for fifth position
                else if (position == 4) {
                    playSound(R.raw.hewan_5);
                }
                // Set action for sixth position
                else if (position == 5) {
                    playSound(R.raw.hewan_7);
                }
                // Set action for sevent position
                else if (position == 6) {
                    playSound(R.raw.hewan_8);
                }
                // Set action for eight position
                else if (position == 7) {
                    playSound(R.raw.hewan_10);
                }
                // Set action for ninth position
                else if (position == 8) {
                    playSound(R.raw.hewan_11);
                }
                // Set action fortenth position
                else if (position == 9) {
                    playSound(R.raw.hewan_12);
                }
                // Set action foreleventh position
                else if (position == 10) {
                    playSound(R.raw.hewan_13);
                }
                // Set action for twelveth position
                else if (position == 11) {
                    playSound(R.raw.hewan_14);
                }
            }
        });//Akhir action event grid

    }//Akhir onCreate

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    //Methode ini digunakan untuk mengakses suara
    public void playSound(int soundId) {
        // Only a player that is still playing is stopped and released here. A finished player has
        // already released itself and set player to null in its completion listener.
        if (player != null && player.isPlaying()) {
            player.stop(); // Berhentikan pemutaran sebelum melepaskan
            player.reset(); // Reset MediaPlayer agar dapat digunakan kembali
            player.release();
            player = null;
        }
        // A fresh player is created for every tap, so only one sound plays at a time.
        player = MediaPlayer.create(this, soundId);
        player.start();

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                // Setting player to null keeps the isPlaying check above from touching a released
                // player.
                player = null;
            }
        });
    }





}// Akhir kelas
