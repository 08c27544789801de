/*
 * Keeps one shared, static list of animal quiz items that loadAnimals rebuilds from bundled
 * drawable and raw sound resources. The list stays empty until loadAnimals runs, so it must be
 * called before any code reads or picks from it. Each entry passes the same drawable as both image
 * and thumbnail. Answer checking compares a button tag with an item's number, and
 * QuestionPicker.createQuestion picks items by list index, so both the numbers and the order of
 * entries matter.
 */
package app.quiz;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

public class AnimalCatalog {

    /**
     * Shared static list, filled only by loadAnimals.
     */
    public static List<QuizItem> animals = new ArrayList<>();

    /**
     * Each call empties the list, then adds the twenty entries.
     * Numbers 1 to 20 must stay unique, because answers are matched on getNumber(). Each index
     * comes from list order, not from the drawable suffix, so hewan3 sits at index 0.
     */
    public static void loadAnimals() {
        // Without the clear, a second call would append twenty more entries, giving forty with
        // each number twice.
        animals.clear();

        // Arguments run image, name, number, thumbnail, sound, and number is list index plus one
        // throughout, so ZEBRA below sits at index 17 with number 18.
        animals.add(new QuizItem(R.drawable.hewan3, "ANJING", 1,R.drawable.hewan3, R.raw.hewan_anjing));
        animals.add(new QuizItem(R.drawable.hewan11, "AYAM", 2,R.drawable.hewan11, R.raw.hewan_ayam));
        animals.add(new QuizItem(R.drawable.hewan15, "BEBEK", 3,R.drawable.hewan15, R.raw.hewan_bebek));
        animals.add(new QuizItem(R.drawable.hewan9, "BERUANG", 4, R.drawable.hewan9, R.raw.hewan_beruang));
        animals.add(new QuizItem(R.drawable.hewanburung, "BURUNG", 5, R.drawable.hewanburung, R.raw.hewan_burung));
        animals.add(new QuizItem(R.drawable.hewancapung, "CAPUNG", 6, R.drawable.hewancapung, R.raw.hewan_capung));
        animals.add(new QuizItem(R.drawable.hewan10, "GAJAH", 7,R.drawable.hewan10, R.raw.hewan_gajah));
        animals.add(new QuizItem(R.drawable.hewan7, "HARIMAU", 8,R.drawable.hewan7, R.raw.hewan_harimau));
        animals.add(new QuizItem(R.drawable.hewanikan, "IKAN", 9,R.drawable.hewanikan, R.raw.hewan_ikan));
        animals.add(new QuizItem(R.drawable.hewan13, "KAMBING", 10,R.drawable.hewan13, R.raw.hewan_kambing));
        animals.add(new QuizItem(R.drawable.hewankelinci, "KELINCI", 11,R.drawable.hewankelinci, R.raw.hewan_kelinci));
        animals.add(new QuizItem(R.drawable.hewan4, "KATAK", 12,R.drawable.hewan4, R.raw.hewan_kodok));
        animals.add(new QuizItem(R.drawable.hewan1, "KUCING", 13,R.drawable.hewan1, R.raw.hewan_kucing));
        animals.add(new QuizItem(R.drawable.hewan5, "KUDA", 14,R.drawable.hewan5, R.raw.hewan_kuda));
        animals.add(new QuizItem(R.drawable.hewankupu, "KUPU", 15,R.drawable.hewankupu, R.raw.hewan_kupu));
        animals.add(new QuizItem(R.drawable.hewan6, "SINGA", 16,R.drawable.hewan6, R.raw.hewan_singa));
        animals.add(new QuizItem(R.drawable.hewanular, "ULAR", 17,R.drawable.hewanular, R.raw.hewan_ular));
        animals.add(new QuizItem(R.drawable.hewan8, "ZEBRA", 18,R.drawable.hewan8, R.raw.hewan_zebra));
        animals.add(new QuizItem(R.drawable.hewan14, "JERAPAH", 19,R.drawable.hewan14, R.raw.hewan_jerapah));
        animals.add(new QuizItem(R.drawable.hewan2, "SAPI", 20,R.drawable.hewan2, R.raw.hewan_sapi));

    }
}
