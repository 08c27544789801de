/*
 * Fills a shared static list with twelve transport quiz entries. Each entry ties a drawable to the
 * raw audio resource of the same name, with an upper-case label and an integer from 1 to 12.
 * Callers must run kuisTransport before they read questionSet.
 */
package com.dorlerel.edukasi.kuisfile;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

public class DataTransport {
    /**
     * Empty until kuisTransport runs, and shared by every caller of the class.
     */
    public static List<QuestionSet> questionSet = new ArrayList<QuestionSet>();
    /**
     * Adds to whatever the list already holds, so each extra call appends another twelve entries.
     */
    public static void kuisTransport() {
    	
        questionSet.add(new QuestionSet(R.drawable.t_mobil,"MOBIL", 1, R.drawable.t_mobil,R.raw.t_mobil));
        questionSet.add(new QuestionSet(R.drawable.t_motor,"MOTOR", 2, R.drawable.t_motor,R.raw.t_motor));
        questionSet.add(new QuestionSet(R.drawable.t_bus,"BUS", 3, R.drawable.t_bus,R.raw.t_bus));
        questionSet.add(new QuestionSet(R.drawable.t_kereta,"KERETA", 4, R.drawable.t_kereta,R.raw.t_kereta));
        questionSet.add(new QuestionSet(R.drawable.t_truck,"TRUCK", 5, R.drawable.t_truck,R.raw.t_truck));
        questionSet.add(new QuestionSet(R.drawable.t_ambulance,"AMBULANCE", 6, R.drawable.t_ambulance,R.raw.t_ambulance));
        questionSet.add(new QuestionSet(R.drawable.t_pesawat,"PESAWAT", 7, R.drawable.t_pesawat,R.raw.t_pesawat));
        questionSet.add(new QuestionSet(R.drawable.t_helikopter,"HELIKOPTER", 8, R.drawable.t_helikopter,R.raw.t_helikopter));
        questionSet.add(new QuestionSet(R.drawable.t_kapal,"KAPAL", 9, R.drawable.t_kapal,R.raw.t_kapal));
        questionSet.add(new QuestionSet(R.drawable.t_sepeda,"SEPEDA", 10, R.drawable.t_sepeda,R.raw.t_sepeda));
        questionSet.add(new QuestionSet(R.drawable.t_becak,"BECAK", 11, R.drawable.t_becak,R.raw.t_becak));
        questionSet.add(new QuestionSet(R.drawable.t_delman,"DELMAN", 12, R.drawable.t_delman,R.raw.t_delman));
        
}
}
