/*
 * Asks IronSource to load a banner into the layout it is given; the lazily created single instance
 * keeps no state of its own.
 */
package com.peldevo.bunny.block.adUtils;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

/**
 * Loads the IronSource banner into the layout that AppActivity adds.
 */
public class BannerUtils {
    private static BannerUtils inst;

    public static BannerUtils getInstance() {
        if (inst == null) {
            inst = new BannerUtils();
        }
        return inst;
    }

    public void loadBanner(IronSourceBannerLayout bannerLayout) {
        IronSource.loadBanner(bannerLayout);
    }
}
