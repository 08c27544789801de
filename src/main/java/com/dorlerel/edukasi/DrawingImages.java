/* SKELETON: replaced by the issue that owns it. */
package com.dorlerel.edukasi;

public class DrawingImages {
    public static int[] images = { R.drawable.huruf_a };
}
