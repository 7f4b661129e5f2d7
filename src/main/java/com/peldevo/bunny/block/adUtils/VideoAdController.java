/*
 * Chooses a video ad player from a static map keyed by advertiser type, attaches the caller's
 * callbacks, and plays it. When a player fails, the controller plays that player's failNext
 * advertiser, for up to REPTY_MAX retries, and then reports onFailed. Each playVideo call resets
 * the retry count and stores the activity, layout, view name and callback that every player in the
 * chain uses.
 */
package com.peldevo.bunny.block.adUtils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

public class VideoAdController {
    /**
     * Maps each AdvertiserEnum type to that advertiser's player instance; the static block fills
     * it once.
     */
    private static Map<Integer, VideoPlayBase> ownadvert = new HashMap<>();

    static {
        ownadvert.put(AdvertiserEnum.IronSource.type, IRewardVideoPlay.getInstance());
        ownadvert.put(AdvertiserEnum.Mintegral.type, MIntegralVideoPlay.getInstance());
        ownadvert.put(AdvertiserEnum.Admob.type, AdMobVideoPlay.getInstance());
    }

    private static VideoAdController inst;
    private Activity activity;
    /**
     * Counts the retries of the current playVideo call, starting from 0.
     */
    private int reptyCount = 0;
    private final int REPTY_MAX = 3;
    private RelativeLayout mRelativeLayout;
    private VideoAdPlayState callback;
    private String adView;

    private VideoAdController() {

    }

    public static VideoAdController getInstance() {
        if (inst == null) {
            inst = new VideoAdController();
        }
        return inst;
    }
    /**
     * This form keeps mRelativeLayout and adView from any earlier four-argument call.
     */
    public void playVideo(Activity activity,VideoAdPlayState callback){
        this.activity = activity;
        reptyCount = 0;
        this.callback=callback;
        getAdType();
    }
    public void playVideo(Activity activity,RelativeLayout mRelativeLayout,String adView,VideoAdPlayState callback) {
        this.activity = activity;
        this.adView=adView;
        reptyCount = 0;
        this.callback=callback;
        this.mRelativeLayout= mRelativeLayout;
        getAdType();
    }

    private void getAdType() {
        // Starts with the player stored under key 1, and falls back to IronSource if that key has
        // no entry.
        VideoPlayBase videoSelect = ownadvert.get(1);
        if (videoSelect == null) {
            videoSelect = ownadvert.get(AdvertiserEnum.IronSource.type);
        }
        play(videoSelect);
    }

    private void setFail(VideoPlayBase videoSelect) {
        if (videoSelect != null && videoSelect.failNext() != null) {
            // The successor's type is read now and captured by the listener, so each failure jumps
            // one step along the failNext chain.
            int type = videoSelect.failNext().type;
            videoSelect.setFail(new VideoAdPlayFail() {
                @Override
                public void onFail() {
                    Log.i("onFail", videoSelect.getAdvertiserEnum().name + "播放失败，尝试播放" + videoSelect.failNext().name + ",已重试次数：" + reptyCount);
                    // Example: the first play fails with count 0, so a retry runs and count
                    // becomes 1. After failures at 1 and 2, count reaches 3. The next failure sees
                    // 3 >= 3, hides the layout and calls onFailed. That makes four plays in total.
                    if (reptyCount >= REPTY_MAX) {
                        if (mRelativeLayout != null) {
                            mRelativeLayout.setVisibility(View.GONE);
                        }
                        callback.onFailed();
                        return;
                    }
                    // If the map has no player for type, play returns without doing anything and
                    // onFailed is never called. The count is raised after play starts.
                    play(ownadvert.get(type));
                    reptyCount++;

                }
            });
        } else {
            // With no successor, the layout is hidden and the player's fail callback keeps
            // whatever value it already had.
            if (mRelativeLayout != null) {
                mRelativeLayout.setVisibility(View.GONE);
            }
        }
    }
    private void videoNoReady(VideoPlayBase videoSelect) {
        // Passes a player's not-ready signal straight to the caller's callback.
        videoSelect.setNoReady(new VideoAdReady() {
            @Override
            public void onNoReady() {
                callback.onNoReady();
            }
        });
    }
    /**
     * A missing player ends the attempt silently.
     */
    private void play(VideoPlayBase videoSelect) {
        if(videoSelect==null){
            return;
        }
        // Callbacks are attached before play starts, because play's listeners may call them.
        videoSelect.setVideoAdPlayState(callback);
        setFail(videoSelect);
        videoNoReady(videoSelect);
        videoSelect.play(activity,mRelativeLayout,adView);
    }
}
