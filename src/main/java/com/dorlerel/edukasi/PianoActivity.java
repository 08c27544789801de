/* SKELETON: replaced by the issue that owns it. */
package com.dorlerel.edukasi;

public class PianoActivity extends android.app.Activity {
}
