package com.was.m;

import android.app.Activity;

/**
 * Stand-in for the reward SDK that AppActivity starts before anything else; it does nothing here.
 */
public class RewardManager {

    public static void onCreate(Activity activity) {
    }
}
