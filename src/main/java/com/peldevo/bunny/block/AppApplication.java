/*
 * Stores the running Application in a static field, set in onCreate and null before it, and
 * initializes MMKV storage.
 */
package com.peldevo.bunny.block;

import android.app.Application;

import com.tencent.mmkv.MMKV;

public class AppApplication extends Application {
    private static AppApplication instance;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
    }
}
