/*
 * Drives the home grid's colouring and piano games along the app's own route. homeTile walks
 * launcher, splash and MenuDepan and taps one tile, and each test then follows the Intent that tap
 * queued to reach the game. The piano test clicks the eight keys in turn and checks the player's
 * source and state after each. The colouring test picks a category and paints one spot of the
 * opened picture. tearDown's Host.finish resets process-wide state so the next test's launch
 * behaves like a new process.
 */
package com.dorlerel.edukasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** Home games MEWARNAI (colouring) and PIANO, each reached from the launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColouringPianoTest {

    @After
    public void tearDown() throws Exception {
        // Without this reset the next test's application would find ProcessLifecycleOwner and
        // androidx.startup still in the state this test left.
        Host.finish();
    }

    /** Launcher, splash, MenuDepan, then a tap on the home grid tile at the given position. */
    public static Activity homeTile(int position) throws Exception {
        Host.prepare();
        Activity splash = Host.launch();
        // Running 4500 ms of main-looper time lets the splash's delayed work start MenuDepan; if
        // it has not, Host.follow fails with "no screen was started".
        Host.idle(4500);
        MenuDepan home = Host.follow(splash, MenuDepan.class);
        GridView grid = home.findViewById(R.id.mainGridView);
        // The home screen is returned rather than the game, because the caller must follow the
        // Intent that this tap queued on it.
        grid.performItemClick(grid.getChildAt(position), position, position);
        return home;
    }

    @Test
    public void pianoKeyPlaysItsNote() throws Exception {
        PianoActivity piano = Host.follow(homeTile(2), PianoActivity.class);
        int[] keys = {R.id.piano_do, R.id.piano_re, R.id.piano_mi, R.id.piano_fa, R.id.piano_sol, R.id.piano_la, R.id.piano_si, R.id.piano_do2};
        int[] notes = {R.raw.piano_do, R.raw.piano_re, R.raw.piano_mi, R.raw.piano_fa, R.raw.piano_sol, R.raw.piano_la, R.raw.piano_si, R.raw.piano_do2};
        for (int i = 0; i < keys.length; i++) {
            piano.findViewById(keys[i]).performClick();
            // The source is checked after every click, so each key must load its own note into the
            // same mediaPlayer field. For example, i = 4 clicks piano_sol and expects raw
            // piano_sol. It is still playing because Host.prepare gave media 500 ms and the looper
            // has not advanced.
            assertEquals(notes[i], shadowOf(piano.mediaPlayer).getSourceResId());
            assertTrue(piano.mediaPlayer.isPlaying());
        }
        piano.onBackPressed();
        assertTrue(piano.isFinishing());
    }

    @Test
    public void categoryPictureIsColouredWhereTouched() throws Exception {
        GambarCategories categories = Host.follow(homeTile(1), GambarCategories.class);
        GridView grid = categories.findViewById(R.id.gambarGridView);
        // peekNextStartedActivity reads the queued Intent without taking it, so Host.follow below
        // can still start that screen.
        grid.performItemClick(null, 2, 2);
        int picture = shadowOf(categories).peekNextStartedActivity().getIntExtra(GambarColoring.EXTRA_PICTURE, 0);
        assertTrue(Arrays.stream(GambarCategories.pictures[2]).anyMatch(p -> p == picture));
        GambarColoring page = Host.follow(categories, GambarColoring.class);

        ImageView view = page.findViewById(R.id.gambarPicture);
        // The swatch row is taken as the second child of the picture's parent.
        ViewGroup swatches = (ViewGroup) ((ViewGroup) view.getParent()).getChildAt(1);
        swatches.getChildAt(4).performClick();
        int colour = ((ColorDrawable) swatches.getChildAt(4).getBackground()).getColor();
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int cx = bitmap.getWidth() / 2, cy = bitmap.getHeight() / 2;
        // The centre pixel is read before the touch so the test can later show that the paint
        // stayed local.
        int centre = bitmap.getPixel(cx, cy);
        // A finger at the picture's top-left quarter point paints there and not in the centre.
        float[] at = {bitmap.getWidth() / 4f, bitmap.getHeight() / 4f};
        // The image matrix maps bitmap coordinates to view coordinates, so the touch lands on
        // bitmap pixel (width/4, height/4), whatever scaling the ImageView applies.
        view.getImageMatrix().mapPoints(at);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0], at[1], 0));
        assertEquals(colour, bitmap.getPixel(bitmap.getWidth() / 4, bitmap.getHeight() / 4));
        assertEquals(centre, bitmap.getPixel(cx, cy));
        // If the centre already had the swatch colour, the two checks above would prove nothing.
        assertNotEquals(colour, centre);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
