package com.dorlerel.edukasi.jigsaw.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorlerel.edukasi.R;

import java.util.Random;

/**
 * Puzzle: a picture cut into 3 x 3 pieces and shuffled. Tapping two pieces swaps them; when every
 * piece is in place a dialog says so and its button deals the next picture.
 */
public class JigsawMain extends Activity {

	static final int[] pictures = { R.drawable.hewan1, R.drawable.b_apel, R.drawable.t_bus,
			R.drawable.bgn_bintang, R.drawable.hewan2, R.drawable.b_jeruk, R.drawable.t_kapal,
			R.drawable.bgn_lingkaran };

	ViewGroup board;
	Bitmap[] pieces = new Bitmap[9];
	// order[cell] is the piece shown in that cell; the puzzle is solved when order[i] == i for all.
	int[] order = new int[9];
	int pictureIndex = -1;
	View selected;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jigsaw_main);
		board = (ViewGroup) findViewById(R.id.jigsawBoard);
		dealNext();
	}

	/** Cuts the next picture into pieces and shuffles them until at least one is out of place. */
	void dealNext() {
		pictureIndex = (pictureIndex + 1) % pictures.length;
		Bitmap picture = BitmapFactory.decodeResource(getResources(), pictures[pictureIndex]);
		int w = picture.getWidth() / 3, h = picture.getHeight() / 3;
		for (int i = 0; i < 9; i++) {
			pieces[i] = Bitmap.createBitmap(picture, i % 3 * w, i / 3 * h, w, h);
			order[i] = i;
		}
		Random random = new Random();
		do {
			for (int i = 8; i > 0; i--) {
				int j = random.nextInt(i + 1);
				int t = order[i];
				order[i] = order[j];
				order[j] = t;
			}
		} while (isSolved());
		showPieces();
	}

	void showPieces() {
		for (int i = 0; i < 9; i++) {
			((ImageView) board.getChildAt(i)).setImageBitmap(pieces[order[i]]);
		}
	}

	boolean isSolved() {
		for (int i = 0; i < 9; i++) {
			if (order[i] != i) {
				return false;
			}
		}
		return true;
	}

	/** A piece (android:onClick in the layout): the first tap picks it, the second swaps the two. */
	public void trigger(View v) {
		if (selected == null) {
			selected = v;
			v.setAlpha(0.5f);
			return;
		}
		int a = board.indexOfChild(selected), b = board.indexOfChild(v);
		int t = order[a];
		order[a] = order[b];
		order[b] = t;
		selected.setAlpha(1f);
		selected = null;
		showPieces();
		if (isSolved()) {
			new AlertDialog.Builder(this)
					.setMessage(R.string.jigsaw_solved)
					.setCancelable(false)
					.setPositiveButton(R.string.jigsaw_next, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dealNext();
						}
					})
					.show();
		}
	}
}
