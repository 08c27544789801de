/* SKELETON: replaced by the issue that owns it. */
package com.dorlerel.edukasi;

public class MemoGame {
    public interface MemoGameListener {
        void onMatchResult(int matchFound);
        void onGridChanged();
    }
    public MemoGame(int[] images, int[] sounds, int notFoundImage, MemoGameListener listener) { }
    public void start() { }
    public void updateLabel(int labelMode, android.widget.TextView label) { }
    public void applyLabelMode(int labelMode) { }
}
