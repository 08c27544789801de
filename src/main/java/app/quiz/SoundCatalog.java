/*
 * Keeps a shared, static list of twenty animal-sound quiz items, rebuilt by loadSounds from the
 * hewan drawables and matching suara_hewan raw sounds. The names are blank, so each item is
 * identified by its image, sound and number. The list is empty until loadSounds runs.
 */
package app.quiz;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

public class SoundCatalog {

    /**
     * Shared static list, filled only by loadSounds.
     */
    public static List<QuizItem> sounds = new ArrayList<>();

    /**
     * Each call empties the list, then fills it. This list reuses drawables hewan1 to hewan20 from
     * AnimalCatalog, but its numbers do not follow that list.
     */
    public static void loadSounds() {
        // Clearing first keeps a repeated call at twenty entries instead of appending duplicates.
        sounds.clear();

        // Here number, drawable suffix and sound suffix agree, and index is number minus one.
        // hewan3 is number 3 here but number 1 in AnimalCatalog, so the same number means a
        // different animal in each list.
        sounds.add(new QuizItem(R.drawable.hewan1, " ", 1, R.drawable.hewan1, R.raw.suara_hewan1));
        sounds.add(new QuizItem(R.drawable.hewan2, " ", 2, R.drawable.hewan2, R.raw.suara_hewan2));
        sounds.add(new QuizItem(R.drawable.hewan3, " ", 3, R.drawable.hewan3, R.raw.suara_hewan3));
        sounds.add(new QuizItem(R.drawable.hewan4, " ", 4, R.drawable.hewan4, R.raw.suara_hewan4));
        sounds.add(new QuizItem(R.drawable.hewan5, " ", 5, R.drawable.hewan5, R.raw.suara_hewan5));
        sounds.add(new QuizItem(R.drawable.hewan6, " ", 6, R.drawable.hewan6, R.raw.suara_hewan6));
        sounds.add(new QuizItem(R.drawable.hewan7, " ", 7, R.drawable.hewan7, R.raw.suara_hewan7));
        sounds.add(new QuizItem(R.drawable.hewan8, " ", 8, R.drawable.hewan8, R.raw.suara_hewan8));
        sounds.add(new QuizItem(R.drawable.hewan9, " ", 9, R.drawable.hewan9, R.raw.suara_hewan9));
        sounds.add(new QuizItem(R.drawable.hewan10, " ", 10, R.drawable.hewan10, R.raw.suara_hewan10));
        sounds.add(new QuizItem(R.drawable.hewan11, " ", 11, R.drawable.hewan11, R.raw.suara_hewan11));
        sounds.add(new QuizItem(R.drawable.hewan12, " ", 12, R.drawable.hewan12, R.raw.suara_hewan12));
        sounds.add(new QuizItem(R.drawable.hewan13, " ", 13, R.drawable.hewan13, R.raw.suara_hewan13));
        sounds.add(new QuizItem(R.drawable.hewan14, " ", 14, R.drawable.hewan14, R.raw.suara_hewan14));
        sounds.add(new QuizItem(R.drawable.hewan15, " ", 15, R.drawable.hewan15, R.raw.suara_hewan15));
        sounds.add(new QuizItem(R.drawable.hewan16, " ", 16, R.drawable.hewan16, R.raw.suara_hewan16));
        sounds.add(new QuizItem(R.drawable.hewan17, " ", 17, R.drawable.hewan17, R.raw.suara_hewan17));
        sounds.add(new QuizItem(R.drawable.hewan18, " ", 18, R.drawable.hewan18, R.raw.suara_hewan18));
        sounds.add(new QuizItem(R.drawable.hewan19, " ", 19, R.drawable.hewan19, R.raw.suara_hewan19));
        // Unlike AnimalCatalog, this list also uses hewan12 and hewan16 to hewan20.
        sounds.add(new QuizItem(R.drawable.hewan20, "", 20, R.drawable.hewan20, R.raw.suara_hewan20));

    }
}
