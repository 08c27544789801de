/*
 * Holds the animal quiz items in one shared static list that loadAnimals fills. Code that reads
 * animals before the first load sees an empty list, and a later load replaces the contents in
 * place, so every holder of the list reference sees the new entries.
 */
package app.quiz;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

public class AnimalData 
{
	/**
	 * Public and mutable, so any caller can add to or reorder it, and the next loadAnimals call
	 * discards those changes.
	 */
	public static List<QuizItem> animals= new ArrayList<QuizItem>();

	/**
	 * Each call empties the shared static list, then adds the 24 entries.
	 */
	public static void loadAnimals()
	{
		animals.clear();
		// In each entry the first and fourth arguments are the same drawable and the third is an
		// item number; the numbers run 1 to 24 without gaps, which keeps them distinct.
		animals.add(new QuizItem (R.drawable.hewan9, "BEAR", 1, R.drawable.hewan9,R.raw.hewan_1));
		animals.add(new QuizItem (R.drawable.hewan2, "COW", 2, R.drawable.hewan2,R.raw.hewan_2));
		animals.add(new QuizItem (R.drawable.hewan3, "DOG", 3, R.drawable.hewan3,R.raw.hewan_3));
		animals.add(new QuizItem (R.drawable.hewan4, "FROG", 4, R.drawable.hewan4,R.raw.hewan_4));
		animals.add(new QuizItem (R.drawable.hewan5, "HORSE", 5, R.drawable.hewan5,R.raw.hewan_5));
		// From here on the item number no longer matches the sound resource suffix: LION is 6 but
		// is paired with hewan_7, and RABBIT is 8 with hewan_10, because hewan_6 and hewan_9 are
		// never referenced.
		animals.add(new QuizItem (R.drawable.hewan6, "LION", 6, R.drawable.hewan6,R.raw.hewan_7));
		animals.add(new QuizItem (R.drawable.hewantikus, "MOUSE", 7, R.drawable.hewantikus,R.raw.hewan_8));
		animals.add(new QuizItem (R.drawable.hewankelinci, "RABBIT", 8, R.drawable.hewankelinci,R.raw.hewan_10));
		animals.add(new QuizItem (R.drawable.hewan7, "TIGER", 9, R.drawable.hewan7,R.raw.hewan_11));
		animals.add(new QuizItem (R.drawable.hewan8, "ZEBRA", 10, R.drawable.hewan8,R.raw.hewan_12));
		animals.add(new QuizItem (R.drawable.hewan1, "CAT", 11, R.drawable.hewan1,R.raw.hewan_13));
		animals.add(new QuizItem (R.drawable.hewanmonyet, "MONKEY", 12, R.drawable.hewanmonyet,R.raw.hewan_14));
		animals.add(new QuizItem (R.drawable.hewan15, "DUCK", 13, R.drawable.hewan15,R.raw.hewan_15));
		animals.add(new QuizItem (R.drawable.hewan10, "ELEPHANT", 14, R.drawable.hewan10,R.raw.hewan_16));
		animals.add(new QuizItem (R.drawable.hewanspider, "SPIDER", 15, R.drawable.hewanspider,R.raw.hewan_17));
		animals.add(new QuizItem (R.drawable.hewan11, "CHICKEN", 16, R.drawable.hewan11,R.raw.hewan_18));
		animals.add(new QuizItem (R.drawable.hewan12, "SHEEP", 17, R.drawable.hewan12,R.raw.hewan_19));
		animals.add(new QuizItem (R.drawable.hewanwolf, "WOLF", 18, R.drawable.hewanwolf,R.raw.hewan_20));
		animals.add(new QuizItem (R.drawable.hewankupu, "BUTTERFLY", 19, R.drawable.hewankupu,R.raw.hewan_21));
		animals.add(new QuizItem (R.drawable.hewanburung, "BIRD", 20, R.drawable.hewanburung,R.raw.hewan_22));
		animals.add(new QuizItem (R.drawable.hewanikan, "FISH", 21, R.drawable.hewanikan,R.raw.hewan_23));
		animals.add(new QuizItem (R.drawable.hewan13, "GOAT", 22, R.drawable.hewan13,R.raw.hewan_24));
		animals.add(new QuizItem (R.drawable.hewan14, "GIRAFFE", 23, R.drawable.hewan14,R.raw.hewan_25));
		animals.add(new QuizItem (R.drawable.hewanular, "SNAKE", 24, R.drawable.hewanular,R.raw.hewan_26));
		
	}
}
