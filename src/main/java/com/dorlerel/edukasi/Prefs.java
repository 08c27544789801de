package com.dorlerel.edukasi;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The memory game's settings, kept in SharedPreferences: the level (the picture set, 0 fruit,
 * 1 animal, 2 letter, 3 number) and the label mode (see MemoGame.applyLabelMode).
 */
public class Prefs {

	private static final String LEVEL = "level";
	private static final String LABEL_MODE = "labelMode";
	private static Prefs instance;
	private final SharedPreferences preferences;

	private Prefs(Context context) {
		preferences = context.getSharedPreferences("memo", Context.MODE_PRIVATE);
	}

	public static void init(Context context) {
		instance = new Prefs(context.getApplicationContext());
	}

	public static Prefs getInstance() {
		return instance;
	}

	public int getLevel() {
		return preferences.getInt(LEVEL, 0);
	}

	public void setLevel(int level) {
		preferences.edit().putInt(LEVEL, level).apply();
	}

	public int getLabelMode() {
		return preferences.getInt(LABEL_MODE, 0);
	}

	public void setLabelMode(int labelMode) {
		preferences.edit().putInt(LABEL_MODE, labelMode).apply();
	}
}
