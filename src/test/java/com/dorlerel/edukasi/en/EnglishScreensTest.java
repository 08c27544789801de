/*
 * Walks the nine English topics under Robolectric, from the splash through MenuDepan's btnEn to
 * EnMainMenu, and checks each topic menu, its Learn, Test and Kuis screens, their second pages and
 * their back and btnlang buttons. The tables MENUS, SCREENS, LISTS, QUESTIONS, CELLS and
 * FIRST_WORDS are all indexed by topic in the order of EnMainMenu's tiles. Sounds are checked
 * through a create listener that records each media player shadow in order, so heard(0) names the
 * newest player's sound resource. Kuis answers are found by reflection on the screen's
 * ItemSelection field.
 */
package com.dorlerel.edukasi.en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dorlerel.edukasi.Host;
import com.dorlerel.edukasi.MenuDepan;
import com.dorlerel.edukasi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.quiz.AlphabetItems;
import app.quiz.AnimalData;
import app.quiz.ColorData;
import app.quiz.FruitData;
import app.quiz.HouseItems;
import app.quiz.ItemSelection;
import app.quiz.MusicItems;
import app.quiz.NumberItems;
import app.quiz.QuizItem;
import app.quiz.ShapeItems;
import app.quiz.VehicleItems;

/**
 * The English topics, reached from the launcher: EnMainMenu's nine topic menus and each topic's
 * Learn, Test and Kuis screens, walked for all nine topics.
 */
@RunWith(RobolectricTestRunner.class)
public class EnglishScreensTest {
    /**
     * Topic menus in tile order: tile i of enGridView opens MENUS[i].
     */
    private static final Class<?>[] MENUS = {MenuNumber.class, MenuLetter.class, MenuColor.class, MenuShape.class,
            MenuAnimal.class, FruitMenu.class, MenuMusic.class, VehicleMenu.class, MenuHome.class};
    /** Per topic: Learn, Test, Kuis, and the second Learn and Test pages where there are two. */
    private static final Class<?>[][] SCREENS = {
            {NumberLearn.class, NumberTest.class, NumberKuis.class, NumberLearn2.class, NumberTest2.class},
            {LetterLearn.class, LetterTest.class, LetterKuis.class, LetterLearn2.class, LetterTest2.class},
            {ColorLearn.class, ColorTest.class, ColorKuis.class},
            {ShapeLearn.class, ShapeTest.class, ShapeKuis.class},
            {AnimalLearn.class, AnimalTest.class, AnimalKuis.class, AnimalLearn2.class, AnimalTest2.class},
            {FruitLearn.class, FruitTest.class, FruitKuis.class, FruitLearn2.class, FruitTest2.class},
            {MusicLearn.class, MusicTest.class, MusicKuis.class},
            {VehicleLearn.class, VehicleTest.class, VehicleKuis.class},
            {HomeLearn.class, HomeTest.class, HomeKuis.class}};
    /**
     * The nine question lists in topic order; each size must equal QUESTIONS at the same index.
     */
    @SuppressWarnings("unchecked")
    private static final List<QuizItem>[] LISTS = new List[] {NumberItems.items, AlphabetItems.items, ColorData.colors,
            ShapeItems.items, AnimalData.animals, FruitData.fruits, MusicItems.items, VehicleItems.items, HouseItems.items};
    /**
     * Questions per Kuis by topic; for example topic 1, the letters, has 26.
     */
    private static final int[] QUESTIONS = {20, 26, 12, 9, 24, 23, 10, 15, 12};
    /** Cells of the Learn grid, then of its second page; the word of each page's first cell. */
    private static final int[][] CELLS = {{12, 12}, {13, 13}, {12}, {9}, {12, 12}, {12, 11}, {12}, {15}, {12}};
    /**
     * FIRST_WORDS[t][p] is the sound heard on tapping cell 0 of page p of topic t's Learn screen.
     */
    private static final String[][] FIRST_WORDS = {{"number_1", "number_11"}, {"letter_1", "letter_14"}, {"color_1"},
            {"shape_1"}, {"hewan_1", "hewan_15"}, {"fruit_1", "fruit_13"}, {"music_1"}, {"vehicle_1"}, {"home_1"}};
    private static final int[] OPTIONS = {R.id.quiz_level_option_1, R.id.quiz_level_option_2,
            R.id.quiz_level_option_3, R.id.quiz_level_option_4};

    /**
     * Filled by the create listener in toMainMenu, oldest first; heard indexes it from the end.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private EnMainMenu main;

    @Before
    public void toMainMenu() throws Exception {
        Host.prepare();
        // Registered before launch, so players the app creates from the splash on are recorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Activity splash = Host.launch();
        Host.idle(4500);
        MenuDepan home = Host.follow(splash, MenuDepan.class);
        home.findViewById(R.id.btnEn).performClick();
        main = Host.follow(home, EnMainMenu.class);
    }

    @After
    public void tearDown() throws Exception {
        Host.finish();
    }

    /** Taps tile {@code topic} of EnMainMenu. */
    private Activity menu(int topic) {
        GridView grid = main.findViewById(R.id.enGridView);
        // Passes the tile's own child view, with the position doubling as the id.
        grid.performItemClick(grid.getChildAt(topic), topic, topic);
        return follow(main, MENUS[topic]);
    }

    /** Opens the topic's Learn (0), Test (1) or Kuis (2) from its menu. */
    private Activity open(int topic, int button) {
        return press(menu(topic), topic, button);
    }

    private static Activity press(Activity menu, int topic, int button) {
        // Button index 0, 1 or 2 picks learn, test or quiz, matching SCREENS[topic][0] to [2].
        menu.findViewById(new int[] {R.id.learn, R.id.test, R.id.quiz}[button]).performClick();
        return follow(menu, SCREENS[topic][button]);
    }

    private static Activity follow(Activity from, Class<?> expected) {
        return Host.follow(from, expected.asSubclass(Activity.class));
    }

    /** Taps a grid cell; for a cell scrolled off the screen, the adapter's cell stands in. */
    private static void tap(Activity screen, int position) {
        GridView grid = screen.findViewById(R.id.gridView);
        View cell = grid.getChildAt(position);
        // getChildAt returns null past the laid-out children, so for those positions the adapter's
        // view is passed instead.
        grid.performItemClick(cell != null ? cell : grid.getAdapter().getView(position, null, grid), position, position);
    }

    /** The sound of the player made {@code back} players ago; the last one must be playing. */
    private String heard(int back) {
        // back 0 is the newest player and 1 the one before it; only the newest must be in the
        // STARTED state.
        ShadowMediaPlayer player = players.get(players.size() - 1 - back);
        assertTrue(back > 0 || player.getState() == ShadowMediaPlayer.State.STARTED);
        return main.getResources().getResourceEntryName(player.getSourceResId());
    }

    @Test
    public void eachTileOpensItsTopicMenuWhoseButtonsOpenLearnTestAndKuis() throws Exception {
        for (int topic = 0; topic < 9; topic++) {
            Activity menu = menu(topic);
            for (int button = 0; button < 3; button++) {
                press(menu, topic, button);
            }
        }
    }

    @Test
    public void learnShowsThePicturesAndATapSaysTheWordOnEachPage() throws Exception {
        for (int topic = 0; topic < 9; topic++) {
            Activity page = open(topic, 0);
            for (int p = 0; p < CELLS[topic].length; p++) {
                GridView grid = page.findViewById(R.id.gridView);
                // Page p must hold CELLS[topic][p] cells, and its cell 0 must say
                // FIRST_WORDS[topic][p].
                assertEquals(CELLS[topic][p], grid.getAdapter().getCount());
                tap(page, 0);
                assertEquals(FIRST_WORDS[topic][p], heard(0));
                // Two-page topics move to their second Learn page with btnnext after page 1 is
                // checked, and the loop then checks page 2.
                if (p == 0 && CELLS[topic].length == 2) {
                    page.findViewById(R.id.btnnext).performClick();
                    page = follow(page, SCREENS[topic][3]);
                }
            }
            // Two-page topics must go back to page 1 with btnprev; one-page topics hide btnnext.
            if (CELLS[topic].length == 2) {
                page.findViewById(R.id.btnprev).performClick();
                follow(page, SCREENS[topic][0]);
            } else {
                assertEquals(View.GONE, page.findViewById(R.id.btnnext).getVisibility());
            }
        }
    }

    /** Plays the first question, then taps cells until one is right, then that cell again. */
    private void judge(Activity test) {
        // 1600 ms lets the opening bell and the first word play: the newest player is the word,
        // the one before it the bell.
        Host.idle(1600);
        assertEquals("bell", heard(1));
        String word = heard(0);
        int cells = ((GridView) test.findViewById(R.id.gridView)).getAdapter().getCount();
        for (int p = 0; p < cells; p++) {
            tap(test, p);
            // A wrong tap plays "oops"; any other sound counts as right.
            boolean right = !heard(0).equals("oops");
            Host.idle(1200);
            // 1200 ms later a bell has played; after a wrong tap the same word follows, after a
            // right one a new word follows a praise sound, "correct" or correct1 to correct4.
            assertEquals("bell", heard(1));
            if (right) {
                assertTrue(heard(2), heard(2).matches("correct[1-4]?"));
                assertNotEquals(word, heard(0));
                // The same cell is then wrong for the new word, so it must say "oops".
                tap(test, p);
                assertEquals("oops", heard(0));
                return;
            }
            assertEquals(word, heard(0));
        }
        throw new AssertionError("no cell answers " + word);
    }

    @Test
    public void testPlaysAWordPraisesTheRightPictureAndRepeatsAfterAWrongOne() throws Exception {
        for (int topic = 0; topic < 9; topic++) {
            Activity test = open(topic, 1);
            judge(test);
            if (SCREENS[topic].length == 5) {
                Host.idle(2000); // page 1 is not always finished: its oops, bell and word play out first
                test.findViewById(R.id.btnnext).performClick();
                judge(follow(test, SCREENS[topic][4]));
            }
        }
    }

    @Test
    public void vehicleTestAsksEveryOneOfItsFifteenVehicles() throws Exception {
        Activity test = open(7, 1);
        Set<String> asked = new HashSet<>();
        Host.idle(1600);
        // 400 right answers, each tapping the cell whose index is the number after "vehicle_"
        // minus 1 (vehicle_7 is cell 6); by the end all 15 vehicles must have been asked.
        for (int round = 0; round < 400; round++) {
            String word = heard(0);
            asked.add(word);
            tap(test, Integer.parseInt(word.substring("vehicle_".length())) - 1);
            assertTrue(heard(0).startsWith("correct"));
            Host.idle(1200);
        }
        assertEquals(15, asked.size());
    }

    @Test
    public void kuisAsksItsQuestionsCountsTheScoreClapsAndOffersTheReward() throws Exception {
        for (int topic = 0; topic < 9; topic++) {
            Activity kuis = open(topic, 2);
            int total = QUESTIONS[topic];
            assertEquals(total, LISTS[topic].size());
            // Answer codes from getNumber must be distinct, so each code identifies one option by
            // its tag.
            assertEquals("answer codes repeat", total, LISTS[topic].stream().mapToInt(QuizItem::getNumber).distinct().count());
            for (int q = 1; q <= total; q++) {
                int answer = answer(kuis);
                int tagged = 0;
                int other = 0;
                for (int option : OPTIONS) {
                    ImageButton button = kuis.findViewById(option);
                    assertNotNull(button.getDrawable());
                    // An option is the answer when its tag equals the answer code; tagged keeps
                    // that option, other the last one that does not match.
                    if (Integer.valueOf(answer).equals(button.getTag())) {
                        tagged = option;
                    } else {
                        other = option;
                    }
                }
                // Every answer is right but the last.
                kuis.findViewById(q < total ? tagged : other).performClick();
                View sound = kuis.findViewById(R.id.sound);
                if (sound.isClickable()) sound.performClick(); // tapped while the answer turns
                // While the chosen answer turns, no option can be tapped.
                for (int option : OPTIONS) assertFalse(kuis.findViewById(option).isClickable());
                // Right answers wait 5000 ms for the next question; the last, wrong answer waits
                // 600 ms.
                Host.idle(q < total ? 5000 : 600);
                // The score counts right answers, q capped at total - 1 since the last answer is
                // wrong; for 12 questions it ends at "Score : 11/12".
                assertEquals("Score : " + Math.min(q, total - 1) + "/" + total, ((TextView) kuis.findViewById(R.id.score)).getText().toString());
            }
            // The quiz's end plays the clap sound and shows the reward dialog, whose noBtn
            // finishes the screen.
            assertEquals("kidsclap", heard(0));
            Dialog reward = ShadowDialog.getLatestDialog();
            assertTrue(reward.isShowing());
            reward.findViewById(R.id.noBtn).performClick();
            assertTrue(kuis.isFinishing());
        }
    }

    /** The number of the question the screen asks now (its ItemSelection's first item). */
    private static int answer(Activity kuis) throws IllegalAccessException {
        // Uses the first declared field of type ItemSelection, whatever its name; its first item
        // is the current question.
        for (Field field : kuis.getClass().getDeclaredFields()) {
            if (field.getType() == ItemSelection.class) {
                field.setAccessible(true);
                return ((ItemSelection) field.get(kuis)).getFirstItem().getNumber();
            }
        }
        throw new AssertionError("no question");
    }

    @Test
    public void backAndBtnlangLeadWhereTheCodeSays() throws Exception {
        for (int topic = 0; topic < 9; topic++) {
            Activity menu = menu(topic);
            for (int button = 0; button < 2; button++) {
                Activity screen = press(menu, topic, button);
                // btnlang leads back to EnMainMenu, while back from the same screen leads to the
                // topic menu.
                screen.findViewById(R.id.btnlang).performClick();
                follow(screen, EnMainMenu.class);
                screen = press(menu, topic, button);
                screen.onBackPressed();
                follow(screen, MENUS[topic]);
                if (SCREENS[topic].length == 5) {
                    screen = press(menu, topic, button);
                    screen.findViewById(R.id.btnnext).performClick();
                    Activity second = follow(screen, SCREENS[topic][button + 3]);
                    second.onBackPressed();
                    // Back from a second page returns to its first page, except FruitLearn2 (topic
                    // 5, button 0), which returns to FruitMenu.
                    follow(second, topic == 5 && button == 0 ? FruitMenu.class : SCREENS[topic][button]);
                }
            }
            // Kuis has no second page: back from it returns to the topic menu, and back from the
            // menu to EnMainMenu.
            Activity kuis = press(menu, topic, 2);
            kuis.onBackPressed();
            follow(kuis, MENUS[topic]);
            menu.onBackPressed();
            follow(menu, EnMainMenu.class);
        }
        // Back from EnMainMenu leads to MenuDepan.
        main.onBackPressed();
        follow(main, MenuDepan.class);
    }
}
