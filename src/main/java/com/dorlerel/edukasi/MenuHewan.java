/* SKELETON: replaced by the issue that owns it. */
package com.dorlerel.edukasi;

public class MenuHewan extends app.ads.AdActivity {
}
