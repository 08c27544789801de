/*
 * Builds four-item questions from a list of quiz items. pickNewIndex chooses an index not yet in
 * askedIndices for the answer, and that index stays recorded across questions on the same
 * instance. pickOption then adds three distinct other indices, tracked in a per-question list.
 * Both retry random draws until one qualifies.
 */
package app.quiz;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class QuestionPicker {

    public List<Integer> askedIndices = new ArrayList<>();

    public int pickNewIndex(List<QuizItem> items) {
        int index = 0;
        do {
            // randomInt(0, size - 1) with 20 items calls nextInt(20), covering indices 0 to 19.
            index = randomInt(0, items.size() - 1);
        } while (wasAsked(index));
        askedIndices.add(index);
        Log.i("asked", ""+index);
        return index;
    }

    public QuizItem pickOption(List<Integer> inserted, List<QuizItem> items, int index) {
        int currentIndex = 0;

        do {
            currentIndex = randomInt(0, items.size() - 1);
        } while (currentIndex == index || contains(inserted, currentIndex));
        Log.i("insertOption", ""+currentIndex);
        inserted.add(currentIndex);
        Log.i("add", ""+currentIndex);
        return items.get(currentIndex);

    }

    public boolean wasAsked(int index) {
        for (Integer i : askedIndices) {
            // Integer i is unboxed, so values are compared, not object identity.
            if (i == index) {
                return true;
            }
        }
        return false;
    }

    public boolean contains(List<Integer> list, int value) {
        for (Integer i : list) {
            if (i == value) {
                return true;
            }
        }
        return false;
    }

    public int randomInt(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }


    public ItemSelection createQuestion(List<QuizItem> items) {
        ItemSelection selection = new ItemSelection();
        List<Integer> inserted = new ArrayList<>();
        int index = pickNewIndex(items);
        // The answer always fills the first slot, and the other three are distinct from it and
        // from each other.
        selection.setFirstItem(items.get(index));
        selection.setSecondItem(pickOption(inserted, items, index));
        selection.setThirdItem(pickOption(inserted, items, index));
        selection.setFourthItem(pickOption(inserted, items, index));
        return selection;
    }
}
