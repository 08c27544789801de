/* SKELETON: replaced by the issue that owns it. */
package com.dorlerel.edukasi;

public class MenuMusik extends app.ads.AdActivity {
}
