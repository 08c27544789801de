package app.quiz;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

public class ColorCatalog {

    /**
     * Shared static list, filled only by loadColors.
     */
    public static List<QuizItem> colors = new ArrayList<>();

    /**
     * Each call empties the list, then fills it. The nine entries are numbered 1 to 9, and the names
     * are lowercase, unlike the other lists.
     */
    public static void loadColors() {
        colors.clear();

        colors.add(new QuizItem(R.drawable.w_merah, "merah", 1,R.drawable.w_merah, R.raw.w_merah));
        colors.add(new QuizItem(R.drawable.w_jingga, "jingga", 2,R.drawable.w_jingga, R.raw.w_jingga));
        colors.add(new QuizItem(R.drawable.w_kuning, "kuning", 3,R.drawable.w_kuning, R.raw.w_kuning));
        colors.add(new QuizItem(R.drawable.w_hijau, "hijau", 4,R.drawable.w_hijau, R.raw.w_hijau));
        colors.add(new QuizItem(R.drawable.w_biru, "biru", 5,R.drawable.w_biru, R.raw.w_biru));
        colors.add(new QuizItem(R.drawable.w_nila, "nila", 6,R.drawable.w_nila, R.raw.w_nila));
        colors.add(new QuizItem(R.drawable.w_ungu, "ungu", 7,R.drawable.w_ungu, R.raw.w_ungu));
        colors.add(new QuizItem(R.drawable.w_hitam, "hitam", 8,R.drawable.w_hitam, R.raw.w_hitam));
        colors.add(new QuizItem(R.drawable.w_putih, "putih", 9,R.drawable.w_putih, R.raw.w_putih));

    }
}
