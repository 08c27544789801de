package grid;

import android.graphics.Bitmap;

/** One cell of a picture grid: its picture and its label. */
public class GridItem {
    private final Bitmap image;
    private final String title;

    public GridItem(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
