package com.dorlerel.edukasi;

import android.app.Activity;

/** Helper the tracing screen creates with itself when it starts; the screen uses it no further. */
public class SketchHelper {
	public SketchHelper(Activity activity) {
	}
}
