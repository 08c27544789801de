/*
 * Drives DrawingActivity, the tracing screen reached through the splash and MenuDepan's btnTulis,
 * under native graphics so the drawing view's pixels can be read. page renders the drawing view
 * into a fresh bitmap and stroke sends a four-event touch gesture to it; the tests compare those
 * bitmaps to check strokes, paging with next and prev, clearing with play, and the delayed video
 * button.
 */
package com.dorlerel.edukasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Tulis, the tracing screen, reached from the home screen's button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TracingTest {

    @After
    public void tearDown() throws Exception {
        Host.finish();
    }

    private static DrawingActivity openTracing() throws Exception {
        Host.prepare();
        Activity splash = Host.launch();
        Host.idle(4500);
        MenuDepan home = Host.follow(splash, MenuDepan.class);
        home.findViewById(R.id.btnTulis).performClick();
        return Host.follow(home, DrawingActivity.class);
    }

    /** What the drawing view shows now. */
    private static Bitmap page(DrawingActivity tracing) {
        // Idles 10 ms first so posted work runs before the view is drawn.
        Host.idle(10);
        View view = tracing.drawingView;
        // ARGB_8888 keeps full colour, so getPixel returns the exact colour the tests compare
        // against.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    /** A finger stroke from (20,100) to (200,100). */
    private static void stroke(DrawingActivity tracing) {
        // Down at x=20, moves to 100 and 200, then up at 200, all at y=100, so the line passes the
        // point (100,100) sampled in fingerStrokeDrawsOnThePage; event times step by 20 ms.
        float[][] points = { { 20, 100 }, { 100, 100 }, { 200, 100 }, { 200, 100 } };
        int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
        for (int i = 0; i < 4; i++)
            tracing.drawingView.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, actions[i], points[i][0], points[i][1], 0));
    }

    @Test
    public void fingerStrokeDrawsOnThePage() throws Exception {
        DrawingActivity tracing = openTracing();
        // Before any stroke the sampled pixel is not the stroke colour; after the stroke it is.
        assertNotEquals(0xFF00FF00, page(tracing).getPixel(100, 100));
        stroke(tracing);
        assertEquals(0xFF00FF00, page(tracing).getPixel(100, 100));
    }

    @Test
    public void nextAndPrevChangeThePageAndAreOffAtTheEnds() throws Exception {
        DrawingActivity tracing = openTracing();
        Bitmap first = page(tracing);
        // On the first page prev is not clickable; one next makes it clickable, and prev then
        // brings back a page identical to the first.
        assertFalse(tracing.prevButton.isClickable());
        tracing.nextButton.performClick();
        assertFalse(first.sameAs(page(tracing)));
        assertTrue(tracing.prevButton.isClickable());
        tracing.prevButton.performClick();
        assertTrue(first.sameAs(page(tracing)));
        assertFalse(tracing.prevButton.isClickable());
        // From the first page, images.length - 1 taps on next reach the last image, each tap
        // allowed; on the last image next is off.
        for (int i = 1; i < DrawingImages.images.length; i++) {
            assertTrue(tracing.nextButton.isClickable());
            tracing.nextButton.performClick();
        }
        assertFalse(tracing.nextButton.isClickable());
    }

    @Test
    public void playClearsThePage() throws Exception {
        DrawingActivity tracing = openTracing();
        Bitmap clean = page(tracing);
        stroke(tracing);
        assertFalse(clean.sameAs(page(tracing)));
        tracing.playButton.performClick();
        // After play the page must match the bitmap taken before the stroke.
        assertTrue(clean.sameAs(page(tracing)));
    }

    @Test
    public void shakingVideoButtonShowsTheRewardedAd() throws Exception {
        DrawingActivity tracing = openTracing();
        View video = tracing.findViewById(R.id.goyang);
        assertEquals(View.GONE, video.getVisibility());
        // The video button stays gone until 10 seconds have passed; after a tap the screen is not
        // yet finishing, but it is after 10 ms more.
        Host.idle(10000);
        assertEquals(View.VISIBLE, video.getVisibility());
        video.performClick();
        assertFalse(tracing.isFinishing());
        Host.idle(10);
        assertTrue(tracing.isFinishing());
    }
}
