/*
 * Drives the app under Robolectric from the launcher through the English menu to its home topic,
 * then checks behaviour shared by the quiz and test screens: the option check and score, question
 * picking, interstitials on right answers and grid taps, and the end-of-quiz reward dialog. The
 * helpers chain together: menuHome walks from the splash to MenuHome, homeQuiz opens HomeKuis from
 * it, and answer taps an option by comparing drawable resource ids with the question image. Each
 * test starts from Host.prepare and a zeroed AdActivity.adCounter, and Host.finish runs after it.
 */
package com.dorlerel.edukasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dorlerel.edukasi.en.EnMainMenu;
import com.dorlerel.edukasi.en.HomeKuis;
import com.dorlerel.edukasi.en.HomeTest;
import com.dorlerel.edukasi.en.MenuHome;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.ads.AdActivity;

/**
 * The pieces every screen shares, through the English home quiz and test: the interstitial
 * counters, the reward-dialog switch and its buttons, the answer check and the question picker.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPiecesTest {
    /**
     * The four option buttons in screen order; answer and the picker test scan them to find or
     * compare option pictures.
     */
    private static final int[] OPTIONS = {R.id.quiz_level_option_1, R.id.quiz_level_option_2,
            R.id.quiz_level_option_3, R.id.quiz_level_option_4};

    @Before
    public void setUp() {
        Host.prepare();
        // The counter is static, so it is reset here so that the every-third and every-fourth
        // interstitial counts start from zero in each test.
        AdActivity.adCounter = 0;
    }

    @After
    public void tearDown() throws Exception {
        Host.finish();
    }

    /**
     * Walks splash, home, the English menu and grid tile 8 (the MenuHome topic) and returns that
     * topic menu; the 4500 ms idle lets the splash countdown run out before following to
     * MenuDepan.
     */
    private static MenuHome menuHome() throws Exception {
        Activity splash = Host.launch();
        Host.idle(4500);
        Activity home = Host.follow(splash, MenuDepan.class);
        home.findViewById(R.id.btnEn).performClick();
        EnMainMenu english = Host.follow(home, EnMainMenu.class);
        ((GridView) english.findViewById(R.id.enGridView)).performItemClick(null, 8, 8);
        return Host.follow(english, MenuHome.class);
    }

    private static HomeKuis homeQuiz() throws Exception {
        return homeQuiz(menuHome());
    }

    /**
     * Taps the quiz button of a given MenuHome and idles 100 ms so the first question is laid out
     * before its pictures are read; endQuiz reuses one menu for several quizzes this way.
     */
    private static HomeKuis homeQuiz(MenuHome menu) {
        menu.findViewById(R.id.quiz).performClick();
        HomeKuis quiz = Host.follow(menu, HomeKuis.class);
        Host.idle(100);
        return quiz;
    }

    /**
     * Identifies a picture by the drawable resource id the shadow recorded when the button's
     * drawable was created, so two buttons compare equal when they show the same resource.
     */
    private static int picture(Activity screen, int id) {
        return shadowOf(((ImageButton) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Taps the option showing the answer (or, with right false, another one) and lets the flip end. */
    private static ImageButton answer(Activity quiz, boolean right) {
        // The question image shows the answer's picture; an option is right when its resource id
        // equals this one.
        int answer = picture(quiz, R.id.questImg1);
        for (int id : OPTIONS) {
            // With right true this picks the first matching option, with right false the first
            // option whose picture differs; if none qualifies, the AssertionError below is thrown.
            if ((picture(quiz, id) == answer) == right) {
                ImageButton option = quiz.findViewById(id);
                option.performClick();
                // 600 ms lets the tap's flip end, after which the option shows bg_right or
                // bg_wrong.
                Host.idle(600);
                return option;
            }
        }
        throw new AssertionError("no such option");
    }

    /**
     * Bottom edge in window coordinates: the top y from getLocationInWindow plus the view's
     * height.
     */
    private static int bottom(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1] + view.getHeight();
    }

    private static String score(Activity quiz) {
        return ((TextView) quiz.findViewById(R.id.score)).getText().toString();
    }

    @Test
    public void theAnswerCheckJudgesTheTappedOption() throws Exception {
        HomeKuis quiz = homeQuiz();
        ImageButton right = answer(quiz, true);
        assertEquals(R.drawable.bg_right, shadowOf(right.getDrawable()).getCreatedFromResId());
        assertEquals("Score : 1/12", score(quiz));
        // The answer and its name show whole, below the options and above the banner.
        View banner = quiz.findViewById(R.id.ads);
        // The banner must be 50 dp tall, that is 50 times the display density in pixels, within 1
        // px; at density 1.0 that is 50 px.
        assertEquals(50 * quiz.getResources().getDisplayMetrics().density, banner.getHeight(), 1);
        for (int id : new int[] {R.id.quiz_level_option_4, R.id.questImg1, R.id.quiz_question}) {
            View shown = quiz.findViewById(id);
            assertTrue(shown.isShown() && shown.getHeight() > 0);
            // The banner's bottom minus its height is its top, so each shown view must end at or
            // above the banner.
            assertTrue(bottom(shown) <= bottom(banner) - banner.getHeight());
        }
        // Idles past the right answer's wait so the next question is on screen before the wrong
        // tap; the score then stays at 1/12.
        Host.idle(4500);
        ImageButton wrong = answer(quiz, false);
        assertEquals(R.drawable.bg_wrong, shadowOf(wrong.getDrawable()).getCreatedFromResId());
        assertEquals("Score : 1/12", score(quiz));
    }

    @Test
    public void everyQuestionIsNewAndHasFourDistinctOptionsWithTheAnswer() throws Exception {
        HomeKuis quiz = homeQuiz();
        Set<Integer> asked = new HashSet<>();
        // Twelve rounds, one per question of the home quiz; each checks that the four options are
        // distinct pictures that include the answer, and that the answer is new, since Set.add
        // returns false on a repeat.
        for (int round = 0; round < 12; round++) {
            Set<Integer> options = new HashSet<>();
            for (int id : OPTIONS) {
                options.add(picture(quiz, id));
            }
            int answer = picture(quiz, R.id.questImg1);
            assertEquals(4, options.size());
            assertTrue(options.contains(answer));
            assertTrue("asked twice", asked.add(answer));
            answer(quiz, true);
            Host.idle(4500);
        }
        // After the twelfth right answer the quiz has ended and a dialog has been created.
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void everyThirdRightAnswerShowsAnInterstitial() throws Exception {
        HomeKuis quiz = homeQuiz();
        // The field holds the currently loaded interstitial; while it stays the same object, no ad
        // has been shown and replaced.
        InterstitialAd loaded = quiz.interstitialAd;
        assertNotNull(loaded);
        for (int right = 1; right <= 3; right++) {
            answer(quiz, true);
            Host.idle(4500);
            // After the first and second right answers the same ad is still loaded; only after the
            // third is it replaced.
            if (right < 3) {
                assertSame(loaded, quiz.interstitialAd);
            }
        }
        assertNotSame("shown, then the next one loaded", loaded, quiz.interstitialAd);
    }

    @Test
    public void everyFourthGridTapShowsAnInterstitial() throws Exception {
        MenuHome menu = menuHome();
        menu.findViewById(R.id.test).performClick();
        HomeTest test = Host.follow(menu, HomeTest.class);
        Host.idle(1500);
        InterstitialAd loaded = test.interstitialAd;
        GridView grid = test.findViewById(R.id.gridView);
        for (int tap = 1; tap <= 4; tap++) {
            // Each tap passes the adapter's view for cell 0 as the clicked view; the ad object
            // stays the same after taps one to three and is replaced after the fourth.
            grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
            Host.idle(1500);
            if (tap < 4) {
                assertSame(loaded, test.interstitialAd);
            }
        }
        assertNotSame(loaded, test.interstitialAd);
    }

    /** Ends a quiz after one answer, with the reward dialog chosen by dialogvid_21a. */
    private static HomeKuis endQuiz(MenuHome menu, String dialogNetwork) {
        HomeKuis quiz = homeQuiz(menu);
        // Sets the remote-config default for dialogvid_21a after the quiz opens and before its
        // only answer, so the ending quiz sees the chosen network.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("dialogvid_21a", dialogNetwork));
        // maxQuestions is static, so setting it to 1 makes this single right answer end the quiz.
        HomeKuis.maxQuestions = 1;
        answer(quiz, true);
        return quiz;
    }

    @Test
    public void theRewardDialogFollowsItsNetworkAndItsButtons() throws Exception {
        MenuHome menu = menuHome();
        HomeKuis quiz = endQuiz(menu, "admob");
        // getLatestDialog returns the most recently created dialog, here the reward dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yesBtn).performClick();
        Host.idle(100);
        // With admob chosen, yes shows the rewarded ad, which leaves rewardedAd null, and the quiz
        // finishes.
        assertNull("the rewarded ad was shown", quiz.rewardedAd);
        assertTrue(quiz.isFinishing());

        quiz = endQuiz(menu, "admob");
        // replyBtn finishes this quiz and starts a fresh HomeKuis.
        ShadowDialog.getLatestDialog().findViewById(R.id.replyBtn).performClick();
        assertTrue(quiz.isFinishing());
        assertEquals(HomeKuis.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());

        quiz = endQuiz(menu, "admob");
        ShadowDialog.getLatestDialog().findViewById(R.id.noBtn).performClick();
        assertTrue(quiz.isFinishing());
        // noBtn only finishes the quiz; no next activity is started.
        assertNull(shadowOf(quiz).getNextStartedActivity());

        quiz = endQuiz(menu, "iron");
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yesBtn).performClick();
        Host.idle(100);
        // With iron chosen, rewardedAd is still set after yes, unlike in the admob round.
        assertNotNull("IronSource's video, not AdMob's", quiz.rewardedAd);
        assertTrue(quiz.isFinishing());

        quiz = endQuiz(menu, "other");
        // A network other than admob or iron shows no dialog, so the latest dialog is still the
        // one from the iron round and the quiz stays open.
        assertSame("no dialog for another network", dialog, ShadowDialog.getLatestDialog());
        assertFalse(quiz.isFinishing());
    }
}
