/*
 * Builds the pool for the English number quiz: a public static list of twenty QuizItems, one for
 * each value from ONE to TWENTY. Each entry uses the digit drawable twice, the spelled-out word,
 * the numeric value itself as its number and a matching sound resource. populate must run before
 * the list is read. It clears the list first, so repeated calls leave exactly twenty entries.
 */
package app.quiz;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

public class NumberItems {
	/**
	 * Shared by every caller and empty until populate fills it. Once filled, the indexes run 0 to
	 * 19, each one below its item's number.
	 */
	public static List<QuizItem> items = new ArrayList<QuizItem>();
	
        /**
         * Empties the shared static list, then adds all twenty.
         */
        public static void populate() {
            items.clear();
            // Here the number equals the value shown, so item TEN sits at index 9 with number 10.
            items.add(new QuizItem(R.drawable.angka_1, "ONE", 1, R.drawable.angka_1,R.raw.number_1));
            items.add(new QuizItem(R.drawable.angka_2, "TWO", 2, R.drawable.angka_2,R.raw.number_2));
            items.add(new QuizItem(R.drawable.angka_3, "THREE", 3, R.drawable.angka_3,R.raw.number_3));
            items.add(new QuizItem(R.drawable.angka_4, "FOUR", 4, R.drawable.angka_4,R.raw.number_4));
            items.add(new QuizItem(R.drawable.angka_5, "FIVE", 5, R.drawable.angka_5,R.raw.number_5));
            items.add(new QuizItem(R.drawable.angka_6, "SIX", 6, R.drawable.angka_6,R.raw.number_6));
            items.add(new QuizItem(R.drawable.angka_7, "SEVEN", 7, R.drawable.angka_7,R.raw.number_7));
            items.add(new QuizItem(R.drawable.angka_8, "EIGHT", 8, R.drawable.angka_8,R.raw.number_8));
            items.add(new QuizItem(R.drawable.angka_9, "NINE", 9, R.drawable.angka_9,R.raw.number_9));
            items.add(new QuizItem(R.drawable.angka_10, "TEN", 10, R.drawable.angka_10,R.raw.number_10));
            items.add(new QuizItem(R.drawable.angka_11, "ELEVEN", 11, R.drawable.angka_11,R.raw.number_11));
            items.add(new QuizItem(R.drawable.angka_12, "TWELVE", 12, R.drawable.angka_12,R.raw.number_12));
            items.add(new QuizItem(R.drawable.angka_13, "THIRTEEN", 13, R.drawable.angka_13,R.raw.number_13));
            items.add(new QuizItem(R.drawable.angka_14, "FOURTEEN", 14, R.drawable.angka_14,R.raw.number_14));
            items.add(new QuizItem(R.drawable.angka_15, "FIFTEEN", 15, R.drawable.angka_15,R.raw.number_15));
            items.add(new QuizItem(R.drawable.angka_16, "SIXTEEN", 16, R.drawable.angka_16,R.raw.number_16));
            items.add(new QuizItem(R.drawable.angka_17, "SEVENTEEN", 17, R.drawable.angka_17,R.raw.number_17));
            items.add(new QuizItem(R.drawable.angka_18, "EIGHTEEN", 18, R.drawable.angka_18,R.raw.number_18));
            items.add(new QuizItem(R.drawable.angka_19, "NINETEEN", 19, R.drawable.angka_19,R.raw.number_19));
            // This is the last entry, leaving the list at size 20 after populate.
            items.add(new QuizItem(R.drawable.angka_20, "TWENTY", 20, R.drawable.angka_20,R.raw.number_20));
        }
}
