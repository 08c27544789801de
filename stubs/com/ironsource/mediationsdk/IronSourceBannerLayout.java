/* Stand-in for the IronSource mediation SDK (an ad service, not rebuilt here): no network; see README. */
package com.ironsource.mediationsdk;

import android.content.Context;
import android.view.View;

import com.ironsource.mediationsdk.sdk.BannerListener;

/** An empty view where the banner would show, a banner's height (50 dp) across the width. */
public class IronSourceBannerLayout extends View {
    BannerListener listener;

    public IronSourceBannerLayout(Context context) {
        super(context);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (50 * getResources().getDisplayMetrics().density));
    }
}
