package grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlerel.edukasi.R;

import java.util.ArrayList;

/**
 * Fills a picture grid from GridItems with the given cell layout. A cell shows the picture in
 * R.id.item_image and, where the cell has one, the label in R.id.item_text.
 */
public class GridAdapter extends ArrayAdapter<GridItem> {
    private final int layoutResourceId;

    public GridAdapter(Context context, int layoutResourceId, ArrayList<GridItem> items) {
        super(context, layoutResourceId, items);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        if (cell == null) {
            cell = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        GridItem item = getItem(position);
        ((ImageView) cell.findViewById(R.id.item_image)).setImageBitmap(item.getImage());
        TextView label = cell.findViewById(R.id.item_text);
        if (label != null) {
            label.setText(item.getTitle());
        }
        return cell;
    }
}
