/*
 * Callback that VideoPlayBase.setNext accepts; the base implementation ignores it.
 */
package com.peldevo.bunny.block.adUtils;

public  interface VideoNext {
    void onFirstCompleted();
}
