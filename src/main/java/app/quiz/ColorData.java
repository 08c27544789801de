/*
 * Holds the color quiz items in one shared static list that loadColors fills; the list is empty
 * until the first call, and later calls refill the same list object.
 */
package app.quiz;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

public class ColorData {
	public static List<QuizItem> colors = new ArrayList<QuizItem>();

	/**
	 * Each call empties the shared static list, then adds the 12 colors.
	 */
	public static void loadColors() 	{
		colors.clear();
		// Each entry repeats one drawable as its first and fourth arguments, with an item number
		// and a sound; numbers 1 to 12 match the drawable and sound suffixes one for one.
		colors.add(new QuizItem(R.drawable.color1, "RED", 1, R.drawable.color1,R.raw.color_1));
		colors.add(new QuizItem(R.drawable.color2, "ORANGE", 2, R.drawable.color2,R.raw.color_2));
		colors.add(new QuizItem(R.drawable.color3, "YELLOW", 3, R.drawable.color3,R.raw.color_3));
		colors.add(new QuizItem(R.drawable.color4, "GREEN",4, R.drawable.color4,R.raw.color_4));
		colors.add(new QuizItem(R.drawable.color5, "BLUE",5, R.drawable.color5,R.raw.color_5));
		colors.add(new QuizItem(R.drawable.color6, "INDIGO",6, R.drawable.color6,R.raw.color_6));
		colors.add(new QuizItem(R.drawable.color7, "VIOLET",7, R.drawable.color7,R.raw.color_7));
		colors.add(new QuizItem(R.drawable.color8, "PINK", 8, R.drawable.color8,R.raw.color_8));
		colors.add(new QuizItem(R.drawable.color9, "GRAY", 9,R.drawable.color9,R.raw.color_9));
		colors.add(new QuizItem(R.drawable.color10, "BROWN", 10,R.drawable.color10,R.raw.color_10));
		colors.add(new QuizItem(R.drawable.color11, "WHITE",11,R.drawable.color11,R.raw.color_11));
		colors.add(new QuizItem(R.drawable.color12, "BLACK", 12,R.drawable.color12,R.raw.color_12));
	}
}
