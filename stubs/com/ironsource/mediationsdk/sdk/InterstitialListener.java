package com.ironsource.mediationsdk.sdk;

/**
 * Stand-in for the IronSource SDK's interstitial callbacks.
 */
public interface InterstitialListener {
    void onInterstitialAdClosed();
}
