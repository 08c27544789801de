/* SKELETON: replaced by the issue that owns it. */
package com.dorlerel.edukasi;

public class MemoPreferencesActivity extends android.app.Activity {
}
