/*
 * Stand-in for android-gif-drawable's GifImageView: the served library's native GIF decoder does
 * not load on the JVM, so a plain ImageView shows the picture without animating it; see README.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
