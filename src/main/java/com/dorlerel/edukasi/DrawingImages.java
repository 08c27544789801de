/*
 * Holds the drawable IDs for the letters, in alphabet order, so index 0 is A and index 25 is Z.
 */
package com.dorlerel.edukasi;

/** The tracing screen's pages: the letter pictures A to Z. */
public class DrawingImages {
	/**
	 * The array is static and not final, so every reader shares one list and a change to it
	 * reaches all of them.
	 */
	public static int[] images = { R.drawable.huruf_a, R.drawable.huruf_b, R.drawable.huruf_c,
			R.drawable.huruf_d, R.drawable.huruf_e, R.drawable.huruf_f, R.drawable.huruf_g,
			R.drawable.huruf_h, R.drawable.huruf_i, R.drawable.huruf_j, R.drawable.huruf_k,
			R.drawable.huruf_l, R.drawable.huruf_m, R.drawable.huruf_n, R.drawable.huruf_o,
			R.drawable.huruf_p, R.drawable.huruf_q, R.drawable.huruf_r, R.drawable.huruf_s,
			R.drawable.huruf_t, R.drawable.huruf_u, R.drawable.huruf_v, R.drawable.huruf_w,
			R.drawable.huruf_x, R.drawable.huruf_y, R.drawable.huruf_z };
}
