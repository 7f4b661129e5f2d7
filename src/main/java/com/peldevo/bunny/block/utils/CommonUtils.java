/*
 * Vibrates through the vibrator system service, reached via the application instance so callers
 * need no Context; AppApplication.onCreate must have run.
 */
package com.peldevo.bunny.block.utils;

import android.content.Context;
import android.os.Vibrator;

import com.peldevo.bunny.block.AppApplication;

public class CommonUtils {

    /**
     * Vibrates the device for the given milliseconds.
     */
    public static void setVibrator(long milliseconds) {
        Vibrator vibrator = (Vibrator) AppApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }
}
