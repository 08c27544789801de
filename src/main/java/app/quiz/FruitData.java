/*
 * Holds the fruit quiz items in one shared static list that loadFruits fills. The list stays empty
 * until the first call, and each later call clears and refills the same object, so references held
 * elsewhere see the new contents.
 */
package app.quiz;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

public class FruitData {
	/**
	 * Public and mutable, so changes made by other code last only until the next loadFruits call.
	 */
	public static List<QuizItem> fruits = new ArrayList<QuizItem>();

    /**
     * Each call empties the shared static list, then adds the 23 entries.
     */
    public static void loadFruits() {
        fruits.clear();
        // The first and fourth arguments are the same drawable, and the third is an item number
        // that runs 1 to 23 without gaps, so each entry gets a distinct number.
        fruits.add(new QuizItem(R.drawable.fruit1, "APPLE", 1,R.drawable.fruit1,R.raw.fruit_1));
        fruits.add(new QuizItem(R.drawable.fruit2, "BANANA", 2,R.drawable.fruit2,R.raw.fruit_2));
        fruits.add(new QuizItem(R.drawable.fruit3, "ORANGE", 3,R.drawable.fruit3,R.raw.fruit_3));
        fruits.add(new QuizItem(R.drawable.fruit4, "LEMON", 4,R.drawable.fruit4,R.raw.fruit_4));
        fruits.add(new QuizItem(R.drawable.fruit5, "PEAR",5,R.drawable.fruit5,R.raw.fruit_5));
        fruits.add(new QuizItem(R.drawable.fruit6, "GRAPE", 6,R.drawable.fruit6,R.raw.fruit_6));
        fruits.add(new QuizItem(R.drawable.fruit7, "AVOCADO", 7,R.drawable.fruit7,R.raw.fruit_7));
        fruits.add(new QuizItem(R.drawable.fruit8, "CHERRY", 8,R.drawable.fruit8,R.raw.fruit_8));
        fruits.add(new QuizItem(R.drawable.fruit9, "COCONUT", 9,R.drawable.fruit9,R.raw.fruit_9));
        fruits.add(new QuizItem(R.drawable.fruit10, "MANGO", 10,R.drawable.fruit10,R.raw.fruit_10));
        fruits.add(new QuizItem(R.drawable.fruit11, "PEACH", 11,R.drawable.fruit11,R.raw.fruit_11));
        fruits.add(new QuizItem(R.drawable.fruit12, "PINEAPPLE", 12,R.drawable.fruit12,R.raw.fruit_12));
        fruits.add(new QuizItem(R.drawable.fruit13, "STRAWBERRY", 13,R.drawable.fruit13,R.raw.fruit_13));
        fruits.add(new QuizItem(R.drawable.fruit14, "BLUEBERRY", 14,R.drawable.fruit14,R.raw.fruit_14));
        fruits.add(new QuizItem(R.drawable.fruit15, "BLACKBERRY", 15,R.drawable.fruit15,R.raw.fruit_15));
        fruits.add(new QuizItem(R.drawable.fruit16, "CRANBERRY", 16,R.drawable.fruit16,R.raw.fruit_16));

        // Numbering stays gapless here while the resource suffixes jump: GUAVA is 17 but uses
        // fruit20, because fruit17 to fruit19 are not referenced; MELON skips fruit26 the same
        // way, so item 23 uses fruit27.
        fruits.add(new QuizItem(R.drawable.fruit20, "GUAVA", 17,R.drawable.fruit20,R.raw.fruit_20));
        fruits.add(new QuizItem(R.drawable.fruit21, "PAPAYA", 18,R.drawable.fruit21,R.raw.fruit_21));
        fruits.add(new QuizItem(R.drawable.fruit22, "SOURSOP", 19,R.drawable.fruit22,R.raw.fruit_22));
        fruits.add(new QuizItem(R.drawable.fruit23, "STARFRUIT", 20,R.drawable.fruit23,R.raw.fruit_23));
        fruits.add(new QuizItem(R.drawable.fruit24, "WATERMELON", 21,R.drawable.fruit24,R.raw.fruit_24));
        fruits.add(new QuizItem(R.drawable.fruit25, "KIWI", 22,R.drawable.fruit25,R.raw.fruit_25));
        fruits.add(new QuizItem(R.drawable.fruit27, "MELON",23, R.drawable.fruit27,R.raw.fruit_27));
	}
}
