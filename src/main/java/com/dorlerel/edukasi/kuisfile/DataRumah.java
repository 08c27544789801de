/*
 * Supplies household-object quiz data: rumahKuis appends twelve QuestionSet entries to a shared
 * static list. Entry n uses the drawable home followed by n twice, an uppercase object name, the
 * index n and the raw resource rumah_n.
 */
package com.dorlerel.edukasi.kuisfile;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

public class DataRumah {


    /**
     * This is public static state, empty before rumahKuis runs and kept for the life of the
     * process.
     */
    public static List<QuestionSet> questionSet = new ArrayList<QuestionSet>();

    /**
     * Nothing resets the list, so a repeat call duplicates all twelve items; names with spaces,
     * such as TEMPAT TIDUR, are passed exactly as written.
     */
    public static void rumahKuis() {

        questionSet.add(new QuestionSet(R.drawable.home1, "BANTAL", 1, R.drawable.home1, R.raw.rumah_1));
        questionSet.add(new QuestionSet(R.drawable.home2, "TEMPAT TIDUR", 2, R.drawable.home2,R.raw.rumah_2));
        questionSet.add(new QuestionSet(R.drawable.home3, "KIPAS ANGIN", 3, R.drawable.home3,R.raw.rumah_3));
        questionSet.add(new QuestionSet(R.drawable.home4, "KURSI", 4, R.drawable.home4,R.raw.rumah_4));
        questionSet.add(new QuestionSet(R.drawable.home5, "MEJA", 5, R.drawable.home5,R.raw.rumah_5));
        questionSet.add(new QuestionSet(R.drawable.home6, "LEMARI", 6, R.drawable.home6,R.raw.rumah_6));
        questionSet.add(new QuestionSet(R.drawable.home7, "SOFA", 7, R.drawable.home7,R.raw.rumah_7));
        questionSet.add(new QuestionSet(R.drawable.home8, "LAMPU", 8, R.drawable.home8,R.raw.rumah_8));
        questionSet.add(new QuestionSet(R.drawable.home9, "SELIMUT", 9, R.drawable.home9,R.raw.rumah_9));
        questionSet.add(new QuestionSet(R.drawable.home10, "TEMPAT SAMPAH", 10, R.drawable.home10,R.raw.rumah_10));
        questionSet.add(new QuestionSet(R.drawable.home11, "SETRIKA", 11, R.drawable.home11,R.raw.rumah_11));
        // CERMIN ends the set at index 12, equal to the list size after one call.
        questionSet.add(new QuestionSet(R.drawable.home12, "CERMIN", 12, R.drawable.home12,R.raw.rumah_12));
    }
}
