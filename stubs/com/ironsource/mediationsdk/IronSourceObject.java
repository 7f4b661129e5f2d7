package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.sdk.InitializationListener;

/**
 * Stand-in for the IronSource SDK's core: init always completes, later, on the main looper.
 */
public class IronSourceObject {
    private static final IronSourceObject INSTANCE = new IronSourceObject();

    public static IronSourceObject getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String appKey, boolean isDemandOnly, InitializationListener listener) {
        Log.i("IronSource", "init " + appKey);
        IronSource.post(listener::onInitializationCompleted);
    }
}
