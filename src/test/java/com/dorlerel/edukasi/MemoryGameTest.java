/*
 * Plays the memory game after reaching it from the home grid's first tile. Helpers read the dealt
 * cards from board.memory.cards and solve each board by tapping every equal pair. The label counts
 * steps, so one step is one pair of taps, or pairs found under the other label mode. The tests
 * cover face-down dealing, matching and mismatching, the end-of-round dialog over several rounds,
 * and the settings screen that changes the card set. Each test relaunches from the launcher, and
 * tearDown resets process state.
 */
package com.dorlerel.edukasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** MEMORY GAME, reached from the home grid: dealing, pairs, rounds and the picture set. */
@RunWith(RobolectricTestRunner.class)
public class MemoryGameTest {

    @After
    public void tearDown() throws Exception {
        Host.finish();
    }

    private static MemoMain openMemory() throws Exception {
        // Host.prepare runs here, so each test must open the game through this helper before
        // anything else.
        Host.prepare();
        Activity splash = Host.launch();
        Host.idle(4500);
        MenuDepan home = Host.follow(splash, MenuDepan.class);
        ((GridView) home.findViewById(R.id.mainGridView)).performItemClick(null, 0, 0);
        return Host.follow(home, MemoMain.class);
    }

    private static MemoMemoryGridView board(Activity memo) {
        return memo.findViewById(R.id.gridview);
    }

    private static int shown(MemoMemoryGridView board, int card) {
        // The adapter's item is the drawable id the card shows, whether that is its face or the
        // shared back.
        return (Integer) board.getAdapter().getItem(card);
    }

    private static void tap(MemoMemoryGridView board, int card) {
        board.performItemClick(null, card, card);
    }

    /** Turns every pair of the dealt board, reading the game's cards. */
    private static void solve(MemoMemoryGridView board) {
        // Each index pair i<j with equal values is tapped once; with 16 cards in 8 pairs this
        // makes 8 taps of two.
        int[] cards = board.memory.cards;
        for (int i = 0; i < cards.length; i++)
            for (int j = i + 1; j < cards.length; j++)
                if (cards[i] == cards[j]) {
                    tap(board, i);
                    tap(board, j);
                }
    }

    private static String label(Activity memo) {
        return ((TextView) memo.findViewById(R.id.label)).getText().toString();
    }

    private static void assertFaceDown(MemoMemoryGridView board, int back) {
        // A dealt board has 16 cards, all showing the given back.
        assertEquals(16, board.getAdapter().getCount());
        for (int i = 0; i < 16; i++) assertEquals(back, shown(board, i));
    }

    @Test
    public void showsFaceDownCards() throws Exception {
        // The first picture set shows the fruit back.
        assertFaceDown(board(openMemory()), R.drawable.not_found_fruits);
    }

    @Test
    public void everyPairFoundWinsTheRoundAndReplayDealsAgain() throws Exception {
        MemoMain memo = openMemory();
        MemoMemoryGridView board = board(memo);
        MemoGame first = board.memory;
        assertEquals("Langkah: 0", label(memo));
        solve(board);
        // Eight matched pairs count as eight steps.
        assertEquals("Langkah: 8", label(memo));
        Dialog won = ShadowDialog.getLatestDialog();
        assertTrue(won.isShowing());
        // Yes starts a new MemoGame, so the board is dealt face down again and the step count
        // returns to 0.
        won.findViewById(R.id.yesBtn).performClick();
        assertTrue(!won.isShowing());
        assertNotSame(first, board.memory);
        assertFaceDown(board, R.drawable.not_found_fruits);
        assertEquals("Langkah: 0", label(memo));
        solve(board);
        // The back key on the win dialog finishes the game, which then opens MenuDepan.
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(memo.isFinishing());
        Host.follow(memo, MenuDepan.class);
    }

    @Test
    public void alikeStayUpAndDifferentTurnBack() throws Exception {
        MemoMain memo = openMemory();
        MemoMemoryGridView board = board(memo);
        int[] cards = board.memory.cards;
        // other becomes the first card that differs from card 0, and partner the first card that
        // matches it.
        int other = 1, partner = 1;
        while (cards[other] == cards[0]) other++;
        while (cards[partner] != cards[0]) partner++;
        int back = R.drawable.not_found_fruits;
        tap(board, 0);
        tap(board, other);
        assertNotEquals(back, shown(board, 0));
        assertNotEquals(back, shown(board, other));
        // Two cards that differ stay up until the next tap and count as one step.
        assertEquals("Langkah: 1", label(memo));
        tap(board, partner);
        // The third tap turns the mismatched pair back, while partner stays up as the first card
        // of a new pair.
        assertEquals(back, shown(board, 0));
        assertEquals(back, shown(board, other));
        tap(board, 0);
        tap(board, other);
        assertNotEquals(back, shown(board, 0));
        // Card 0 then matches partner and stays up, and other is turned up as a new first card.
        assertNotEquals(back, shown(board, partner));
    }

    @Test
    public void fourthRoundDealsWithoutDialogAndOkLeavesHome() throws Exception {
        MemoMain memo = openMemory();
        MemoMemoryGridView board = board(memo);
        Dialog last = null;
        for (int round = 1; round <= 3; round++) {
            solve(board);
            // Each of the first three rounds shows a new dialog, which yes dismisses.
            assertNotSame(last, ShadowDialog.getLatestDialog());
            last = ShadowDialog.getLatestDialog();
            last.findViewById(R.id.yesBtn).performClick();
        }
        MemoGame fourth = board.memory;
        solve(board);
        // After the fourth round no new dialog appears; a new game is dealt face down at once and
        // roundCount returns to 0.
        assertSame(last, ShadowDialog.getLatestDialog());
        assertNotSame(fourth, board.memory);
        assertFaceDown(board, R.drawable.not_found_fruits);
        assertEquals(0, memo.roundCount);
        solve(board);
        // The next round's dialog appears again, and no finishes the game to the home screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.noBtn).performClick();
        assertTrue(memo.isFinishing());
        Host.follow(memo, MenuDepan.class);
    }

    @Test
    public void preferencesChangeThePictureSet() throws Exception {
        MemoMain memo = openMemory();
        memo.findViewById(R.id.settings).performClick();
        MemoPreferencesActivity prefs = Host.follow(memo, MemoPreferencesActivity.class);
        RadioGroup level = prefs.findViewById(R.id.level);
        // The first level is checked by default.
        assertEquals(level.getChildAt(0).getId(), level.getCheckedRadioButtonId());
        level.getChildAt(1).performClick();
        ((RadioGroup) prefs.findViewById(R.id.labelMode)).getChildAt(1).performClick();
        prefs.onBackPressed();
        // Back from the settings screen starts a new MemoMain, which deals with the second level's
        // halloween back and shows the pair count "Pasangan: 0/8".
        memo = Host.follow(prefs, MemoMain.class);
        MemoMemoryGridView board = board(memo);
        assertFaceDown(board, R.drawable.not_found_halloween);
        assertEquals("Pasangan: 0/8", label(memo));
        tap(board, 0);
        // A card face in the new set is a drawable whose name starts with hewan.
        assertTrue(prefs.getResources().getResourceEntryName(shown(board, 0)).startsWith("hewan"));
    }
}
