/*
 * Holds a shared, static list of twenty fruit quiz items, rebuilt by loadFruits from bundled
 * drawable and raw sound resources of matching names. The list is empty until loadFruits runs.
 * Each entry uses one drawable for both image and thumbnail, and its number is its list index plus
 * one.
 */
package app.quiz;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

public class FruitCatalog {

    /**
     * Shared static list, filled only by loadFruits.
     */
    public static List<QuizItem> fruits = new ArrayList<>();

    /**
     * Each call empties the list, then adds the twenty entries. Numbers must stay unique
     * within the list, because answers are judged by comparing a button tag with getNumber().
     */
    public static void loadFruits() {
        // Clearing first keeps repeated calls at twenty entries, where appending again would
        // duplicate every number.
        fruits.clear();

        fruits.add(new QuizItem(R.drawable.b_alpukat, "ALPUKAT", 1,R.drawable.b_alpukat, R.raw.b_alpukat));
        fruits.add(new QuizItem(R.drawable.b_anggur, "ANGGUR", 2,R.drawable.b_anggur, R.raw.b_anggur));
        fruits.add(new QuizItem(R.drawable.b_apel, "APEL", 3,R.drawable.b_apel, R.raw.b_apel));
        fruits.add(new QuizItem(R.drawable.b_belimbing, "BELIMBING", 4,R.drawable.b_belimbing, R.raw.b_belimbing));
        fruits.add(new QuizItem(R.drawable.b_delima, "DELIMA", 5,R.drawable.b_delima, R.raw.b_delima));
        fruits.add(new QuizItem(R.drawable.b_durian, "DURIAN", 6,R.drawable.b_durian, R.raw.b_durian));
        fruits.add(new QuizItem(R.drawable.b_jambu, "JAMBU", 7,R.drawable.b_jambu, R.raw.b_jambu));
        fruits.add(new QuizItem(R.drawable.b_jeruk, "JERUK", 8,R.drawable.b_jeruk, R.raw.b_jeruk));
        fruits.add(new QuizItem(R.drawable.b_mangga, "MANGGA", 9,R.drawable.b_mangga, R.raw.b_mangga));
        fruits.add(new QuizItem(R.drawable.b_manggis, "MANGGIS", 10,R.drawable.b_manggis, R.raw.b_manggis));
        fruits.add(new QuizItem(R.drawable.b_melon, "MELON", 11,R.drawable.b_melon, R.raw.b_melon));
        fruits.add(new QuizItem(R.drawable.b_nanas, "NANAS", 12,R.drawable.b_nanas, R.raw.b_nanas));
        fruits.add(new QuizItem(R.drawable.b_pear, "PEAR", 13,R.drawable.b_pear, R.raw.b_pear));
        fruits.add(new QuizItem(R.drawable.b_pepaya, "PEPAYA", 14,R.drawable.b_pepaya, R.raw.b_pepaya));
        fruits.add(new QuizItem(R.drawable.b_pisang, "PISANG", 15,R.drawable.b_pisang, R.raw.b_pisang));
        fruits.add(new QuizItem(R.drawable.b_semangka, "SEMANGKA", 16,R.drawable.b_semangka, R.raw.b_semangka));
        // Order is not strictly alphabetical here: STRAWBERRY sits at index 16 with number 17,
        // ahead of SALAK at index 17.
        fruits.add(new QuizItem(R.drawable.b_strawberry, "STRAWBERRY", 17,R.drawable.b_strawberry, R.raw.b_strawberry));
        fruits.add(new QuizItem(R.drawable.b_salak, "SALAK", 18,R.drawable.b_salak, R.raw.b_salak));
        fruits.add(new QuizItem(R.drawable.b_sirsak, "SIRSAK", 19,R.drawable.b_sirsak, R.raw.b_sirsak));
        // With twenty entries QuestionPicker can pick twenty distinct question indices before no
        // unasked index remains, and each question also needs three other entries as options.
        fruits.add(new QuizItem(R.drawable.b_rambutan, "RAMBUTAN", 20,R.drawable.b_rambutan, R.raw.b_rambutan));
    }
}
