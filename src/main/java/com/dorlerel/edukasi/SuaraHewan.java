/*
 * Runs a swipeable animal picture viewer that shows each animal's name and plays its sound clip
 * through a single MediaPlayer. The pager's current item is read back on every button click, so
 * swipes, button moves and auto play share one page position. Prev and next wrap around the ends,
 * swap the old player for one built for the new page, and then move the pager. The pager's scroll
 * callback keeps the label in step. The playing and pausing icons switch between manual mode and a
 * chain of Handler posts, and only one of the two icons is visible at a time.
 */
package com.dorlerel.edukasi;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

import app.ads.AdsActivity2;

/**
 * Picture pager of animals. Index i of animalImages, animalNames and animalSounds.sounds must
 * describe the same animal. Prev, next and play each start a MediaPlayer for that index, and auto
 * play steps through the pages every 4000 ms.
 */
public class SuaraHewan extends AdsActivity2 {
    /**
     * Clips are loaded here under keys 1 to 20 in soundIds, matching the number in each raw
     * resource name, so key k belongs to page k - 1.
     */
    SoundPool soundPool;
    HashMap<Integer, Integer> soundIds;
    /**
     * Stream volume as a fraction of the maximum, from 0 to 1; for example, level 5 of 15 gives
     * about 0.33.
     */
    float volume;
    AnimalSoundList animalSounds = new AnimalSoundList();
    ViewPager pager;
    ImageView nextButton, prevButton, playButton;
    TextView labelText;
    Handler handler;
    /**
     * The page auto play will show next; the buttons and the play button reset it from the pager.
     */
    int currentIndex = 0;
    ImageView playingIcon, pausingIcon;
    /**
     * The last valid page index, 19 for the 20 images; it is set in onCreate from
     * animalImages.length.
     */
    static int maxIndex;
    /**
     * Always the most recently posted AutoPlayTask, because each run replaces it; removeCallbacks
     * with this field cancels the pending step.
     */
    Runnable autoPlayRunnable;

    boolean labelHidden = false;
    boolean soundEnabled = true;
    private AudioManager audioManager;
    /**
     * Holds at most one live player; navigation stops and releases it before a new one is created,
     * and completion listeners set it back to null.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * The ImageView most recently built by the adapter; ViewPager also builds neighbouring pages,
     * so this need not be the page on screen.
     */
    ImageView currentImage;
    /**
     * Array order is page order. animalNames and animalSounds.sounds are read with the same page
     * index, so each needs at least this many entries.
     */
    private Integer[] animalImages = {
            R.drawable.hewan1, R.drawable.hewan2, R.drawable.hewan3, R.drawable.hewan4, R.drawable.hewan5,
            R.drawable.hewan6, R.drawable.hewan7, R.drawable.hewan8, R.drawable.hewan9, R.drawable.hewan10,
            R.drawable.hewan11, R.drawable.hewan12, R.drawable.hewan13, R.drawable.hewan14, R.drawable.hewan15,
            R.drawable.hewan16, R.drawable.hewan17, R.drawable.hewan18, R.drawable.hewan19, R.drawable.hewan20
    };
    private String[] animalNames;
    AnimalPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lettersactivity);

        initRemoteConfig();
        fetchRemoteConfig();

        showBannerAd();

        loadInterstitialAd();
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        labelText = (TextView) findViewById(R.id.txtNumberset);
        // The names must be loaded before the first label write just below, which shows page 0.
        animalNames = getResources().getStringArray(R.array.animal_list);

        // The label is written only while labelHidden is false, both here and in the scroll and
        // auto play paths.
        if (labelHidden == false) {
            labelText.setText(animalNames[0]);
        }

        prevButton = (ImageView) findViewById(R.id.imageView1_prevbtn);
        nextButton = (ImageView) findViewById(R.id.imageView2_nextbtn);

        playButton = (ImageView) findViewById(R.id.imageView1_playbtn);
        playingIcon = (ImageView) findViewById(R.id.playing);
        pausingIcon = (ImageView) findViewById(R.id.pausing);
        // Manual mode is the starting state, so the pause icon starts hidden and the play icon is
        // shown.
        pausingIcon.setVisibility(View.GONE);

        pager = (ViewPager) findViewById(R.id.view_pageralpha);
        // Passing true asks ViewPager to draw pages in reverse order, so the zoom transform layers
        // them correctly.
        pager.setPageTransformer(true, new ZoomPageTransformer());
        pagerAdapter = new AnimalPagerAdapter();
        pager.setAdapter(pagerAdapter);

        //Prepare the Sound Pool for playing multiple sounds
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 100);
        soundIds = new HashMap<Integer, Integer>();
        handler = new Handler();

        //Prepare map of Sounds
        if (soundPool != null) {
            //Add sounds for each of the animals - 20 sounds
            soundIds.put(1, soundPool.load(this, R.raw.suara_hewan1, 1));
            soundIds.put(2, soundPool.load(this, R.raw.suara_hewan2, 1));
            soundIds.put(3, soundPool.load(this, R.raw.suara_hewan3, 1));
            soundIds.put(4, soundPool.load(this, R.raw.suara_hewan4, 1));
            soundIds.put(5, soundPool.load(this, R.raw.suara_hewan5, 1));

            soundIds.put(6, soundPool.load(this, R.raw.suara_hewan6, 1));
            soundIds.put(7, soundPool.load(this, R.raw.suara_hewan7, 1));
            soundIds.put(8, soundPool.load(this, R.raw.suara_hewan8, 1));
            soundIds.put(9, soundPool.load(this, R.raw.suara_hewan9, 1));
            soundIds.put(10, soundPool.load(this, R.raw.suara_hewan10, 1));

            soundIds.put(11, soundPool.load(this, R.raw.suara_hewan11, 1));
            soundIds.put(12, soundPool.load(this, R.raw.suara_hewan12, 1));
            soundIds.put(13, soundPool.load(this, R.raw.suara_hewan13, 1));
            soundIds.put(14, soundPool.load(this, R.raw.suara_hewan14, 1));
            soundIds.put(15, soundPool.load(this, R.raw.suara_hewan15, 1));

            soundIds.put(16, soundPool.load(this, R.raw.suara_hewan16, 1));
            soundIds.put(17, soundPool.load(this, R.raw.suara_hewan17, 1));
            soundIds.put(18, soundPool.load(this, R.raw.suara_hewan18, 1));
            soundIds.put(19, soundPool.load(this, R.raw.suara_hewan19, 1));
            soundIds.put(20, soundPool.load(this, R.raw.suara_hewan20, 1));
        }

        AudioManager mgrAudio = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        final float actualVolume = mgrAudio.getStreamVolume(AudioManager.STREAM_MUSIC);
        final float maxVolume = mgrAudio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // For example, an actual level of 7 with a maximum of 15 gives a volume of 7 / 15, about
        // 0.47.
        volume = actualVolume / maxVolume;

        // Page 0 is on screen at start, so its sound plays as soon as the activity opens.
        mediaPlayer = MediaPlayer.create(SuaraHewan.this,
                animalSounds.sounds[0]);
        mediaPlayer.start();

        maxIndex = animalImages.length - 1;
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
            }

            // position is the leftmost visible page, so the label changes while a swipe is still
            // in progress, not only when the page settles.
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (labelHidden == false) {
                    labelText.setText(animalNames[position]);
                }
            }

            public void onPageScrollStateChanged(int state) {
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maybeShowInterstitialEvery4();
                // The position is taken from the pager, not from currentIndex, so a swipe made
                // before the click is respected.
                currentIndex = pager.getCurrentItem();
                int newIndex = currentIndex - 1;

                // Wraps backwards: from page 0, -1 becomes maxIndex, which is 19.
                if (newIndex < 0) {
                    newIndex = maxIndex;
                }

                // Stop and release the previous player, playing or finished
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                // The sound for the target page starts before the pager moves, so it plays during
                // the slide.
                mediaPlayer = MediaPlayer.create(SuaraHewan.this,
                        animalSounds.sounds[newIndex]);

                mediaPlayer.start();

                // Setting the field to null on completion lets the next click skip stop and
                // release on a player that is already released.
                mediaPlayer
                        .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                                mediaPlayer = null;
                            }
                        });

                // The smooth scroll fires onPageScrolled, which updates the label for the new
                // page.
                pager.setCurrentItem(newIndex);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maybeShowInterstitialEvery4();
                currentIndex = pager.getCurrentItem();
                int newIndex = currentIndex + 1;

                // Wraps forwards, so 19 + 1 = 20 goes back to 0.
                if (newIndex == animalImages.length) {
                    newIndex = 0;
                }

                // Stop and release the previous player, playing or finished
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                mediaPlayer = MediaPlayer.create(SuaraHewan.this,
                        animalSounds.sounds[newIndex]);

                mediaPlayer.start();

                mediaPlayer
                        .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                                mediaPlayer = null;
                            }
                        });

                pager.setCurrentItem(newIndex);
                pagerAdapter.notifyDataSetChanged();
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current page's sound is replayed. No completion listener is set here, so the
                // field keeps pointing at this player after it finishes.
                currentIndex = pager.getCurrentItem();
                if (mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(SuaraHewan.this,
                        animalSounds.sounds[currentIndex]);
                mediaPlayer.start();
            }
        });


        playingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the chain. Prev, next and play are hidden so that the pause icon is the
                // only control while auto play runs.
                scheduleAutoPlay();
                nextButton.setVisibility(View.GONE);
                prevButton.setVisibility(View.GONE);
                pausingIcon.setVisibility(View.VISIBLE);
                playingIcon.setVisibility(View.GONE);
                playButton.setVisibility(View.GONE);
            }
        });

        pausingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the single pending step, so the chain stops because nothing posts the
                // next one.
                handler.removeCallbacks(autoPlayRunnable);
                nextButton.setVisibility(View.VISIBLE);
                prevButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.VISIBLE);
                pausingIcon.setVisibility(View.GONE);
                playingIcon.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The player is stopped before super.onDestroy. The sound pool and the pending auto play
        // step are then cleared, so no step runs on a destroyed activity.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
        soundPool.release();
        handler.removeCallbacks(autoPlayRunnable);
    }

    /**
     * Each call creates a new task and posts it 4000 ms later. AutoPlayTask calls this again, so
     * the steps form a chain.
     */
    public void scheduleAutoPlay() {
        autoPlayRunnable = new AutoPlayTask();
        handler.postDelayed(autoPlayRunnable, 4000);
    }

    @Override
    public void onBackPressed() {
        // Auto play is cancelled before leaving. CLEAR_TOP returns to an existing menu activity
        // and clears the activities above it, and finish removes this one.
        destroyIronBanner();
        handler.removeCallbacks(autoPlayRunnable);
        Intent i = new Intent(this, MenuSuaraHewan.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    /**
     * Builds one full-bleed ImageView per entry in animalImages, using the page index directly as
     * the image index.
     */
    private class AnimalPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return animalImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            currentImage = new ImageView(SuaraHewan.this);
            currentImage.setScaleType(ImageView.ScaleType.FIT_XY);
            currentImage.setImageResource(animalImages[position]);
            container.addView(currentImage, 0);
            return currentImage;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the ImageView added in instantiateItem, so removing it undoes that add.
            container.removeView((ImageView) object);
        }
    }

    /**
     * Each step posts the next one first, then plays and shows page currentIndex, then advances.
     * After page 19, currentIndex reaches 20, which equals maxIndex + 1, and wraps to 0. The first
     * step shows whatever currentIndex held when auto play started.
     */
    private class AutoPlayTask implements Runnable {
        @Override
        public void run() {
            scheduleAutoPlay();
            //play sound
            if (null != soundPool) {
                if (mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(SuaraHewan.this,
                        animalSounds.sounds[currentIndex]);

                mediaPlayer.start();
                pager.setCurrentItem(currentIndex);

                if (labelHidden == false) {
                    labelText.setText(animalNames[currentIndex]);
                }
            }

            currentIndex++;
            if (currentIndex == maxIndex + 1) {
                currentIndex = 0;
            }
        }
    }


    /**
     * Shrinks and fades pages as they move away from the centre. Scale stays between 0.85 and 1,
     * and alpha stays between 0.5 and 1, inside the range -1 to 1.
     */
    public class ZoomPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);
            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float MIN_SCALE = 0.85f;
                float MIN_ALPHA = 0.5f;
                // For example, position 0.1 gives max(0.85, 0.9) = 0.9, and any position from 0.15
                // outward stays at 0.85.
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                // The shrink pulls the page edges inward, so the translation pushes the page back
                // towards its neighbour. For example, a 1000 by 1600 page at scale 0.9 has
                // horzMargin 50 and vertMargin 80, which gives -50 + 40 = -10 for positive
                // positions.
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                // Scale the page down (between MIN_SCALE and 1)
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

                // Fade the page relative to its size.
                view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) /
                        (1 - MIN_SCALE) * (1 - MIN_ALPHA));

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }
}
