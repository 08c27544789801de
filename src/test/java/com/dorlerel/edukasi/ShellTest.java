/*
 * Checks the app's outer screens under Robolectric: the splash labels and its countdown into the
 * app-open ad and MenuDepan, the home grid layout, leaving the splash early, the ad reappearing on
 * return, the share, rate and more-apps buttons, the back-button rating dialog, the game icons and
 * the second home screen ActivityMainEdukasi. App-open ads are counted from the "Will show ad."
 * log lines under the AppOpenAdManager tag, so each count covers every such line logged so far.
 * Each test starts with Host.prepare and ends with Host.finish.
 */
package com.dorlerel.edukasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.GridView;
import android.widget.TextView;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

/** The app's shell: splash, app-open ad, home menu and its buttons, more apps, the twin home. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * The app's Play Store page: the share text must end with it and rate must open exactly it.
     */
    private static final String PLAY = "https://play.google.com/store/apps/details?id=com.dorlerel.edukasi";

    @Before
    public void setUp() {
        Host.prepare();
    }

    @After
    public void tearDown() throws Exception {
        Host.finish();
    }

    private static int adsShown() {
        // Counts only log entries whose message is exactly "Will show ad."; other AppOpenAdManager
        // messages are ignored.
        return (int) ShadowLog.getLogsForTag("AppOpenAdManager").stream().filter(l -> l.msg.equals("Will show ad.")).count();
    }

    private static Activity home() throws Exception {
        Activity splash = Host.launch();
        Host.idle(4500);
        return Host.follow(splash, MenuDepan.class);
    }

    @Test
    public void splashShowsItsLabelsThenTheAppOpenAdThenTheHomeGrid() throws Exception {
        Activity splash = Host.launch();
        for (int id : new int[] {R.id.textlagu, R.id.persembahan, R.id.sekar}) {
            Typeface face = ((TextView) splash.findViewById(id)).getTypeface();
            ShadowLegacyTypeface shadow = Shadow.extract(face);
            // Each label's typeface must come from the edosz.ttf font, read through the legacy
            // typeface shadow's font description.
            assertTrue(shadow.getFontDescription().getFamilyName().contains("edosz.ttf"));
        }
        // At 3900 ms no ad has shown and by 4500 ms exactly one has, which places the splash's ad
        // between those two times.
        Host.idle(3900);
        assertEquals(0, adsShown());
        Host.idle(600);
        assertEquals(1, adsShown());
        Activity home = Host.follow(splash, MenuDepan.class);
        // The home grid holds seven tiles.
        assertEquals(7, ((GridView) home.findViewById(R.id.mainGridView)).getAdapter().getCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a device
    public void theHomeGridShowsEveryLabelWhole() throws Exception {
        GridView grid = home().findViewById(R.id.mainGridView);
        // At most two lines, above the next row.
        for (int i = 0; i + 3 < grid.getChildCount(); i++) {
            TextView label = grid.getChildAt(i).findViewById(R.id.item_text);
            int[] labelAt = new int[2];
            int[] nextRowAt = new int[2];
            label.getLocationInWindow(labelAt);
            grid.getChildAt(i + 3).getLocationInWindow(nextRowAt);
            assertTrue(label.getLineCount() <= 2);
            // The label's bottom in window coordinates must not pass the top of the cell below.
            assertTrue(label.getText() + " is covered", labelAt[1] + label.getHeight() <= nextRowAt[1]);
        }
    }

    @Test
    public void aSplashLeftBeforeItsCountdownEndsOpensNothing() {
        // setup drives the splash through create, start and resume, which starts its countdown.
        ActivityController<SplashBuka> splash = Robolectric.buildActivity(SplashBuka.class).setup();
        Host.idle(1000);
        // Finishing at 1000 ms and then idling 4000 ms more goes past the 4500 ms mark; still
        // nothing may be started and no ad shown.
        splash.get().finish();
        splash.pause().stop().destroy();
        Host.idle(4000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertEquals(0, adsShown());
    }

    @Test
    public void theAppOpenAdShowsAgainWhenTheAppComesBack() {
        ActivityController<SplashBuka> splash = Robolectric.buildActivity(SplashBuka.class).setup();
        Host.idle(4500);
        // Builds MenuDepan from the intent the splash started, as the system would.
        ActivityController<MenuDepan> home = Robolectric.buildActivity(MenuDepan.class,
                shadowOf(splash.get()).getNextStartedActivity()).setup();
        splash.pause().stop().destroy();
        assertEquals(1, adsShown());
        // Stopping the home, waiting a second and restarting it stands for the app going to the
        // background and back; the ad count goes from 1 to 2.
        home.pause().stop();
        Host.idle(1000);
        home.restart().start().resume();
        Host.idle(100);
        assertEquals(2, adsShown());
    }

    @Test
    public void shareRateAndMoreAppsLeaveTheHomeMenu() throws Exception {
        Activity home = home();
        home.findViewById(R.id.btnshare).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual ACTION_SEND intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(PLAY));

        home.findViewById(R.id.btnrate).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(PLAY, rate.getDataString());

        home.findViewById(R.id.btnmore).performClick();
        AppLain more = Host.follow(home, AppLain.class);
        WebView web = more.findViewById(R.id.webView1);
        ShadowWebView shadowWeb = shadowOf(web);
        assertTrue(shadowWeb.getLastLoadedUrl().startsWith("https://play.google.com/store/search"));
        // Reports a load error to the page's WebViewClient; the client must then load the bundled
        // error page.
        shadowWeb.getWebViewClient().onReceivedError(web, -2, "offline", shadowWeb.getLastLoadedUrl());
        assertEquals("file:///android_asset/error.html", shadowWeb.getLastLoadedUrl());
        // Back from the more-apps screen leads to MenuDepan.
        more.onBackPressed();
        Host.follow(more, MenuDepan.class);
    }

    @Test
    public void backAsksForARatingThatRatesHereAndNotNowEndsTheApp() throws Exception {
        Activity home = home();
        // Back on the home screen opens the rating AlertDialog instead of leaving.
        home.onBackPressed();
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(rating);
        assertEquals(home.getString(R.string.rateMsg), shadowOf(rating).getMessage().toString());
        rating.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the pending main-looper work, where the dialog's button click is delivered,
        // before the started intent is checked.
        Host.idle(0);
        assertEquals(PLAY, shadowOf(home).getNextStartedActivity().getDataString());
        // Back again reopens the dialog; its negative button finishes the home screen.
        home.onBackPressed();
        rating = ShadowAlertDialog.getLatestAlertDialog();
        rating.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.idle(0);
        assertTrue(home.isFinishing());
    }

    @Test
    public void theHomeIconsOpenTheirGames() throws Exception {
        Activity home = home();
        // icons[i] must start games[i]; the two arrays are read in step.
        int[] icons = {R.id.memory, R.id.mewarnai, R.id.piano, R.id.suara, R.id.bubble, R.id.candies};
        Class<?>[] games = {MemoMain.class, GambarCategories.class, PianoActivity.class, MenuSuaraHewan.class,
                com.dorlerel.edukasi.bubble.Start_Activity.class, MatchMainActivity.class};
        for (int i = 0; i < icons.length; i++) {
            home.findViewById(icons[i]).performClick();
            assertEquals(games[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theTwinHomeScreenWorksLikeTheHomeMenu() {
        ActivityMainEdukasi twin = Robolectric.buildActivity(ActivityMainEdukasi.class).setup().get();
        GridView grid = twin.findViewById(R.id.mainGridView);
        assertEquals(7, grid.getAdapter().getCount());
        // Tile 0 opens MemoMain and tile 6 opens JigsawMain; performItemClick with a null view
        // uses only the position.
        grid.performItemClick(null, 0, 0);
        Host.follow(twin, MemoMain.class);
        grid.performItemClick(null, 6, 6);
        Host.follow(twin, com.dorlerel.edukasi.jigsaw.ui.JigsawMain.class);
        twin.findViewById(R.id.btnId).performClick();
        Host.follow(twin, IdMainMenu.class);
        twin.onBackPressed();
        // Back shows the rating dialog here too, and its negative button finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.idle(0);
        assertTrue(twin.isFinishing());
    }
}
