/* SKELETON: replaced by the issue that owns it. */
package com.dorlerel.edukasi;

public abstract class MemoBaseActivity extends app.ads.AdActivity {
    protected int roundCount;
    protected android.widget.TextView label;
    protected abstract android.view.View getGridView();
    protected abstract void setUpGame();
    protected abstract void openPreferences();
    protected void setUpLayout() { }
    protected void refreshLabel() { }
    protected void leaveGame() { }
    protected void onAllRoundsDone() { }
    protected void finishTurn() { }
}
