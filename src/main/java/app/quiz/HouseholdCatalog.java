package app.quiz;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

public class HouseholdCatalog {

    /**
     * Shared static list, filled only by loadHousehold.
     */
    public static List<QuizItem> household = new ArrayList<>();

    /**
     * Each call empties the list, then fills it. Numbers 1 to 12 follow home1 to home12 and rumah_1
     * to rumah_12. Keep them unique, because answers are matched on getNumber().
     */
    public static void loadHousehold() {
        household.clear();

        household.add(new QuizItem(R.drawable.home1, "BANTAL", 1, R.drawable.home1, R.raw.rumah_1));
        // Names may contain spaces.
        household.add(new QuizItem(R.drawable.home2, "TEMPAT TIDUR", 2, R.drawable.home2, R.raw.rumah_2));
        household.add(new QuizItem(R.drawable.home3, "KIPAS ANGIN", 3, R.drawable.home3, R.raw.rumah_3));
        household.add(new QuizItem(R.drawable.home4, "KURSI", 4, R.drawable.home4, R.raw.rumah_4));
        household.add(new QuizItem(R.drawable.home5, "MEJA", 5, R.drawable.home5, R.raw.rumah_5));
        household.add(new QuizItem(R.drawable.home6, "LEMARI", 6, R.drawable.home6, R.raw.rumah_6));
        household.add(new QuizItem(R.drawable.home7, "SOFA", 7, R.drawable.home7, R.raw.rumah_7));
        household.add(new QuizItem(R.drawable.home8, "LAMPU", 8, R.drawable.home8, R.raw.rumah_8));
        household.add(new QuizItem(R.drawable.home9, "SELIMUT", 9, R.drawable.home9, R.raw.rumah_9));
        household.add(new QuizItem(R.drawable.home10, "TEMPAT SAMPAH", 10, R.drawable.home10, R.raw.rumah_10));
        household.add(new QuizItem(R.drawable.home11, "SETRIKA", 11, R.drawable.home11, R.raw.rumah_11));
        household.add(new QuizItem(R.drawable.home12, "CERMIN", 12, R.drawable.home12, R.raw.rumah_12));

    }
}
