/*
 * Callback a player fires when its ad is not ready; the controller passes it on to the caller.
 */
package com.peldevo.bunny.block.adUtils;

public interface VideoAdReady {
    void onNoReady();
}
