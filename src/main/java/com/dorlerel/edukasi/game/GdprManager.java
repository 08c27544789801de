package com.dorlerel.edukasi.game;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dorlerel.edukasi.R;

import y2.d_2;
import y2.e_2;
import y2.f_2;

public class GdprManager {

    private String label = "Gradle";

    private Activity activity;
    private y2.c_2 consentInfo;

    private y2.b_2 consentForm;
    private Boolean underAge = false;

    /**
     * The consent form is loaded and shown when consentInfo.c() returns 2, and the
     * already_viewed_gdpr flag is set when that form is closed.
     */
    public void loadConsentForm() {

        f_2.b(activity, new f_2.b_2() {
            @Override
            public void b(y2.b_2 consentForm) {
                GdprManager.this.consentForm = consentForm;
                if (GdprManager.this.consentInfo.c() == 2) {
                    // Handle dismissal by reloading form.
                    consentForm.a(
                            activity,
                            new y2.b_2.a_2() {
                                @Override
                                public void a(e_2 formError) {
                                    // The flag is written once the form is closed, so later
                                    // requestConsent calls return early.
                                    SharedPreferences preferences = l0.b_2.a(activity);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putBoolean("already_viewed_gdpr", true);
                                    editor.apply();
                                    loadConsentForm();
                                }
                            });
                }

            }

        }, new f_2.a_2() {

            // Load errors are ignored and no flag is written, so the request runs again next time.
            @Override
            public void a(e_2 formError) {
            }

        });

    }

    /*
     *  Asks for consent once, unless GDPR handling is disabled or the form was already shown
     */
    public void requestConsent(Activity activity) {
        // When this resource flag is false, nothing is stored and no form is requested.
        if (!activity.getResources().getBoolean(R.bool.enable_gdpr)) {
            return;
        }
        // The activity is stored first because loadConsentForm and its callbacks read this field.
        this.activity = activity;
        SharedPreferences preferences = l0.b_2.a(activity);
        boolean viewed = preferences.getBoolean("already_viewed_gdpr", false);
        if (viewed) {
            return;
        }
        underAge = activity.getResources().getBoolean(R.bool.under_age);
        // This replaces the caller's content view.
        this.activity.setContentView(R.layout.match_activity_main);
        d_2 params = new d_2.a_2().b(underAge).a();

        consentInfo = f_2.a(activity);

        consentInfo.b(
                activity, params,
                new y2.c_2.b_2() {
                    @Override
                    public void a() {

                        // When consentInfo.a() is false, no form loads and the flag stays unset.
                        if (consentInfo.a()) loadConsentForm();

                    }
                },

                new y2.c_2.a_2() {

                    @Override
                    public void a(e_2 formError) {
                    }
                });

    }


}
