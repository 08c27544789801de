/* SKELETON: replaced by the issue that owns it. */
package com.dorlerel.edukasi;

public class MenuBangun extends app.ads.AdActivity {
}
