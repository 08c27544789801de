/* SKELETON: replaced by the issue that owns it. */
package com.dorlerel.edukasi.jigsaw.ui;

public class JigsawMain extends android.app.Activity {
}
