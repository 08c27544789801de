/*
 * Runs each Indonesian topic from the launcher: the nine IdMainMenu tiles plus the home grid's
 * SUARA BINATANG tile, all described by rows of TOPICS. menu() walks to a topic's menu, open()
 * presses one of its buttons and follows to the screen named in the row, and back() returns to the
 * menu. Every MediaPlayer is recorded in creation order through a create listener, so lastSound
 * reads what was heard by resource name. Each test loops over the rows, starting a fresh launch
 * per topic, and tearDown resets process state between tests.
 */
package com.dorlerel.edukasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.lifecycle.Lifecycle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.quiz.AnimalCatalog;
import app.quiz.ColorCatalog;
import app.quiz.FruitCatalog;
import app.quiz.HouseholdCatalog;
import app.quiz.IndonesianNumberItems;
import app.quiz.IndonesianShapeItems;
import app.quiz.InstrumentCatalog;
import app.quiz.LetterCatalog;
import app.quiz.QuizItem;
import app.quiz.SoundCatalog;
import app.quiz.VehicleCatalog;

/**
 * The Indonesian topics, each reached from the launcher: the nine topic menus of IdMainMenu and the
 * home grid's SUARA BINATANG menu, with each menu's board (kenal), listening game (tanya) and quiz.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp") // tall enough for all twelve cells of the Rumah grid
public class IndonesianTopicsTest {
    /** Stands for the home grid's SUARA BINATANG tile; the others are IdMainMenu tiles. */
    private static final int SUARA = -1;

    /** IdMainMenu tile, menu, kenal, tanya, quiz, quiz length, the quiz's pool. */
    private static final Object[][] TOPICS = {
            {0, MenuAngka.class, null, null, NumberKuis.class, 11, IndonesianNumberItems.items},
            {1, MenuHuruf.class, HurufNama.class, HurufTanya.class, HurufKuis.class, 26, LetterCatalog.letters},
            {2, MenuWarna.class, WarnaNama.class, null, WarnaKuis.class, 9, ColorCatalog.colors},
            {3, MenuBangun.class, BentukNama.class, BentukGame.class, BentukKuis.class, 8, IndonesianShapeItems.items},
            {4, MenuHewan.class, HewanNama.class, HewanTanya.class, HewanKuis.class, 20, AnimalCatalog.animals},
            {5, MenuBuah.class, BuahNama.class, BuahTanya.class, BuahKuis.class, 20, FruitCatalog.fruits},
            {6, MenuMusik.class, MusikNama.class, MusikTanya.class, MusikKuis.class, 10, InstrumentCatalog.instruments},
            {7, MenuTransport.class, TransportNama.class, TransportTanya.class, TransportKuis.class, 12, VehicleCatalog.vehicles},
            {8, RumahMenu.class, RumahNama.class, RumahTanya.class, RumahKuis.class, 12, HouseholdCatalog.household},
            {SUARA, MenuSuaraHewan.class, SuaraHewan.class, SuaraHewanTanya.class, SuaraHewanKuis.class, 20, SoundCatalog.sounds},
    };
    /**
     * Resource names that may be heard just before a listening game's asked sound.
     */
    private static final List<String> PROMPTS = Arrays.asList("tanyabuah", "tanyahuruf", "yangmana", "yangmanakah", "suaraapa");
    /**
     * Resource names accepted as praise after a right tap.
     */
    private static final List<String> PRAISE = Arrays.asList("jawab_benara", "jawab_benarb", "jawab_benarc", "correct3",
            "correct4", "jawab_benar1", "benar", "pintar", "wahhebat", "yajawabbenar");
    /**
     * Resource names accepted after a wrong tap.
     */
    private static final List<String> TRY_AGAIN = Arrays.asList("jawab_cobalagi", "jawab_salah1");
    /**
     * The four answer buttons of a quiz question.
     */
    private static final int[] OPTIONS = {R.id.quiz_level_option_1, R.id.quiz_level_option_2,
            R.id.quiz_level_option_3, R.id.quiz_level_option_4};

    /** Every MediaPlayer made, in order; each screen starts a player as soon as it makes it. */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        Host.prepare();
        // JUnit builds a new test instance per test, so the players list starts empty and collects
        // each new player's shadow in creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /**
     * The process lifecycle outlives a test, and the next test's MyApplication must find the
     * process not yet started, as a new process would be.
     */
    @After
    public void tearDown() throws Exception {
        Host.finish();
    }

    @Test
    public void everyMenuOpensWithItsButtonsAndBackLeadsUp() throws Exception {
        for (Object[] topic : TOPICS) {
            Activity menu = menu(topic);
            // A menu shows kenal or tanya only when its row names a screen for that button.
            assertEquals(topic[2] == null ? View.GONE : View.VISIBLE, menu.findViewById(R.id.kenal).getVisibility());
            assertEquals(topic[3] == null ? View.GONE : View.VISIBLE, menu.findViewById(R.id.tanya).getVisibility());
            menu.onBackPressed();
            assertTrue(menu.isFinishing());
            // Back from the SUARA menu leads to the home screen; every other topic menu leads back
            // to IdMainMenu.
            if ((int) topic[0] == SUARA) Host.follow(menu, MenuDepan.class); else Host.follow(menu, IdMainMenu.class);
        }
    }

    @Test
    public void kenalBoardsPulseTheTappedPictureAndPlayItsSound() throws Exception {
        for (Object[] topic : TOPICS) {
            // SuaraHewan's kenal is a pager, not a board, and has its own test.
            if (topic[2] == null || topic[2] == SuaraHewan.class) continue;
            Activity board = open(topic, R.id.kenal, 2);
            assertKeysReachTheSounds(board);
            List<View> cells = cells(board);
            // The failure message names the menu class and the number of cells found.
            assertTrue(topic[1] + " " + cells.size(), cells.size() >= 8);
            for (int i = 0; i < cells.size(); i++) {
                View cell = cells.get(i);
                float[] largest = {0};
                // The update listener records the largest scaleX seen during the tap's animation.
                cell.animate().setUpdateListener(update -> largest[0] = Math.max(largest[0], cell.getScaleX()));
                tap(board, i);
                // The cell's sound must start on the tap itself, before any looper time passes.
                assertEquals(soundOf(board, i), lastSound(0));
                // After 700 ms the pulse must have grown past 1 and returned to exactly 1.
                Host.idle(700);
                assertTrue(largest[0] > 1f);
                assertEquals(1f, cell.getScaleX(), 0f);
            }
            // The loop continues without back(), so the Intent btnlang started is never followed;
            // the next row starts from a fresh launch.
            if (board instanceof RumahNama) { // its MENU button, like RumahTanya's, leaves for RumahMenu under it
                board.findViewById(R.id.btnlang).performClick();
                assertTrue(board.isFinishing());
                continue;
            }
            back(board, topic);
        }
    }

    @Test
    public void suaraHewanPagesThroughTheAnimalsWithTheirSounds() throws Exception {
        Activity screen = open(TOPICS[9], R.id.kenal, 2);
        ViewPager pager = screen.findViewById(R.id.view_pageralpha);
        TextView name = screen.findViewById(R.id.txtNumberset);
        // The first page plays its sound as soon as the screen opens.
        assertEquals("suara_hewan1", lastSound(0));
        assertEquals("KUCING", name.getText().toString());
        // This is the index of the first page's player; every later player except the newest is
        // checked for release at the end.
        int first = players.size() - 1;
        Host.idle(600); // the first sound ends before next is pressed
        screen.findViewById(R.id.imageView2_nextbtn).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("suara_hewan2", lastSound(0));
        screen.findViewById(R.id.imageView1_prevbtn).performClick();
        screen.findViewById(R.id.imageView1_prevbtn).performClick();
        // Starting on page 1, two prev taps reach 0 and then wrap to 19, the last of the 20
        // animals.
        assertEquals(19, pager.getCurrentItem());
        assertEquals("suara_hewan20", lastSound(0));
        screen.findViewById(R.id.imageView1_playbtn).performClick();
        assertEquals("suara_hewan20", lastSound(0));

        screen.findViewById(R.id.playing).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.imageView2_nextbtn).getVisibility());
        // In play mode the pager advances by itself: after 4000 ms it is still on page 20, and
        // after another 4000 ms it has wrapped to page 0.
        Host.idle(4000);
        assertEquals("suara_hewan20", lastSound(0));
        assertEquals("HEWAN 20", name.getText().toString());
        Host.idle(4000);
        assertEquals("suara_hewan1", lastSound(0));
        assertEquals(0, pager.getCurrentItem());
        assertEquals("KUCING", name.getText().toString());
        screen.findViewById(R.id.pausing).performClick();
        int played = players.size();
        // After pausing, 8000 ms of looper time must create no new player.
        Host.idle(8000);
        assertEquals(played, players.size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imageView2_nextbtn).getVisibility());
        // Each sound's player is let go when the next one starts, whether it ended or not.
        for (ShadowMediaPlayer made : players.subList(first, players.size() - 1)) {
            assertEquals(ShadowMediaPlayer.State.END, made.getState());
        }
        back(screen, TOPICS[9]);
    }

    @Test
    public void tanyaAsksBySoundPraisesARightTapAndRepeatsAfterAWrongOne() throws Exception {
        for (Object[] topic : TOPICS) {
            if (topic[3] == null) continue;
            Activity game = open(topic, R.id.tanya, 3);
            assertKeysReachTheSounds(game);
            // Waiting 1600 ms lets the question finish starting, so the newest player holds the
            // asked sound and the one before it holds a prompt.
            Host.idle(1600);
            String asked = lastSound(0);
            assertTrue(PROMPTS.contains(lastSound(1)));
            int right = -1;
            int wrong = -1;
            List<String> sounds = new ArrayList<>();
            // right becomes the last cell whose sound is the asked one, and wrong becomes the last
            // cell with any other sound.
            for (int i = 0; i < cells(game).size(); i++) {
                sounds.add(soundOf(game, i));
                if (sounds.get(i).equals(asked)) right = i; else wrong = i;
            }
            assertTrue(asked, right >= 0);
            tap(game, wrong);
            assertTrue(TRY_AGAIN.contains(lastSound(0)));
            // After 1100 ms a wrong answer is followed by a prompt and then the same asked sound
            // again.
            Host.idle(1100);
            assertTrue(PROMPTS.contains(lastSound(1)));
            assertEquals(asked, lastSound(0));
            tap(game, right);
            assertTrue(PRAISE.contains(lastSound(0)));
            // After 1100 ms a right answer is followed by a prompt and a different sound that
            // still belongs to one of the board's cells.
            Host.idle(1100);
            assertTrue(PROMPTS.contains(lastSound(1)));
            assertNotEquals(asked, lastSound(0));
            assertTrue(sounds.contains(lastSound(0)));
            back(game, topic);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void quizAsksItsQuestionsScoresClapsAndShowsTheReward() throws Exception {
        for (Object[] topic : TOPICS) {
            Activity menu = menu(topic);
            List<QuizItem> pool = (List<QuizItem>) topic[6];
            int length = (int) topic[5];
            assertEquals(length, pool.size());
            // Distinct answer numbers let an option's tag name exactly one pool item.
            assertEquals("answer codes repeat", length, pool.stream().mapToInt(QuizItem::getNumber).distinct().count());
            menu.findViewById(R.id.quiz).performClick();
            Activity quiz = Host.follow(menu, (Class<? extends Activity>) topic[4]);
            TextView score = quiz.findViewById(R.id.score);
            for (int question = 1; question <= length; question++) {
                // The newest player holds the question's sound; answer becomes the last pool item
                // with that sound.
                int sound = players.get(players.size() - 1).getSourceResId(); // the question's
                QuizItem answer = null;
                for (QuizItem item : pool) if (item.getSound() == sound) answer = item;
                // Four different pictures, the answer's among them; the first answer is wrong on
                // purpose, the others right.
                Set<Integer> pictures = new HashSet<>();
                ImageButton pick = null;
                for (int id : OPTIONS) {
                    ImageButton option = quiz.findViewById(id);
                    pictures.add(shadowOf(option.getDrawable()).getCreatedFromResId());
                    // The comparison picks a tag that does not equal the answer number on question
                    // 1 and the matching tag on later questions; when several options qualify, the
                    // last one wins.
                    if (Integer.valueOf(answer.getNumber()).equals(option.getTag()) == (question > 1)) pick = option;
                }
                assertEquals(4, pictures.size());
                assertTrue(pictures.contains(answer.getImage()));
                pick.performClick();
                View replay = quiz.findViewById(R.id.sound);
                // After the pick, every option must be unclickable whether or not replay is
                // tapped.
                if (replay.isClickable()) replay.performClick(); // tapped while the answer turns
                for (int id : OPTIONS) assertFalse(quiz.findViewById(id).isClickable());
                Host.idle(600);
                // Only the first answer is wrong, so question q shows q-1 right answers; for
                // example, question 5 of 11 shows "Score : 4/11".
                if (question == 1) assertEquals("oops", lastSound(0));
                else assertEquals("Score : " + (question - 1) + "/" + length, score.getText().toString());
                // 4500 ms lets the next question, or the end of the quiz, arrive.
                Host.idle(4500);
            }
            // The last player made is the clap, and the reward dialog is the latest dialog shown.
            assertEquals("kidsclap", lastSound(0));
            Dialog reward = ShadowDialog.getLatestDialog();
            assertTrue(reward.isShowing());
            assertNotNull(reward.findViewById(R.id.replyBtn));
            reward.dismiss();
            back(quiz, topic);
            // The pool is a shared static list, so its size is checked again once the quiz has
            // been left for the menu.
            assertEquals("one copy when the menu opens again", length, pool.size());
        }
    }

    /** The volume keys reach the music stream that the screen's players use (below 0: the one playing). */
    private static void assertKeysReachTheSounds(Activity screen) {
        int stream = screen.getVolumeControlStream();
        // A negative stream is accepted alongside STREAM_MUSIC.
        assertTrue(screen + " " + stream, stream == AudioManager.STREAM_MUSIC || stream < 0);
    }

    /** From the launcher through the home screen (and IdMainMenu) to the topic's menu. */
    @SuppressWarnings("unchecked")
    private static Activity menu(Object[] topic) throws Exception {
        Activity splash = Host.launch();
        Host.idle(4500);
        Activity from = Host.follow(splash, MenuDepan.class);
        int tile = (int) topic[0];
        // The SUARA row uses home grid position 3; every other row goes through btnId to
        // IdMainMenu and taps its own tile there.
        if (tile == SUARA) {
            ((GridView) from.findViewById(R.id.mainGridView)).performItemClick(null, 3, 3);
        } else {
            from.findViewById(R.id.btnId).performClick();
            from = Host.follow(from, IdMainMenu.class);
            ((GridView) from.findViewById(R.id.enGridView)).performItemClick(null, tile, tile);
        }
        return Host.follow(from, (Class<? extends Activity>) topic[1]);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Object[] topic, int button, int column) throws Exception {
        Activity menu = menu(topic);
        menu.findViewById(button).performClick();
        return Host.follow(menu, (Class<? extends Activity>) topic[column]);
    }

    /** Back from a topic screen opens its menu. */
    @SuppressWarnings("unchecked")
    private static void back(Activity screen, Object[] topic) {
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        Host.follow(screen, (Class<? extends Activity>) topic[1]);
    }

    /** The name of the sound made {@code fromLast} players before the newest. */
    private String lastSound(int fromLast) {
        // fromLast 0 is the newest player and 1 the one before it; there must be more than
        // fromLast players.
        int res = players.get(players.size() - 1 - fromLast).getSourceResId();
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(res);
    }

    /** The pictures of a board (a GridLayout) or of a picture grid (a GridView). */
    private static List<View> cells(Activity screen) {
        List<View> cells = new ArrayList<>();
        // The search runs depth-first from the decor view, so the first GridLayout or GridView
        // found supplies the cells.
        ViewGroup holder = find((ViewGroup) screen.getWindow().getDecorView());
        for (int i = 0; i < holder.getChildCount(); i++) cells.add(holder.getChildAt(i));
        return cells;
    }

    private static ViewGroup find(ViewGroup group) {
        // The search stops at a grid and does not look inside it; it returns null when no grid
        // exists.
        if (group instanceof GridLayout || group instanceof GridView) return group;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewGroup) {
                ViewGroup found = find((ViewGroup) group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tap(Activity screen, int i) {
        View cell = cells(screen).get(i);
        // GridView cells are tapped through performItemClick so that the item click listener runs,
        // while GridLayout cells get a plain click.
        if (cell.getParent() instanceof GridView) {
            ((GridView) cell.getParent()).performItemClick(cell, i, i);
        } else {
            cell.performClick();
        }
    }

    /** The sound a cell stands for: rumah_N for grid cell N-1, else named after the cell's id. */
    private static String soundOf(Activity screen, int i) {
        View cell = cells(screen).get(i);
        // For example, GridView cell 0 stands for rumah_1. For other cells, hewan3 becomes
        // suara_hewan3, habc becomes hewan_abc, and hurufa stays hurufa because the lookahead
        // excludes ids that start with huruf.
        if (cell.getParent() instanceof GridView) return "rumah_" + (i + 1);
        String id = screen.getResources().getResourceEntryName(cell.getId());
        if (id.equals("bgn_pentagon")) return "bgn_sglima";
        if (id.matches("hewan\\d+")) return "suara_" + id;
        if (id.matches("h(?!uruf)[a-z]+")) return "hewan_" + id.substring(1);
        return id;
    }
}
