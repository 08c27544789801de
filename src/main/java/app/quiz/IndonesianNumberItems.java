/*
 * Fills a shared static list with Indonesian number words for one to ten and for zero, each paired
 * with a digit drawable and a sound. populate empties the list first, so repeated calls always
 * leave 11 entries.
 */
package app.quiz;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that populates the item pool with items that
 * can be used for the indonesian number quiz
 */
public class IndonesianNumberItems {
    /**
     * Shared static list; populate empties it, then fills it.
     */
    public static List<QuizItem> items = new ArrayList<QuizItem>();

    public static void populate() {
            items.clear();
            // For one through ten, the number argument equals the digit shown, so "LIMA" carries
            // 5.
            items.add(new QuizItem(R.drawable.angka_1, "SATU", 1, R.drawable.angka_1,R.raw.satu));
            items.add(new QuizItem(R.drawable.angka_2, "DUA", 2, R.drawable.angka_2,R.raw.dua));
            items.add(new QuizItem(R.drawable.angka_3, "TIGA", 3, R.drawable.angka_3,R.raw.tiga));
            items.add(new QuizItem(R.drawable.angka_4, "EMPAT", 4, R.drawable.angka_4,R.raw.empat));
            items.add(new QuizItem(R.drawable.angka_5, "LIMA", 5, R.drawable.angka_5,R.raw.lima));
            items.add(new QuizItem(R.drawable.angka_6, "ENAM", 6, R.drawable.angka_6,R.raw.enam));
            items.add(new QuizItem(R.drawable.angka_7, "TUJUH", 7, R.drawable.angka_7,R.raw.tujuh));
            items.add(new QuizItem(R.drawable.angka_8, "DELAPAN", 8, R.drawable.angka_8,R.raw.delapan));
            items.add(new QuizItem(R.drawable.angka_9, "SEMBILAN", 9, R.drawable.angka_9,R.raw.sembilan));
            items.add(new QuizItem(R.drawable.angka_10, "SEPULUH", 10, R.drawable.angka_10,R.raw.sepuluh));
            // Zero is added last and numbered 11, not 0, keeping the numbers 1 through 11 distinct
            // across the list.
            items.add(new QuizItem(R.drawable.angka_0, "NOL", 11, R.drawable.angka_0, R.raw.nol));
    }
}
