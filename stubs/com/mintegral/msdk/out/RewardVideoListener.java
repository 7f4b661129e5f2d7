/*
 * Callbacks; the stub handler never fires onEndcardShow or onShowFail.
 */
package com.mintegral.msdk.out;

/**
 * Stand-in for the Mintegral SDK's rewarded-video callbacks.
 */
public interface RewardVideoListener {
    void onLoadSuccess(String unitId, String placementId);

    void onVideoLoadSuccess(String unitId, String placementId);

    void onVideoLoadFail(String errorMsg);

    void onAdShow();

    void onVideoComplete(String unitId, String placementId);

    void onEndcardShow(String unitId, String placementId);

    void onShowFail(String errorMsg);

    void onAdClose(boolean isCompleteView, String unitId, float rewardAmount);

    void onVideoAdClicked(String unitId, String placementId);
}
