/*
 * Builds the numbers quiz data: kuisAngka appends eleven QuestionSet entries to a shared public
 * list. Each entry passes one drawable twice, an uppercase word, a running index and a raw
 * resource.
 */
package com.dorlerel.edukasi.kuisfile;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

public class DataAngka {

    /**
     * This list is empty until kuisAngka runs, and because it is static it keeps its contents for
     * every reader in the process.
     */
    public static List<QuestionSet> questionSet = new ArrayList<QuestionSet>();


    /**
     * Nothing is cleared first, so a second call leaves 22 entries with each number repeated.
     */
    public static void kuisAngka(){
        questionSet.add(new QuestionSet(R.drawable.angka_1,"SATU",1,R.drawable.angka_1, R.raw.satu));
        questionSet.add(new QuestionSet(R.drawable.angka_2,"DUA",2,R.drawable.angka_2,R.raw.dua));
        questionSet.add(new QuestionSet(R.drawable.angka_3,"TIGA",3,R.drawable.angka_3,R.raw.tiga));
        questionSet.add(new QuestionSet(R.drawable.angka_4,"EMPAT",4,R.drawable.angka_4,R.raw.empat));
        questionSet.add(new QuestionSet(R.drawable.angka_5,"LIMA",5,R.drawable.angka_5,R.raw.lima));
        questionSet.add(new QuestionSet(R.drawable.angka_6,"ENAM",6,R.drawable.angka_6,R.raw.enam));
        questionSet.add(new QuestionSet(R.drawable.angka_7,"TUJUH",7,R.drawable.angka_7,R.raw.tujuh));
        questionSet.add(new QuestionSet(R.drawable.angka_8,"DELAPAN",8,R.drawable.angka_8,R.raw.delapan));
        questionSet.add(new QuestionSet(R.drawable.angka_9,"SEMBILAN",9,R.drawable.angka_9,R.raw.sembilan));
        questionSet.add(new QuestionSet(R.drawable.angka_10,"SEPULUH",10,R.drawable.angka_10,R.raw.sepuluh));
        // Zero comes last and takes index 11, so the int is the entry's position, not the digit
        // shown.
        questionSet.add(new QuestionSet(R.drawable.angka_0,"NOL",11,R.drawable.angka_0,R.raw.nol));
    }

}
