package com.dorlerel.edukasi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Memory game settings: the picture set (level) and the label mode, saved in Prefs as soon as
 * they are picked. Back returns to a new game with them.
 */
public class MemoPreferencesActivity extends Activity implements RadioGroup.OnCheckedChangeListener {

	RadioGroup levelGroup, labelModeGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.memo_preferences);
		levelGroup = (RadioGroup) findViewById(R.id.level);
		labelModeGroup = (RadioGroup) findViewById(R.id.labelMode);
		((RadioButton) levelGroup.getChildAt(Prefs.getInstance().getLevel())).setChecked(true);
		((RadioButton) labelModeGroup.getChildAt(Prefs.getInstance().getLabelMode())).setChecked(true);
		levelGroup.setOnCheckedChangeListener(this);
		labelModeGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The buttons stand in the groups in level and label-mode order.
		int picked = group.indexOfChild(findViewById(checkedId));
		if (group == levelGroup) {
			Prefs.getInstance().setLevel(picked);
		} else {
			Prefs.getInstance().setLabelMode(picked);
		}
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, MemoMain.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
}
