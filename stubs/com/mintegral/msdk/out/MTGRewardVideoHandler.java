package com.mintegral.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Mintegral ad SDK's rewarded video: no ad network here. A load fills, unless the
 * system property stubs.ads.noFill names Mintegral; a show plays the ad through and logs it, unless
 * stubs.ads.clickThenClose is true: then the user clicks the ad and closes it before its end. Every
 * callback comes later, on the main looper.
 */
public class MTGRewardVideoHandler {
    private final String placementId;
    private final String unitId;
    private RewardVideoListener listener;
    private boolean ready;

    public MTGRewardVideoHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (System.getProperty("stubs.ads.noFill", "").contains("Mintegral")) {
                listener.onVideoLoadFail("no fill");
                return;
            }
            ready = true;
            listener.onLoadSuccess(unitId, placementId);
            listener.onVideoLoadSuccess(unitId, placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(String placementId) {
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("Mintegral", "rewarded video shown: " + placementId);
            listener.onAdShow();
            if (Boolean.getBoolean("stubs.ads.clickThenClose")) {
                listener.onVideoAdClicked(unitId, placementId);
                listener.onAdClose(false, unitId, 0f);
                return;
            }
            listener.onVideoComplete(unitId, placementId);
            listener.onAdClose(true, unitId, 1f);
        });
    }
}
