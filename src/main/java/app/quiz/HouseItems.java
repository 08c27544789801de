package app.quiz;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pool of household items for the house quiz.
 */
public class HouseItems {
    /**
     * Shared static list; populate empties it, then fills it.
     */
    public static List<QuizItem> items = new ArrayList<QuizItem>();

    public static void populate() {
        items.clear();
        // The third argument is the code matched against a button's Integer tag. Here it runs 1 to
        // 12, one per item.
        items.add(new QuizItem(R.drawable.home1, "PILLOW", 1, R.drawable.home1,R.raw.home_1));
        items.add(new QuizItem(R.drawable.home2, "BED", 2, R.drawable.home2,R.raw.home_2));
        items.add(new QuizItem(R.drawable.home3, "FAN", 3, R.drawable.home3,R.raw.home_3));
        items.add(new QuizItem(R.drawable.home4, "CHAIR", 4, R.drawable.home4,R.raw.home_4));
        items.add(new QuizItem(R.drawable.home5, "TABLE", 5, R.drawable.home5,R.raw.home_5));
        items.add(new QuizItem(R.drawable.home6, "WARDROBE", 6, R.drawable.home6,R.raw.home_6));
        items.add(new QuizItem(R.drawable.home7, "SOFA", 7, R.drawable.home7,R.raw.home_7));
        items.add(new QuizItem(R.drawable.home8, "LAMP", 8, R.drawable.home8,R.raw.home_8));
        items.add(new QuizItem(R.drawable.home9, "BLANKET", 9, R.drawable.home9,R.raw.home_9));
        items.add(new QuizItem(R.drawable.home10, "TRASH CAN", 10, R.drawable.home10,R.raw.home_10));
        items.add(new QuizItem(R.drawable.home11, "IRON", 11, R.drawable.home11,R.raw.home_11));
        items.add(new QuizItem(R.drawable.home12, "MIRROR", 12, R.drawable.home12,R.raw.home_12));
    }
}
