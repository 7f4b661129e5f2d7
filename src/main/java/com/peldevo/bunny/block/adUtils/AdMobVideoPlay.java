/*
 * Plays AdMob rewarded videos through the VideoPlayBase hooks, and one shared instance keeps at
 * most one loaded ad. play either shows a cached ad at once or starts a load and sets isWaitShow,
 * so the load callback shows the ad when it arrives or reports the failure through fail. show
 * hands the cached ad to the SDK, clears the cache and at once requests the next ad. Its callbacks
 * hide the layout passed to play, report a show on dismissal and forward clicks to
 * videoAdPlayState.
 */
package com.peldevo.bunny.block.adUtils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.peldevo.bunny.block.model.request.AdvertRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * AdMob rewarded-video player. An ad is loaded ahead; a play without one loads one and shows it
 * when it arrives. When loading fails, the controller moves on to Mintegral, as named by failNext.
 */
public class AdMobVideoPlay extends VideoPlayBase {
    private static AdMobVideoPlay inst;
    private RewardedAd mRewardedAd;
    private RelativeLayout mRelativeLayout;
    /**
     * Set by play while it waits for an ad to load.
     */
    private boolean isWaitShow = false;

    public static AdMobVideoPlay getInstance() {
        if (inst == null) {
            inst = new AdMobVideoPlay();
        }
        return inst;
    }

    @Override
    protected AdvertiserEnum getAdvertiserEnum() {
        return AdvertiserEnum.Admob;
    }

    @Override
    public AdvertiserEnum failNext() {
        return AdvertiserEnum.Mintegral;
    }

    public void rewardAdLoad(Activity activity) {
        RewardedAd.load(activity, "YOUR_ADMOB_UNIT_ID", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                // The ad is cached even when no play is waiting, so the next play can show it
                // without loading.
                mRewardedAd = rewardedAd;
                if (isWaitShow) {
                    show(activity);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("AdMobReward", "onAdFailedToLoad: " + loadAdError.getMessage());
                mRewardedAd = null;
                // A failed preload with no waiting play stays silent, and the next play simply
                // loads again.
                if (isWaitShow) {
                    isWaitShow = false;
                    if (fail != null) {
                        fail.onFail();
                    }
                }
            }
        });
    }

    @Override
    public void play(Activity activity, RelativeLayout mRelativeLayout, String adview) {
        this.adview = adview;
        isShow = false;
        isClick = false;
        this.mRelativeLayout = mRelativeLayout;
        // Set before either branch. show clears it, and a load that ends while it is still set
        // decides the outcome of this play.
        isWaitShow = true;
        if (mRewardedAd != null) {
            show(activity);
        } else {
            rewardAdLoad(activity);
        }
    }

    /**
     * Shows the loaded ad and loads the next one.
     */
    private void show(Activity activity) {
        // Cleared first so that the load started at the end of this method caches the next ad
        // instead of showing it straight away.
        isWaitShow = false;
        RewardedAd rewardedAd = mRewardedAd;
        mRewardedAd = null;
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (mRelativeLayout != null) {
                    mRelativeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                adReport(AdMode_show);
            }

            @Override
            public void onAdClicked() {
                AdvertRequest advertRequest = onClickedAd();
                if (videoAdPlayState != null) {
                    videoAdPlayState.onClick(advertRequest);
                }
            }
        });
        rewardedAd.show(activity);
        rewardAdLoad(activity);
    }
}
