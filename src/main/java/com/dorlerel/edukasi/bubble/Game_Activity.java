package com.dorlerel.edukasi.bubble;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * Bubble game: the list of stages (through StageAdapter), and the play of a stage in the same
 * screen. A stage starts with rows of coloured bubbles at the top; a tap on a column shoots the next
 * bubble straight up it, where it sticks below the lowest bubble, and a group of three or more alike
 * that it joins pops. Clearing the board unlocks the next stage; a bubble in the bottom row ends the
 * stage. Either way the stage list shows again. The unlocked stages are kept in SharedPreferences.
 */
public class Game_Activity extends Activity implements StageAdapter.StageSelectedListener {

    static final int STAGES = 5, ROWS = 9, COLUMNS = 6;
    // Index 0 is an empty cell, 1 to 4 the bubble colours.
    static final int[] BUBBLES = {0, R.drawable.bubble1, R.drawable.bubble2, R.drawable.bubble3, R.drawable.bubble4};
    int[][] board = new int[ROWS][COLUMNS];
    int next;
    int stage;
    Random random = new Random();
    SharedPreferences preferences;
    GridView stageGrid;
    View play;
    ImageView nextView;
    BaseAdapter boardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bubble_game);
        preferences = getSharedPreferences("bubble", MODE_PRIVATE);
        stageGrid = (GridView) findViewById(R.id.stages);
        play = findViewById(R.id.play);
        nextView = (ImageView) findViewById(R.id.next);

        // Cells are square and small enough that all rows and the next bubble fit on the screen.
        DisplayMetrics screen = getResources().getDisplayMetrics();
        final int cell = Math.min(screen.widthPixels / COLUMNS, screen.heightPixels / (ROWS + 4));
        boardAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return ROWS * COLUMNS;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView bubble = new ImageView(Game_Activity.this);
                bubble.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                bubble.setImageResource(BUBBLES[board[position / COLUMNS][position % COLUMNS]]);
                return bubble;
            }
        };
        GridView boardGrid = (GridView) findViewById(R.id.board);
        boardGrid.setAdapter(boardAdapter);
        boardGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                int column = position % COLUMNS;
                shoot(column);
                if (cleared()) {
                    preferences.edit().putInt("unlocked", Math.max(preferences.getInt("unlocked", 1), stage + 1)).apply();
                    showStages();
                } else if (board[ROWS - 1][column] != 0) {
                    showStages();
                } else {
                    nextBubble();
                }
            }
        });
        showStages();
    }

    void showStages() {
        ArrayList<String> labels = new ArrayList<String>();
        for (int n = 1; n <= STAGES; n++) {
            labels.add(String.valueOf(n));
        }
        stageGrid.setAdapter(new StageAdapter(this, labels, this, preferences.getInt("unlocked", 1)));
        play.setVisibility(View.GONE);
        stageGrid.setVisibility(View.VISIBLE);
    }

    /** Stage n starts with n + 1 full rows of random bubbles. */
    @Override
    public void onStageSelected(int stageNumber) {
        stage = stageNumber;
        board = new int[ROWS][COLUMNS];
        for (int r = 0; r <= stageNumber; r++) {
            for (int c = 0; c < COLUMNS; c++) {
                board[r][c] = random.nextInt(BUBBLES.length - 1) + 1;
            }
        }
        nextBubble();
        stageGrid.setVisibility(View.GONE);
        play.setVisibility(View.VISIBLE);
    }

    void nextBubble() {
        next = random.nextInt(BUBBLES.length - 1) + 1;
        nextView.setImageResource(BUBBLES[next]);
        boardAdapter.notifyDataSetChanged();
    }

    /**
     * Shoots the next bubble up the column: it sticks below the lowest bubble there (at the top when
     * the column is empty), and pops with the group of alike bubbles it joins if that group has
     * three or more.
     */
    void shoot(int column) {
        int row = ROWS - 1;
        while (row > 0 && board[row - 1][column] == 0) {
            row--;
        }
        board[row][column] = next;
        ArrayList<Integer> group = new ArrayList<Integer>();
        join(row, column, group);
        if (group.size() >= 3) {
            for (int cell : group) {
                board[cell / COLUMNS][cell % COLUMNS] = 0;
            }
        }
    }

    /** Adds the cell (r, c) if it holds the next bubble's colour, and then its alike neighbours, to the group. */
    void join(int r, int c, ArrayList<Integer> group) {
        if (r < 0 || r >= ROWS || c < 0 || c >= COLUMNS || board[r][c] != next || group.contains(r * COLUMNS + c)) {
            return;
        }
        group.add(r * COLUMNS + c);
        join(r + 1, c, group);
        join(r - 1, c, group);
        join(r, c + 1, group);
        join(r, c - 1, group);
    }

    boolean cleared() {
        for (int[] row : board) {
            for (int bubble : row) {
                if (bubble != 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
