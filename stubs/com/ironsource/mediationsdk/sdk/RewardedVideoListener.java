package com.ironsource.mediationsdk.sdk;

/**
 * Stand-in for the IronSource SDK's rewarded-video callbacks. A click comes from a user tapping
 * the ad, which the stand-in never does.
 */
public interface RewardedVideoListener {
    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdClicked();

    void onRewardedVideoAdShowFailed(String error);
}
