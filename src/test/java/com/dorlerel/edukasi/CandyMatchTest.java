package com.dorlerel.edukasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;

/** CANDY MATCH (home grid position 5): swaps, lines, falling candies, cascades and the score. */
@RunWith(RobolectricTestRunner.class)
public class CandyMatchTest {

    @After
    public void tearDown() throws Exception {
        Host.finish();
    }
    // No line in it; swapping cells 26 and 32 lines up 1 1 1 in the bottom row, and after the fall
    // 3 3 3 lines up there too. The digits after the board are the new candies, column by column.
    static final String BOARD = "135241" + "241352" + "352413" + "415524" + "531245" + "113341" + "123456";

    /** A Random that gives the digits of the script (1 to 5) as colours 0 to 4. */
    static Random script(final String digits) {
        return new Random() {
            int i;

            @Override
            public int nextInt(int bound) {
                return digits.charAt(i++ % digits.length()) - '1';
            }
        };
    }

    static String rows(int[][] board) {
        StringBuilder text = new StringBuilder();
        for (int[] row : board) {
            for (int candy : row) {
                text.append(candy);
            }
        }
        return text.toString();
    }

    /** From the launcher to the candy game, its board dealt from BOARD. */
    static MatchMainActivity open() throws Exception {
        Host.prepare();
        Activity splash = Host.launch();
        Host.idle(4500);
        MenuDepan home = Host.follow(splash, MenuDepan.class);
        ((GridView) home.findViewById(R.id.mainGridView)).performItemClick(null, 5, 5);
        MatchMainActivity game = Host.follow(home, MatchMainActivity.class);
        game.random = script(BOARD);
        game.fillBoard();
        return game;
    }

    static void tap(MatchMainActivity game, int cell) {
        ((GridView) game.findViewById(R.id.board)).performItemClick(null, cell, cell);
    }

    @Test
    public void lineOfCandiesClearedRaisesScore() throws Exception {
        MatchMainActivity game = open();
        tap(game, 26);
        tap(game, 32);
        assertEquals("SKOR: 6", ((TextView) game.findViewById(R.id.score)).getText().toString());
        // Both lines cleared (the second one after the fall), the candies above fell, new ones on top.
        assertEquals("145641" + "123252" + "235313" + "341424" + "452545" + "515241", rows(game.board));
        game.onBackPressed();
        assertTrue(game.isFinishing());
    }

    @Test
    public void swapWithoutLineOrNeighbourChangesNothing() throws Exception {
        MatchMainActivity game = open();
        tap(game, 0);
        tap(game, 1);
        // Diagonal cells are no neighbours, although this swap would line up three alike.
        tap(game, 15);
        tap(game, 22);
        assertEquals(BOARD.substring(0, 36), rows(game.board));
        assertEquals(0, game.score);
    }
}
