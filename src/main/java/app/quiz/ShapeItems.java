/*
 * Fills the shared static list with nine English shape names, numbered 1 to 9. Each name comes
 * with a drawable, passed twice, and a sound resource. Clearing before adding keeps the list at
 * nine entries however often populate runs.
 */
package app.quiz;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;
import java.util.List;

public class ShapeItems {
	public static List<QuizItem> items = new ArrayList<QuizItem>();
	
	/**
	 * Empties the shared static list, then adds the nine shapes.
	 */
	public static void populate() {
            items.clear();
            // Numbering is separate for each pool. CIRCLE is 1 here, while the same drawable
            // carries number 3 as LINGKARAN in IndonesianShapeItems.
            items.add(new QuizItem(R.drawable.bgn_lingkaran, "CIRCLE", 1,R.drawable.bgn_lingkaran,R.raw.shape_1));
            items.add(new QuizItem(R.drawable.bgn_bujursangkar, "SQUARE", 2,R.drawable.bgn_bujursangkar,R.raw.shape_2));
            items.add(new QuizItem(R.drawable.bgn_segitiga, "TRIANGLE", 3,R.drawable.bgn_segitiga,R.raw.shape_3));
            items.add(new QuizItem(R.drawable.bgn_segipanjang, "RECTANGLE", 4,R.drawable.bgn_segipanjang,R.raw.shape_4));
            items.add(new QuizItem(R.drawable.bgn_elips, "OVAL", 5,R.drawable.bgn_elips,R.raw.shape_5));
            items.add(new QuizItem(R.drawable.bgn_hexagon, "HEXAGON", 6,R.drawable.bgn_hexagon,R.raw.shape_6));
            items.add(new QuizItem(R.drawable.bgn_bintang, "STAR", 7,R.drawable.bgn_bintang,R.raw.shape_7));
            items.add(new QuizItem(R.drawable.bgn_oktagon, "OCTAGON", 8,R.drawable.bgn_oktagon,R.raw.shape_8));
            items.add(new QuizItem(R.drawable.bgn_pentagon, "PENTAGON", 9,R.drawable.bgn_pentagon,R.raw.shape_9));
        }
}
