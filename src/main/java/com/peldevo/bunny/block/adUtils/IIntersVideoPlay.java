/*
 * Shows an IronSource interstitial if one is ready; otherwise it only logs adview and returns,
 * with no retry and no callback to the caller.
 */
package com.peldevo.bunny.block.adUtils;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * IronSource interstitial. The first one is loaded when IronSource init completes; each one that
 * closes loads the next.
 */
public class IIntersVideoPlay {
    private static IIntersVideoPlay inst;

    public static IIntersVideoPlay getInstance() {
        if (inst == null) {
            inst = new IIntersVideoPlay();
        }
        return inst;
    }

    public void play(Activity activity, String adview) {
        if (!IronSource.isInterstitialReady()) {
            Log.i("IronSourceInters", "interstitial not ready for " + adview);
            return;
        }
        // IronSource keeps one interstitial listener, so each play replaces the previous one right
        // before showing.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdClosed() {
                IronSource.loadInterstitial();
            }
        });
        IronSource.showInterstitial();
    }
}
