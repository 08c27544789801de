/* SKELETON: replaced by the issue that owns it. */
package com.dorlerel.edukasi;

public class GambarCategories extends android.app.Activity {
}
