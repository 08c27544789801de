package com.dorlerel.edukasi;

import android.view.View;
import android.widget.TextView;

import app.ads.AdActivity;

/**
 * Base of the memory game screen, on the ad base: its layout (the board, the label and the
 * settings button), the round count and the hooks the game screen fills in.
 */
public abstract class MemoBaseActivity extends AdActivity {

	protected int roundCount = 0;
	protected TextView label;

	protected abstract View getGridView();

	protected abstract void setUpGame();

	protected abstract void openPreferences();

	/** Sets the game's layout; the settings button opens the preferences. */
	protected void setUpLayout() {
		setContentView(R.layout.memo_main);
		label = (TextView) findViewById(R.id.label);
		findViewById(R.id.settings).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openPreferences();
			}
		});
	}

	/** Empties the label until the game shows its state there. */
	protected void refreshLabel() {
		label.setText("");
	}

	/** Leaves the game the way the back key does. */
	protected void leaveGame() {
		onBackPressed();
	}

	/** After the last round of a series no dialog shows: a new board is dealt. */
	protected void onAllRoundsDone() {
		setUpGame();
	}

	/** Runs after each round; nothing is left to do once the round is counted. */
	protected void finishTurn() {
	}
}
