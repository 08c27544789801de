/* SKELETON: replaced by the issue that owns it. */
package com.dorlerel.edukasi;

public class MenuAngka extends app.ads.AdActivity {
}
