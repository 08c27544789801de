/* SKELETON: replaced by the issue that owns it. */
package com.dorlerel.edukasi;

public class MatchMainActivity extends android.app.Activity {
}
