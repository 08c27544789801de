/* SKELETON: replaced by the issue that owns it. */
package com.dorlerel.edukasi;

public class MenuTransport extends app.ads.AdActivity {
}
