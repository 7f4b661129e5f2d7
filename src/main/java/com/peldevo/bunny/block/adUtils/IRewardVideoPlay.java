/*
 * Plays IronSource rewarded videos through the VideoPlayBase hooks: play resets the per-play
 * flags, installs a fresh listener and asks IronSource to show. The listener hides the given
 * layout when the video opens, reports a show when it closes, forwards clicks to videoAdPlayState
 * and calls fail when showing fails.
 */
package com.peldevo.bunny.block.adUtils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.peldevo.bunny.block.model.request.AdvertRequest;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * IronSource rewarded-video player. When showing fails, the controller moves on to AdMob, as named
 * by failNext.
 */
public class IRewardVideoPlay extends VideoPlayBase {
    private static IRewardVideoPlay inst;

    public static IRewardVideoPlay getInstance() {
        if (inst == null) {
            inst = new IRewardVideoPlay();
        }
        return inst;
    }

    @Override
    protected AdvertiserEnum getAdvertiserEnum() {
        return AdvertiserEnum.IronSource;
    }

    @Override
    public AdvertiserEnum failNext() {
        return AdvertiserEnum.Admob;
    }

    @Override
    public void play(Activity activity, RelativeLayout mRelativeLayout, String adview) {
        this.adview = adview;
        isShow = false;
        isClick = false;
        // Installed on every play because IronSource keeps a single rewarded-video listener; the
        // callbacks capture this call's layout.
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {
                if (mRelativeLayout != null) {
                    mRelativeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRewardedVideoAdClosed() {
                adReport(AdMode_show);
            }

            @Override
            public void onRewardedVideoAdClicked() {
                AdvertRequest advertRequest = onClickedAd();
                if (videoAdPlayState != null) {
                    videoAdPlayState.onClick(advertRequest);
                }
            }

            @Override
            public void onRewardedVideoAdShowFailed(String error) {
                Log.e("IronSourceReward", "onRewardedVideoAdShowFailed: " + error);
                if (fail != null) {
                    fail.onFail();
                }
            }
        });
        // No readiness check is made first, so a failed show reaches the caller only through
        // onRewardedVideoAdShowFailed.
        IronSource.showRewardedVideo();
    }
}
