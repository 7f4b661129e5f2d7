/*
 * Plays a Mintegral rewarded video as one of the players VideoAdController can choose from. play
 * clears the per-play report flags, creates a handler and a listener, then starts a load. Once the
 * video loads, the listener shows it and hides the caller's layout. Load or show failures go to
 * the fail callback the controller installed, which moves on to the failNext advertiser. Completed
 * views and clicks are turned into reports by the base class and passed to videoAdPlayState.
 */
package com.peldevo.bunny.block.adUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.peldevo.bunny.block.model.request.AdvertRequest;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;

public class MIntegralVideoPlay extends VideoPlayBase {
    /**
     * Created on the first getInstance call and shared after that. VideoAdController stores this
     * same instance in its static map.
     */
    private static MIntegralVideoPlay inst;
    public static MIntegralVideoPlay getInstance() {
        if (inst == null) {
            inst = new MIntegralVideoPlay();
        }
        return inst;
    }
    @Override
    protected AdvertiserEnum getAdvertiserEnum() {
        return AdvertiserEnum.Mintegral;
    }

    @Override
    public AdvertiserEnum failNext() {
        return AdvertiserEnum.IronSource;
    }

    @Override
    public void play(Activity activity,RelativeLayout mRelativeLayout,String adview) {
        this.adview=adview;
        // Cleared so that onPlayCompled and onClickedAd build this play's reports. They return
        // null while isShow or isClick is set.
        isShow=false;
        isClick=false;
        // A new handler is made for each play, and the listener below captures it.
        MTGRewardVideoHandler mMTGRewardVideoHandler = new MTGRewardVideoHandler(activity, "YOUR_MINTEGRAL_PLACEMENT_ID", "YOUR_MINTEGRAL_UNIT_ID");
        RewardVideoListener mRewardVideoListener = new RewardVideoListener(){
            @Override
            public void onLoadSuccess(String unitId,String placementId) {

            }

            @Override
            public void onVideoLoadSuccess(String unitId, String placementId) {
                // If isReady is false here, nothing is shown and no fail or noReady callback
                // fires. Only the log line records it.
                if (mMTGRewardVideoHandler.isReady()) {
                    mMTGRewardVideoHandler.show(placementId);
                    if (mRelativeLayout != null) {
                        mRelativeLayout.setVisibility(View.GONE);
                    }
                }
                Log.e("MTGReward", "onVideoLoadSuccess: " + (TextUtils.isEmpty(unitId) ? "" : unitId) + "  " + placementId + "----" + mMTGRewardVideoHandler.isReady());
            }

            @Override
            public void onVideoLoadFail(String errorMsg) {
                Log.e("MTGReward", "onVideoLoadFail errorMsg:"+errorMsg);
                // The controller's setFail installs this callback before play; it either plays the
                // next advertiser or ends the retries with onFailed.
                if (fail != null) {
                    fail.onFail();
                }
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onVideoComplete(String unitId, String placementId) {

            }

            @Override
            public void onEndcardShow(String unitId, String placementId) {

            }

            @Override
            public void onShowFail(String errorMsg) {
                // A show failure takes the same retry path as a load failure.
                if (fail != null) {
                    fail.onFail();
                }
            }

            @Override
            public void onAdClose(boolean isCompleteView,String unitId,float rewardAmout) {
                // A video closed before its end earns no reward.
                if (!isCompleteView) {
                    return;
                }
                // onPlayCompled returns null once isShow is set, so a second close within one play
                // passes null to onCompled.
                AdvertRequest advertRequest=onPlayCompled();
                if(videoAdPlayState!=null){
                    videoAdPlayState.onCompled(advertRequest);
                }
            }

            @Override
            public void onVideoAdClicked(String unitId, String placementId) {
                // Only the first click of a play builds a report; later clicks pass null to
                // onClick.
                AdvertRequest advertRequest=onClickedAd();
                if(videoAdPlayState!=null){
                    videoAdPlayState.onClick(advertRequest);
                }
            }
        };
        // The listener is attached before load so that no load callback is missed.
        mMTGRewardVideoHandler.setRewardVideoListener(mRewardVideoListener);
        mMTGRewardVideoHandler.load();
    }
}
