/*
 * Robolectric tests for the nine-cell jigsaw reached through home tile 6. The field game.order
 * maps each board cell to the piece it holds, and tapping two cells swaps their pieces. The first
 * test sorts the board with such swaps, answers the solved dialog and expects the next picture.
 * The second test checks that two taps change only those two cells and that every cell shows its
 * piece's bitmap.
 */
package com.dorlerel.edukasi.jigsaw.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorlerel.edukasi.ColouringPianoTest;
import com.dorlerel.edukasi.Host;
import com.dorlerel.edukasi.R;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** Home game PUZZLE, reached from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class JigsawMainTest {

    @After
    public void tearDown() throws Exception {
        Host.finish();
    }

    @Test
    public void puzzleSolvedSaysSoAndDealsNext() throws Exception {
        JigsawMain game = Host.follow(ColouringPianoTest.homeTile(6), JigsawMain.class);
        ViewGroup board = game.findViewById(R.id.jigsawBoard);
        int first = game.pictureIndex;
        // For each cell, find the position holding that cell's piece and swap it in. With order
        // {2,0,1,…}, cell 0 finds piece 0 at position 1, and the swap gives {0,2,1,…}. Cell 1 then
        // finds piece 1 at position 2, which gives {0,1,2,…}. Cells already in place are skipped,
        // so from never falls below cell.
        for (int cell = 0; cell < 9; cell++) {
            int from = 0;
            while (game.order[from] != cell) from++;
            if (from == cell) continue;
            // This check runs before every swap, so the dialog must not appear until the last
            // piece is placed.
            assertNull("said solved too early", ShadowAlertDialog.getLatestAlertDialog());
            board.getChildAt(cell).performClick();
            board.getChildAt(from).performClick();
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(game.getString(R.string.jigsaw_solved), shadowOf(dialog).getMessage().toString());
        // Answering the dialog deals the next picture, and Host.idle gives that work time to run
        // before pictureIndex is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(100);
        assertEquals(first + 1, game.pictureIndex);
        // The newly dealt board must not start out solved.
        assertFalse(game.isSolved());
    }

    @Test
    public void puzzleTapsSwapOnlyTheTwoPiecesTapped() throws Exception {
        JigsawMain game = Host.follow(ColouringPianoTest.homeTile(6), JigsawMain.class);
        ViewGroup board = game.findViewById(R.id.jigsawBoard);
        // Sorting a copy proves that order holds each piece from 0 to 8 exactly once.
        int[] sorted = game.order.clone();
        Arrays.sort(sorted);
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8}, sorted);
        int[] expected = game.order.clone();
        // Tapping the same cell twice must leave order unchanged.
        board.getChildAt(3).performClick();
        board.getChildAt(3).performClick();
        assertArrayEquals(expected, game.order);
        // Tapping cells 0 and 7 must swap only those two entries of the expected copy.
        board.getChildAt(0).performClick();
        board.getChildAt(7).performClick();
        int t = expected[0];
        expected[0] = expected[7];
        expected[7] = t;
        assertArrayEquals(expected, game.order);
        for (int i = 0; i < 9; i++) {
            // assertSame checks identity, so each cell must show the very Bitmap object held in
            // pieces.
            assertSame(game.pieces[game.order[i]], ((BitmapDrawable) ((ImageView) board.getChildAt(i)).getDrawable()).getBitmap());
        }
    }
}
