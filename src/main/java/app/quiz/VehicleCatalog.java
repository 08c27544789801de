package app.quiz;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

public class VehicleCatalog {

    /**
     * Shared static list, filled only by loadVehicles.
     */
    public static List<QuizItem> vehicles = new ArrayList<>();

    /**
     * Each call empties the list, then fills it. The twelve entries are numbered 1 to 12 in list
     * order. Keep numbers unique, because answers are matched on getNumber(). Each drawable and raw
     * sound share the t_ prefix and the same word.
     */
    public static void loadVehicles() {
        vehicles.clear();

        vehicles.add(new QuizItem(R.drawable.t_mobil, "MOBIL", 1, R.drawable.t_mobil, R.raw.t_mobil));
        vehicles.add(new QuizItem(R.drawable.t_motor, "MOTOR", 2, R.drawable.t_motor, R.raw.t_motor));
        vehicles.add(new QuizItem(R.drawable.t_bus, "BUS", 3, R.drawable.t_bus, R.raw.t_bus));
        vehicles.add(new QuizItem(R.drawable.t_kereta, "KERETA", 4, R.drawable.t_kereta, R.raw.t_kereta));
        vehicles.add(new QuizItem(R.drawable.t_truck, "TRUCK", 5, R.drawable.t_truck, R.raw.t_truck));
        vehicles.add(new QuizItem(R.drawable.t_ambulance, "AMBULANCE", 6, R.drawable.t_ambulance, R.raw.t_ambulance));
        vehicles.add(new QuizItem(R.drawable.t_pesawat, "PESAWAT", 7, R.drawable.t_pesawat, R.raw.t_pesawat));
        vehicles.add(new QuizItem(R.drawable.t_helikopter, "HELIKOPTER", 8, R.drawable.t_helikopter, R.raw.t_helikopter));
        vehicles.add(new QuizItem(R.drawable.t_kapal, "KAPAL", 9, R.drawable.t_kapal, R.raw.t_kapal));
        vehicles.add(new QuizItem(R.drawable.t_sepeda, "SEPEDA", 10, R.drawable.t_sepeda, R.raw.t_sepeda));
        vehicles.add(new QuizItem(R.drawable.t_becak, "BECAK", 11, R.drawable.t_becak, R.raw.t_becak));
        vehicles.add(new QuizItem(R.drawable.t_delman, "DELMAN", 12, R.drawable.t_delman, R.raw.t_delman));

    }
}
