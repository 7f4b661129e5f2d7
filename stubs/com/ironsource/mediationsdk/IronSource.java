/*
 * Imitates the IronSource SDK's static calls: each load and show posts its result to the main
 * looper, and the stubs.ads.noFill property decides fill only when that post runs.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Stand-in for the IronSource ad SDK: no ad network here. A load fills, unless the system property
 * stubs.ads.noFill names IronSource; a show plays the ad through and logs it. Every callback comes later, on
 * the main looper.
 */
public class IronSource {
    private static final String TAG = "IronSource";
    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static boolean noFill() {
        return System.getProperty("stubs.ads.noFill", "").contains("IronSource");
    }

    public static String getAdvertiserId(Context context) {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            return "";
        }
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "user " + userId);
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void showRewardedVideo() {
        RewardedVideoListener listener = rewardedVideoListener;
        post(() -> {
            if (noFill()) {
                listener.onRewardedVideoAdShowFailed("no fill");
                return;
            }
            Log.i(TAG, "rewarded video shown");
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdClosed();
        });
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        // Readiness changes only when this post runs on the main looper, so isInterstitialReady
        // stays false until then, and no listener is told that the load finished.
        post(() -> interstitialReady = !noFill());
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        interstitialReady = false;
        InterstitialListener listener = interstitialListener;
        post(() -> {
            Log.i(TAG, "interstitial shown");
            listener.onInterstitialAdClosed();
        });
    }

    /**
     * A loaded banner is a solid placeholder of the layout's size.
     */
    public static void loadBanner(IronSourceBannerLayout banner) {
        post(() -> {
            if (noFill()) {
                Log.i(TAG, "banner: no fill");
                return;
            }
            float density = banner.getResources().getDisplayMetrics().density;
            View ad = new View(banner.getContext());
            ad.setBackgroundColor(Color.rgb(255, 193, 7));
            banner.addView(ad, new FrameLayout.LayoutParams((int) (banner.size.width * density),
                    (int) (banner.size.height * density), Gravity.CENTER));
            Log.i(TAG, "banner shown");
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null) {
            banner.removeAllViews();
            Log.i(TAG, "banner destroyed");
        }
    }
}
