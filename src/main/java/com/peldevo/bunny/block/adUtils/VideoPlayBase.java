/*
 * Base class for each advertiser's video player. It holds the callbacks VideoAdController installs
 * and builds AdvertRequest reports for a show and for a click. The isShow and isClick flags let
 * each report be built once; later calls return null until a subclass's play clears them. A
 * report's uid is the stored login value, or a device string when that value is empty.
 */
package com.peldevo.bunny.block.adUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.peldevo.bunny.block.AppApplication;
import com.peldevo.bunny.block.model.request.AdvertRequest;
import com.peldevo.bunny.block.utils.DeviceUtil;
import com.peldevo.bunny.block.utils.MMKVUtil;

public abstract class VideoPlayBase {
    public static final String AdMode_show = "show";
    public static final String AdMode_click = "click";
    public static final String AdType_inters = "inters";
    public static final String AdType_video = "videono";
    protected VideoAdPlayFail fail;
    protected VideoAdReady noReady;
    protected VideoAdPlayState videoAdPlayState;
    /**
     * These flags are set after the first report of their kind; a subclass's play must clear them
     * for each new ad.
     */
    protected boolean isClick = false;
    protected boolean isShow = false;
    protected String adview;

    public void setVideoAdPlayState(VideoAdPlayState videoAdPlayState) {
        this.videoAdPlayState = videoAdPlayState;
    }

    public VideoAdPlayFail getFail() {
        return fail;
    }

    public void setFail(VideoAdPlayFail fail) {
        this.fail = fail;
    }

    public VideoAdReady getNoReady() {
        return noReady;
    }

    public void setNoReady(VideoAdReady noReady) {
        this.noReady = noReady;
    }

    /**
     * Returns null if a click has already been reported for this play.
     */
    protected AdvertRequest onClickedAd() {
        if (isClick) {
            return null;
        }
        AdvertRequest advertRequest = new AdvertRequest();
        advertRequest.setAdvertiser(getAdvertiserEnum().name);
        advertRequest.setAdvertview(adview);
        advertRequest.setMode(AdMode_click);
        advertRequest.setType(AdType_video);
        // A non-empty stored login value becomes the uid. Otherwise the device maker, name and
        // Android id are joined with spaces changed to underscores, so "Maker" + "Phone X" + "abc"
        // gives "MakerPhone_Xabc".
        String uid = MMKVUtil.decodeString("LOGIN_FLAG ");
        String deviveId=DeviceUtil.getDeviceFactory()+DeviceUtil.getDeviceName()+DeviceUtil.getDeviceAndroidId(AppApplication.getInstance());
        if (!TextUtils.isEmpty(uid)) {
            advertRequest.setUid(uid);
        } else {
            advertRequest.setUid(deviveId.replace(" ", "_"));
        }
        isClick = true;
        return advertRequest;
    }

    /**
     * Built the same way as the click report, but with show mode and the isShow flag.
     */
    protected AdvertRequest onPlayCompled() {
        if (isShow) {
            return null;
        }
        AdvertRequest advertRequest = new AdvertRequest();
        advertRequest.setAdvertiser(getAdvertiserEnum().name);
        advertRequest.setAdvertview(adview);
        advertRequest.setMode(AdMode_show);
        advertRequest.setType(AdType_video);
        String uid = MMKVUtil.decodeString("LOGIN_FLAG ");
        String deviveId=DeviceUtil.getDeviceFactory()+DeviceUtil.getDeviceName()+DeviceUtil.getDeviceAndroidId(AppApplication.getInstance());
        if (!TextUtils.isEmpty(uid)) {
            advertRequest.setUid(uid);
        } else {
            advertRequest.setUid(deviveId.replace(" ", "_"));
        }
        isShow = true;
        return advertRequest;
    }

    /**
     * The mode argument is not used; this always reports a completion, or null if one has already
     * been sent.
     */
    protected void adReport(String mode) {
        AdvertRequest advertRequest=onPlayCompled();
        if(videoAdPlayState!=null){
            videoAdPlayState.onCompled(advertRequest);
        }
    }

    protected abstract AdvertiserEnum getAdvertiserEnum();

    public abstract AdvertiserEnum failNext();

    /**
     * The base implementation does nothing with next.
     */
    public void setNext(VideoNext next) {

    }

    /**
     * The base implementation does nothing; each advertiser subclass overrides it to load and show
     * its video.
     */
    public void play(Activity activity, RelativeLayout relativeLayout,String adView) {
    }
}
