/* SKELETON: replaced by the issue that owns it. */
package com.dorlerel.edukasi.bubble;

public class Game_Activity extends android.app.Activity {
}
