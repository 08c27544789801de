/*
 * Keeps a shared, static list of the twenty-six alphabet letters as quiz items, rebuilt by
 * loadLetters from letter drawables and raw sounds. Nothing fills the list before loadLetters, so
 * reading it earlier yields no entries. Each item uses one drawable for both image and thumbnail
 * and names the letter in uppercase.
 */
package app.quiz;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

public class LetterCatalog {

    /**
     * Shared static list, filled only by loadLetters.
     */
    public static List<QuizItem> letters = new ArrayList<>();

    /**
     * Each call empties the list, then adds twenty-six entries. Numbers run
     * from 1 to 26 in alphabet order and must stay unique, because answers are matched on
     * getNumber(). With 26 entries, QuestionPicker can ask 26 questions before no unasked index
     * remains.
     */
    public static void loadLetters() {
        // Clearing first means a repeated call still leaves exactly twenty-six entries, rather
        // than appending a second alphabet with duplicate numbers.
        letters.clear();

        // List index is always number minus one here: A is index 0 with number 1, and M is index
        // 12 with number 13. Raw sound names drop the underscore that the drawable names carry.
        letters.add(new QuizItem(R.drawable.huruf_a, "A", 1,R.drawable.huruf_a, R.raw.hurufa));
        letters.add(new QuizItem(R.drawable.huruf_b, "B", 2,R.drawable.huruf_b, R.raw.hurufb));
        letters.add(new QuizItem(R.drawable.huruf_c, "C", 3,R.drawable.huruf_c, R.raw.hurufc));
        letters.add(new QuizItem(R.drawable.huruf_d, "D", 4,R.drawable.huruf_d, R.raw.hurufd));
        letters.add(new QuizItem(R.drawable.huruf_e, "E", 5,R.drawable.huruf_e, R.raw.hurufe));
        letters.add(new QuizItem(R.drawable.huruf_f, "F", 6,R.drawable.huruf_f, R.raw.huruff));
        letters.add(new QuizItem(R.drawable.huruf_g, "G", 7,R.drawable.huruf_g, R.raw.hurufg));
        letters.add(new QuizItem(R.drawable.huruf_h, "H", 8,R.drawable.huruf_h, R.raw.hurufh));
        letters.add(new QuizItem(R.drawable.huruf_i, "I", 9,R.drawable.huruf_i, R.raw.hurufi));
        letters.add(new QuizItem(R.drawable.huruf_j, "J", 10,R.drawable.huruf_j, R.raw.hurufj));
        letters.add(new QuizItem(R.drawable.huruf_k, "K", 11,R.drawable.huruf_k, R.raw.hurufk));
        letters.add(new QuizItem(R.drawable.huruf_l, "L", 12,R.drawable.huruf_l, R.raw.hurufl));
        letters.add(new QuizItem(R.drawable.huruf_m, "M", 13,R.drawable.huruf_m, R.raw.hurufm));
        letters.add(new QuizItem(R.drawable.huruf_n, "N", 14,R.drawable.huruf_n, R.raw.hurufn));
        letters.add(new QuizItem(R.drawable.huruf_o, "O", 15,R.drawable.huruf_o, R.raw.hurufo));
        letters.add(new QuizItem(R.drawable.huruf_p, "P", 16,R.drawable.huruf_p, R.raw.hurufp));
        letters.add(new QuizItem(R.drawable.huruf_q, "Q", 17,R.drawable.huruf_q, R.raw.hurufq));
        letters.add(new QuizItem(R.drawable.huruf_r, "R", 18,R.drawable.huruf_r, R.raw.hurufr));
        letters.add(new QuizItem(R.drawable.huruf_s, "S", 19,R.drawable.huruf_s, R.raw.hurufs));
        letters.add(new QuizItem(R.drawable.huruf_t, "T", 20,R.drawable.huruf_t, R.raw.huruft));
        letters.add(new QuizItem(R.drawable.huruf_u, "U", 21,R.drawable.huruf_u, R.raw.hurufu));
        letters.add(new QuizItem(R.drawable.huruf_v, "V", 22,R.drawable.huruf_v, R.raw.hurufv));
        letters.add(new QuizItem(R.drawable.huruf_w, "W", 23,R.drawable.huruf_w, R.raw.hurufw));
        letters.add(new QuizItem(R.drawable.huruf_x, "X", 24,R.drawable.huruf_x, R.raw.hurufx));
        letters.add(new QuizItem(R.drawable.huruf_y, "Y", 25,R.drawable.huruf_y, R.raw.hurufy));
        // Z closes the list at index 25, so QuestionPicker's randomInt(0, letters.size() - 1)
        // spans 0 to 25.
        letters.add(new QuizItem(R.drawable.huruf_z, "Z", 26,R.drawable.huruf_z, R.raw.hurufz));
    }
}
