/*
 * Outcome callbacks for the caller. onClick and onCompled receive a report that may be null;
 * onFailed ends the retries.
 */
package com.peldevo.bunny.block.adUtils;

import com.peldevo.bunny.block.model.request.AdvertRequest;

public interface VideoAdPlayState {
    void onClick(AdvertRequest advertRequest);
    void onCompled(AdvertRequest advertRequest);
    void onFailed();
    void onNoReady();
}
