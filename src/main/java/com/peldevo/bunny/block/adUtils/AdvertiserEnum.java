package com.peldevo.bunny.block.adUtils;

/**
 * The advertisers. type keys the players in VideoAdController; name goes into the reports.
 */
public enum AdvertiserEnum {
    IronSource(1, "IronSource"),
    Mintegral(2, "Mintegral"),
    Admob(3, "Admob");

    public final int type;
    public final String name;

    AdvertiserEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
