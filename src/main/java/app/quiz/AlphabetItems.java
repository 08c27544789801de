/*
 * Holds the letter pool for a quiz in one public static list that starts empty and is filled by
 * populate. Each entry is a QuizItem built from a drawable, the letter's text, a sequence number,
 * the same drawable again and a sound resource. The button listeners in this package compare a
 * button's integer tag against an item's number. Callers must run populate before reading items.
 */
package app.quiz;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

public class AlphabetItems {
	/**
	 * Public, static and mutable, so every reader shares one instance. It stays empty until
	 * populate runs, and any class may change it afterwards.
	 */
	public static List<QuizItem> items = new ArrayList<QuizItem>();
	
        /**
         * Empties the shared static list, then adds the 26 letters.
         */
        public static void populate() {
            // Clearing first makes populate repeatable: a second call still leaves 26 entries
            // rather than 52.
            items.clear();
            // The third argument counts up from 1 in alphabet order, so A is 1 and Z is 26, and no
            // two letters share a number. The drawable is passed twice, in the first and fourth
            // positions.
            items.add(new QuizItem(R.drawable.huruf_a, "A", 1, R.drawable.huruf_a,R.raw.letter_1));
            items.add(new QuizItem(R.drawable.huruf_b, "B", 2, R.drawable.huruf_b,R.raw.letter_2));
            items.add(new QuizItem(R.drawable.huruf_c, "C", 3, R.drawable.huruf_c,R.raw.letter_3));
            items.add(new QuizItem(R.drawable.huruf_d, "D", 4, R.drawable.huruf_d,R.raw.letter_4));
            items.add(new QuizItem(R.drawable.huruf_e, "E", 5, R.drawable.huruf_e,R.raw.letter_5));
            items.add(new QuizItem(R.drawable.huruf_f, "F", 6, R.drawable.huruf_f,R.raw.letter_6));
            items.add(new QuizItem(R.drawable.huruf_g, "G", 7, R.drawable.huruf_g,R.raw.letter_7));
            items.add(new QuizItem(R.drawable.huruf_h, "H", 8, R.drawable.huruf_h,R.raw.letter_8));
            items.add(new QuizItem(R.drawable.huruf_i, "I", 9, R.drawable.huruf_i,R.raw.letter_9));
            items.add(new QuizItem(R.drawable.huruf_j, "J", 10, R.drawable.huruf_j,R.raw.letter_10));
            items.add(new QuizItem(R.drawable.huruf_k, "K", 11, R.drawable.huruf_k,R.raw.letter_11));
            items.add(new QuizItem(R.drawable.huruf_l, "L", 12, R.drawable.huruf_l,R.raw.letter_12));
            items.add(new QuizItem(R.drawable.huruf_m, "M", 13, R.drawable.huruf_m,R.raw.letter_13));
            items.add(new QuizItem(R.drawable.huruf_n, "N", 14, R.drawable.huruf_n,R.raw.letter_14));
            items.add(new QuizItem(R.drawable.huruf_o, "O", 15, R.drawable.huruf_o,R.raw.letter_15));
            items.add(new QuizItem(R.drawable.huruf_p, "P", 16, R.drawable.huruf_p,R.raw.letter_16));
            items.add(new QuizItem(R.drawable.huruf_q, "Q", 17, R.drawable.huruf_q,R.raw.letter_17));
            items.add(new QuizItem(R.drawable.huruf_r, "R", 18, R.drawable.huruf_r,R.raw.letter_18));
            items.add(new QuizItem(R.drawable.huruf_s, "S", 19, R.drawable.huruf_s,R.raw.letter_19));
            items.add(new QuizItem(R.drawable.huruf_t, "T", 20, R.drawable.huruf_t,R.raw.letter_20));
            items.add(new QuizItem(R.drawable.huruf_u, "U", 21, R.drawable.huruf_u,R.raw.letter_21));
            items.add(new QuizItem(R.drawable.huruf_v, "V", 22, R.drawable.huruf_v,R.raw.letter_22));
            items.add(new QuizItem(R.drawable.huruf_w, "W", 23, R.drawable.huruf_w,R.raw.letter_23));
            items.add(new QuizItem(R.drawable.huruf_x, "X", 24, R.drawable.huruf_x,R.raw.letter_24));
            items.add(new QuizItem(R.drawable.huruf_y, "Y", 25, R.drawable.huruf_y,R.raw.letter_25));
            items.add(new QuizItem(R.drawable.huruf_z, "Z", 26, R.drawable.huruf_z,R.raw.letter_26));
        }
}
