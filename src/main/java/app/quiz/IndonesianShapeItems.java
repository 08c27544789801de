/*
 * Fills the shared static list with eight Indonesian shape names, numbered 1 to 8. Each name comes
 * with its drawable, given twice, and a sound resource. Because populate clears first, calling it
 * again rebuilds the same eight entries.
 */
package app.quiz;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

/*
* Class yang digunakan untuk mengisi bank soal untuk quiz bentuk
* indonesia.
 */
public class IndonesianShapeItems {
    /**
     * Shared static list; populate empties it, then fills it.
     */
    public static List<QuizItem> items = new ArrayList<QuizItem>();

    public static void populate() {
        items.clear();
        // The numbers are literals, not positions. Moving a line keeps its number, so a new entry
        // needs an unused value such as 9.
        items.add(new QuizItem(R.drawable.bgn_segitiga, "SEGI TIGA",1,R.drawable.bgn_segitiga, R.raw.bgn_segitiga));
        items.add(new QuizItem(R.drawable.bgn_segipanjang, "PERSEGI PANJANG",2,R.drawable.bgn_segipanjang, R.raw.bgn_segipanjang));
        items.add(new QuizItem(R.drawable.bgn_lingkaran, "LINGKARAN",3,R.drawable.bgn_lingkaran, R.raw.bgn_lingkaran));
        items.add(new QuizItem(R.drawable.bgn_bujursangkar, "BUJURSANGKAR",4,R.drawable.bgn_bujursangkar, R.raw.bgn_bujursangkar));
        items.add(new QuizItem(R.drawable.bgn_bintang, "BINTANG",5,R.drawable.bgn_bintang, R.raw.bgn_bintang));
        items.add(new QuizItem(R.drawable.bgn_belahketupat, "BELAH KETUPAT",6,R.drawable.bgn_belahketupat, R.raw.bgn_belahketupat));
        items.add(new QuizItem(R.drawable.bgn_pentagon, "SEGI LIMA",7,R.drawable.bgn_pentagon, R.raw.bgn_sglima));
        items.add(new QuizItem(R.drawable.bgn_elips, "ELIPS",8,R.drawable.bgn_elips, R.raw.bgn_elips));

    }
}
