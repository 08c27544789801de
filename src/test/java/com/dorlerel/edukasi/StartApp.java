package com.dorlerel.edukasi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: boots the app under Robolectric from its launcher, lets the splash
 * run out and writes a picture of each screen it shows to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @After
    public void tearDown() throws Exception {
        Host.finish();
    }

    @Test
    public void start() throws Exception {
        Host.prepare();
        Activity splash = Host.launch();
        Host.snapshot(splash, "1-splash");
        Host.idle(4500);
        assertTrue(splash.isFinishing());
        Activity home = Host.follow(splash, MenuDepan.class);
        Host.snapshot(home, "2-home");
    }
}
