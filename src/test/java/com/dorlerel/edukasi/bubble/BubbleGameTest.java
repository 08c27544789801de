/*
 * Plays the bubble game's Game_Activity under Robolectric after walking the splash, home tile 4
 * and Start_Activity. open replaces the game's Random with one that cycles through a digit string,
 * so the test sets the board and next-bubble colours. stage taps a stage cell and shoot taps a
 * board column; the tests then read board, play, stageGrid and the adapter's unlockedStages to
 * check popping, unlocking and losing.
 */
package com.dorlerel.edukasi.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import androidx.lifecycle.Lifecycle;

import com.dorlerel.edukasi.Host;
import com.dorlerel.edukasi.MenuDepan;
import com.dorlerel.edukasi.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;

/** FROZEN BUBBLES (home grid position 4): stage list, shooting, popping, clearing and losing a stage. */
@RunWith(RobolectricTestRunner.class)
public class BubbleGameTest {

    @After
    public void tearDown() throws Exception {
        Host.finish();
    }

    /** From the launcher through the start screen to the stage list; bubble colours come from digits (1 to 4). */
    static Game_Activity open(final String digits) throws Exception {
        Host.prepare();
        Activity splash = Host.launch();
        Host.idle(4500);
        MenuDepan home = Host.follow(splash, MenuDepan.class);
        ((GridView) home.findViewById(R.id.mainGridView)).performItemClick(null, 4, 4);
        Start_Activity start = Host.follow(home, Start_Activity.class);
        start.findViewById(R.id.start).performClick();
        assertTrue(start.isFinishing());
        Game_Activity game = Host.follow(start, Game_Activity.class);
        // The stub ignores bound and returns the next digit minus '1', so '1' gives 0 and '4'
        // gives 3, wrapping to the start of the string at its end; open("1") makes every draw 0.
        game.random = new Random() {
            int i;

            @Override
            public int nextInt(int bound) {
                return digits.charAt(i++ % digits.length()) - '1';
            }
        };
        return game;
    }

    static void stage(Game_Activity game, int n) {
        // Stages are 1-based: stage n is adapter position n - 1, clicked through the cell view the
        // adapter builds.
        game.stageGrid.getAdapter().getView(n - 1, null, game.stageGrid).performClick();
    }

    static void shoot(Game_Activity game, int column) {
        ((GridView) game.findViewById(R.id.board)).performItemClick(null, column, column);
    }

    @Test
    public void stageClearedUnlocksNext() throws Exception {
        Game_Activity game = open("1");
        stage(game, 2);
        // Stage 2 starts locked: tapping it leaves play gone, while stage 1 opens it.
        assertEquals(View.GONE, game.play.getVisibility());
        stage(game, 1);
        assertEquals(View.VISIBLE, game.play.getVisibility());
        // Two rows of colour 1 and a next bubble of colour 1: one shot pops them all.
        shoot(game, 0);
        // Clearing stage 1 returns to the stage list with two stages unlocked, and stage 2 then
        // opens.
        assertEquals(View.VISIBLE, game.stageGrid.getVisibility());
        assertEquals(2, ((StageAdapter) game.stageGrid.getAdapter()).unlockedStages);
        stage(game, 2);
        assertEquals(View.VISIBLE, game.play.getVisibility());
        game.onBackPressed();
        // Back from the game finishes it.
        assertTrue(game.isFinishing());
    }

    @Test
    public void bubblesStickPopAndEndTheStageAtTheBottom() throws Exception {
        // Rows 1 2 3 4 1 2 / 1 3 4 1 2 3, then the next bubbles.
        Game_Activity game = open("123412" + "134123" + "1234141414");
        stage(game, 1);
        shoot(game, 0);
        // After the first shot at column 0, the cells of that column in rows 0 to 2 sum to 0.
        assertEquals(0, game.board[0][0] + game.board[1][0] + game.board[2][0]);
        shoot(game, 4);
        // The shot at column 4 leaves the value 2 in rows 1 and 2 of that column.
        assertEquals(2, game.board[1][4]);
        assertEquals(2, game.board[2][4]);
        shoot(game, 0);
        assertEquals(3, game.board[0][0]);
        // Six shots into column 5 keep the stage in play; the seventh ends it, shows the stage
        // list again and leaves only stage 1 unlocked.
        for (int shot = 0; shot < 6; shot++) {
            shoot(game, 5);
        }
        assertEquals(View.VISIBLE, game.play.getVisibility());
        shoot(game, 5);
        assertEquals(View.VISIBLE, game.stageGrid.getVisibility());
        assertEquals(View.GONE, game.play.getVisibility());
        assertEquals(1, ((StageAdapter) game.stageGrid.getAdapter()).unlockedStages);
    }
}
