package app.quiz;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

public class InstrumentCatalog {

    /**
     * Shared static list, filled only by loadInstruments.
     */
    public static List<QuizItem> instruments = new ArrayList<>();

    /**
     * Each call empties the list, then fills it. The ten entries are numbered 1 to 10, and numbers
     * must stay unique because answers are matched on getNumber(). QuestionPicker can ask ten
     * questions from this list.
     */
    public static void loadInstruments() {
        instruments.clear();

        instruments.add(new QuizItem(R.drawable.m_gitar, "GITAR", 1,R.drawable.m_gitar, R.raw.m_gitar));
        instruments.add(new QuizItem(R.drawable.m_drum, "DRUM", 2,R.drawable.m_drum, R.raw.m_drum));
        instruments.add(new QuizItem(R.drawable.m_piano, "PIANO", 3,R.drawable.m_piano, R.raw.m_piano));
        instruments.add(new QuizItem(R.drawable.m_terompet, "TEROMPET", 4,R.drawable.m_terompet, R.raw.m_terompet));
        instruments.add(new QuizItem(R.drawable.m_angklung, "ANGKLUNG", 5,R.drawable.m_angklung, R.raw.m_angklung));
        instruments.add(new QuizItem(R.drawable.m_biola, "BIOLA", 6,R.drawable.m_biola, R.raw.m_biola));
        instruments.add(new QuizItem(R.drawable.m_harpa, "HARPA", 7,R.drawable.m_harpa, R.raw.m_harpa));
        instruments.add(new QuizItem(R.drawable.m_seruling, "SERULING", 8,R.drawable.m_seruling, R.raw.m_seruling));
        instruments.add(new QuizItem(R.drawable.m_harmonika, "HARMONIKA", 9,R.drawable.m_harmonika, R.raw.m_harmonika));
        instruments.add(new QuizItem(R.drawable.m_gendang, "GENDANG", 10, R.drawable.m_gendang, R.raw.m_gendang));

    }
}
