package com.ironsource.mediationsdk.sdk;

/**
 * Stand-in for the IronSource SDK's init callback.
 */
public interface InitializationListener {
    void onInitializationCompleted();
}
