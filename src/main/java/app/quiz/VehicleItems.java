/*
 * Fills a shared static list with fifteen vehicles for the vehicle quiz, numbered 1 to 15. Each
 * carries a drawable twice, an English label and a sound resource whose names share the number,
 * such as vehicle7 and vehicle_7 for MOTORCYCLE. populate clears the list first, so calling it
 * again leaves fifteen entries, not thirty.
 */
package app.quiz;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that populates the item pool with items that
 * can be used for the vehicles quiz
 */
public class VehicleItems {
    /**
     * Shared static list; populate empties it, then fills it.
     */
    public static List<QuizItem> items = new ArrayList<QuizItem>();

    /**
     * Reads of items before this call see an empty list.
     */
    public static void populate() {
        items.clear();
        // The number argument is a literal, not derived from position. A new entry needs the next
        // free value, 16, to keep the numbers unique.
        items.add(new QuizItem(R.drawable.vehicle1, "CAR", 1,R.drawable.vehicle1,R.raw.vehicle_1));
        items.add(new QuizItem(R.drawable.vehicle2, "TRUCK", 2,R.drawable.vehicle2,R.raw.vehicle_2));
        items.add(new QuizItem(R.drawable.vehicle3, "TAXI", 3,R.drawable.vehicle3,R.raw.vehicle_3));
        items.add(new QuizItem(R.drawable.vehicle4, "BUS", 4,R.drawable.vehicle4,R.raw.vehicle_4));
        items.add(new QuizItem(R.drawable.vehicle5, "TRAIN", 5,R.drawable.vehicle5,R.raw.vehicle_5));
        items.add(new QuizItem(R.drawable.vehicle6, "PLANE", 6,R.drawable.vehicle6,R.raw.vehicle_6));
        items.add(new QuizItem(R.drawable.vehicle7, "MOTORCYCLE", 7,R.drawable.vehicle7,R.raw.vehicle_7));
        items.add(new QuizItem(R.drawable.vehicle8, "AMBULANCE", 8,R.drawable.vehicle8,R.raw.vehicle_8));
        items.add(new QuizItem(R.drawable.vehicle9, "BICYCLE", 9,R.drawable.vehicle9,R.raw.vehicle_9));
        items.add(new QuizItem(R.drawable.vehicle10, "FIRE ENGINE", 10,R.drawable.vehicle10,R.raw.vehicle_10));
        items.add(new QuizItem(R.drawable.vehicle11, "TRACTOR", 11,R.drawable.vehicle11,R.raw.vehicle_11));
        items.add(new QuizItem(R.drawable.vehicle12, "SHIP", 12,R.drawable.vehicle12,R.raw.vehicle_12));
        items.add(new QuizItem(R.drawable.vehicle13, "SUBMARINE", 13,R.drawable.vehicle13,R.raw.vehicle_13));
        items.add(new QuizItem(R.drawable.vehicle14, "HELICOPTER", 14,R.drawable.vehicle14,R.raw.vehicle_14));
        items.add(new QuizItem(R.drawable.vehicle15, "BOAT", 15,R.drawable.vehicle15,R.raw.vehicle_15));
    }
}
