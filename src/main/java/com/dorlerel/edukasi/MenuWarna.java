/* SKELETON: replaced by the issue that owns it. */
package com.dorlerel.edukasi;

public class MenuWarna extends app.ads.AdActivity {
}
