/*
 * Fills the shared static music list with ten instruments, numbered 1 to 10. Each entry pairs a
 * drawable, passed twice, with an English label and a sound resource. populate clears the list
 * first, so it can be called again without duplicating entries.
 */
package app.quiz;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that populates the item pool with items that
 * can be used for the music quiz
 */
public class MusicItems{
	/**
	 * Shared static list; populate empties it, then fills it.
	 */
	public static List<QuizItem> items = new ArrayList<QuizItem>();
        /**
         * Until this runs, items is empty, so its size reads 0.
         */
        public static void populate() {
            items.clear();
            items.add(new QuizItem(R.drawable.m_gitar, "GUITAR", 1, R.drawable.m_gitar, R.raw.music_1));
            items.add(new QuizItem(R.drawable.m_drum, "DRUM", 2, R.drawable.m_drum,  R.raw.music_2));
            items.add(new QuizItem(R.drawable.m_piano, "PIANO", 3, R.drawable.m_piano, R.raw.music_3));
            items.add(new QuizItem(R.drawable.m_biola, "VIOLIN", 4, R.drawable.m_biola,R.raw.music_4));
            items.add(new QuizItem(R.drawable.m_terompet, "TRUMPET", 5, R.drawable.m_terompet,R.raw.music_5));
            items.add(new QuizItem(R.drawable.m_harpa, "HARP", 6, R.drawable.m_harpa,R.raw.music_6));
            // Labels may hold spaces, as "BAMBOO FLUTE" does, while the numbers stay unique from 1
            // to 10.
            items.add(new QuizItem(R.drawable.m_seruling, "BAMBOO FLUTE", 7, R.drawable.m_seruling,R.raw.music_7));
            items.add(new QuizItem(R.drawable.m_harmonika, "HARMONICA", 8, R.drawable.m_harmonika,R.raw.music_8));
            items.add(new QuizItem(R.drawable.m_saxo, "SAXOPHONE", 9, R.drawable.m_saxo,R.raw.music_9));
            items.add(new QuizItem(R.drawable.m_accordion, "ACCORDION", 10, R.drawable.m_accordion,R.raw.music_10));
	}
}
