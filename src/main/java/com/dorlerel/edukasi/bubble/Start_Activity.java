package com.dorlerel.edukasi.bubble;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorlerel.edukasi.R;

/**
 * Start screen of the bubble game. Its button opens the stage list and closes this screen, so back
 * from the game returns to the home menu.
 */
public class Start_Activity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bubble_start);
        findViewById(R.id.start).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent game = new Intent(this, Game_Activity.class);
        game.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(game);
        finish();
    }
}
