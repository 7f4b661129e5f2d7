/*
 * Fired by a player when it cannot load or show; the controller responds by trying the next
 * advertiser.
 */
package com.peldevo.bunny.block.adUtils;

public  interface VideoAdPlayFail {
    /**
     * 重新加载其他广告平台
     */
    void onFail();
}
