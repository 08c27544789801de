package com.dorlerel.edukasi;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Memory (pairs) game: start deals PAIRS pairs of pictures face down, the card back being
 * notFoundImage. A tap turns a card and plays its picture's sound; two alike stay up, two different
 * turn back at the next tap. When every pair is up the listener hears onMatchResult.
 */
public class MemoGame {

	public interface MemoGameListener {
		void onMatchResult(int matchFound);
		void onGridChanged();
	}

	static final int PAIRS = 8;

	private final int[] images;
	private final int[] sounds;
	private final int notFoundImage;
	private final MemoGameListener listener;
	/** Per card, its picture's index in images. */
	int[] cards = new int[PAIRS * 2];
	private final boolean[] up = new boolean[PAIRS * 2];
	/** The card up waiting for its partner, and the unlike partner to turn back with it (-1: none). */
	private int first = -1, second = -1;
	private int tries = 0, found = 0;
	private int labelMode = 0;
	private TextView label;

	public MemoGame(int[] images, int[] sounds, int notFoundImage, MemoGameListener listener) {
		this.images = images;
		this.sounds = sounds;
		this.notFoundImage = notFoundImage;
		this.listener = listener;
	}

	public void start() {
		List<Integer> pictures = new ArrayList<Integer>();
		for (int i = 0; i < images.length; i++) {
			pictures.add(i);
		}
		Collections.shuffle(pictures);
		List<Integer> board = new ArrayList<Integer>();
		for (int i = 0; i < PAIRS; i++) {
			board.add(pictures.get(i));
			board.add(pictures.get(i));
		}
		Collections.shuffle(board);
		for (int i = 0; i < cards.length; i++) {
			cards[i] = board.get(i);
		}
	}

	/** The picture card position shows: its own when up, else the card back. */
	int imageAt(int position) {
		return up[position] ? images[cards[position]] : notFoundImage;
	}

	/** Turns the card at position; a card already up does nothing. */
	void turn(Context context, int position) {
		if (up[position]) {
			return;
		}
		if (second != -1) {
			up[first] = false;
			up[second] = false;
			first = -1;
			second = -1;
		}
		up[position] = true;
		MediaPlayer player = MediaPlayer.create(context, sounds[cards[position] % sounds.length]);
		player.start();
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		if (first == -1) {
			first = position;
		} else {
			tries++;
			if (cards[first] == cards[position]) {
				found++;
				first = -1;
			} else {
				second = position;
			}
		}
		showLabel();
		listener.onGridChanged();
		if (found == PAIRS) {
			listener.onMatchResult(found);
		}
	}

	/** Shows the game's state in label (kept for later turns) as labelMode says. */
	public void updateLabel(int labelMode, TextView label) {
		this.label = label;
		applyLabelMode(labelMode);
	}

	/** Label modes: 0 the tries so far, 1 the pairs found. */
	public void applyLabelMode(int labelMode) {
		this.labelMode = labelMode;
		showLabel();
	}

	private void showLabel() {
		if (label != null) {
			label.setText(labelMode == 0 ? "Langkah: " + tries : "Pasangan: " + found + "/" + PAIRS);
		}
	}
}
