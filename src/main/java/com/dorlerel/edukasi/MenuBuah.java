/* SKELETON: replaced by the issue that owns it. */
package com.dorlerel.edukasi;

public class MenuBuah extends app.ads.AdActivity {
}
