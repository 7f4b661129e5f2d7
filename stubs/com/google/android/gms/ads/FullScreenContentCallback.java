package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' full-screen ad callbacks. A click comes from a user tapping the
 * ad, which the stand-in never does.
 */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdClicked() {
    }
}
