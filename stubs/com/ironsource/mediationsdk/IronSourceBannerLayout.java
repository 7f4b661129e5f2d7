package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stand-in for the IronSource SDK's banner view: IronSource.loadBanner puts the ad inside it.
 */
public class IronSourceBannerLayout extends FrameLayout {
    final ISBannerSize size;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }
}
