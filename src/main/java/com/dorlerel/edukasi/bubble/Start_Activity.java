/* SKELETON: replaced by the issue that owns it. */
package com.dorlerel.edukasi.bubble;

public class Start_Activity extends android.app.Activity {
}
