/* SKELETON: replaced by the issue that owns it. */
package com.dorlerel.edukasi;

public class MenuHuruf extends app.ads.AdActivity {
}
