/* SKELETON: replaced by the issue that owns it. */
package com.dorlerel.edukasi;

public class Prefs {
    private static Prefs instance = new Prefs();
    public static void init(android.content.Context context) { }
    public static Prefs getInstance() { return instance; }
    public int getLevel() { return 0; }
    public int getLabelMode() { return 0; }
}
