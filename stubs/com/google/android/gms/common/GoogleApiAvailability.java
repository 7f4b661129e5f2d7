package com.google.android.gms.common;

import android.app.Activity;

/**
 * Stand-in for Google Play services' availability check: Play services count as present here.
 */
public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public void makeGooglePlayServicesAvailable(Activity activity) {
    }
}
