/* SKELETON: replaced by the issue that owns it. */
package com.dorlerel.edukasi;

public class SketchHelper {
    public SketchHelper(android.app.Activity activity) {
    }
}
