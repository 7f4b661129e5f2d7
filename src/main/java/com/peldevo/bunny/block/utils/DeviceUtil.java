/*
 * Reads the device details that GameModel sends as device info.
 */
package com.peldevo.bunny.block.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceUtil {

    /**
     * The device's maker.
     */
    public static String getDeviceFactory() {
        return Build.MANUFACTURER;
    }

    /**
     * The device's model.
     */
    public static String getDeviceName() {
        return Build.MODEL;
    }

    /**
     * Since Android 8 this id differs for each app signing key and each user.
     */
    public static String getDeviceAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
