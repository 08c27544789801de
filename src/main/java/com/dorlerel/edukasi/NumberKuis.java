/* SKELETON: replaced by the issue that owns it. */
package com.dorlerel.edukasi;

public class NumberKuis extends app.ads.AdActivity implements w3.AnswerListener {
    public void onAnswer(boolean correct) {
    }
}
