/* Stand-in for the IronSource mediation SDK (an ad service, not rebuilt here): no network; see README. */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize SMART = new ISBannerSize();
}
