package com.dorlerel.edukasi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

/**
 * Candy match: a board of candies in five colours. A tap on a candy and then on a neighbour swaps
 * them; lines of three or more alike are cleared, the candies above fall and new ones fill in, again
 * while lines remain. The score counts the candies cleared. A swap that lines up nothing is undone.
 */
public class MatchMainActivity extends Activity {

    static final int SIZE = 6;
    // Index 0 is an empty cell, 1 to 5 the candy colours.
    static final int[] CANDIES = {0, R.drawable.bonbon_1, R.drawable.bonbon_2, R.drawable.bonbon_3,
            R.drawable.bonbon_4, R.drawable.bonbon_5};
    int[][] board;
    Random random = new Random();
    int selected = -1;
    int score = 0;
    TextView scoreText;
    BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.match_activity_main);
        scoreText = (TextView) findViewById(R.id.score);
        fillBoard();

        final int cell = getResources().getDisplayMetrics().widthPixels / SIZE;
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return SIZE * SIZE;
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
                ImageView candy = new ImageView(MatchMainActivity.this);
                candy.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                candy.setImageResource(CANDIES[board[position / SIZE][position % SIZE]]);
                // The candy tapped first is shown faded until the second tap.
                if (position == selected) {
                    candy.setAlpha(0.5f);
                }
                return candy;
            }
        };
        GridView grid = (GridView) findViewById(R.id.board);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (selected == -1) {
                    selected = position;
                } else {
                    if (neighbours(selected, position)) {
                        score += swap(selected, position);
                        scoreText.setText("SKOR: " + score);
                    }
                    selected = -1;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** Deals a new board of random candies with no line of three in it. */
    void fillBoard() {
        board = new int[SIZE][SIZE];
        for (int r = 0; r < SIZE; r++) {
            for (int c = 0; c < SIZE; c++) {
                do {
                    board[r][c] = random.nextInt(CANDIES.length - 1) + 1;
                } while (inLine(r, c));
            }
        }
    }

    /** Whether cells a and b (indexes row * SIZE + column) touch side by side or one above the other. */
    static boolean neighbours(int a, int b) {
        return Math.abs(a / SIZE - b / SIZE) + Math.abs(a % SIZE - b % SIZE) == 1;
    }

    /**
     * Swaps the candies in cells a and b, then clears lines and lets candies fall while lines remain.
     * When nothing was cleared the swap is undone. Returns the number of candies cleared.
     */
    int swap(int a, int b) {
        exchange(a, b);
        int cleared = 0;
        for (int n = clearLines(); n > 0; n = clearLines()) {
            cleared += n;
            fall();
        }
        if (cleared == 0) {
            exchange(a, b);
        }
        return cleared;
    }

    void exchange(int a, int b) {
        int kept = board[a / SIZE][a % SIZE];
        board[a / SIZE][a % SIZE] = board[b / SIZE][b % SIZE];
        board[b / SIZE][b % SIZE] = kept;
    }

    /** Empties every cell that is part of a line of three or more alike; returns how many. */
    int clearLines() {
        boolean[][] line = new boolean[SIZE][SIZE];
        int n = 0;
        for (int r = 0; r < SIZE; r++) {
            for (int c = 0; c < SIZE; c++) {
                if (inLine(r, c)) {
                    line[r][c] = true;
                    n++;
                }
            }
        }
        for (int r = 0; r < SIZE; r++) {
            for (int c = 0; c < SIZE; c++) {
                if (line[r][c]) {
                    board[r][c] = 0;
                }
            }
        }
        return n;
    }

    boolean inLine(int r, int c) {
        return board[r][c] != 0
                && (run(r, c, 0, 1) + run(r, c, 0, -1) >= 2 || run(r, c, 1, 0) + run(r, c, -1, 0) >= 2);
    }

    /** How many cells alike the one at (r, c) follow it in the direction (dr, dc). */
    int run(int r, int c, int dr, int dc) {
        int n = 0;
        for (int i = r + dr, j = c + dc; i >= 0 && i < SIZE && j >= 0 && j < SIZE && board[i][j] == board[r][c]; i += dr, j += dc) {
            n++;
        }
        return n;
    }

    /** Lets the candies above each empty cell fall into it and fills the top of each column with new ones. */
    void fall() {
        for (int c = 0; c < SIZE; c++) {
            int to = SIZE - 1;
            for (int r = SIZE - 1; r >= 0; r--) {
                if (board[r][c] != 0) {
                    board[to--][c] = board[r][c];
                }
            }
            while (to >= 0) {
                board[to--][c] = random.nextInt(CANDIES.length - 1) + 1;
            }
        }
    }
}
