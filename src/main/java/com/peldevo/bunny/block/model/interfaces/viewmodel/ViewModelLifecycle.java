/*
 * Declares the hooks that androidx Lifecycle calls by reflection through @OnLifecycleEvent on an
 * observer.
 */
package com.peldevo.bunny.block.model.interfaces.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * A page's lifecycle drives these hooks once it adds the view model as an observer.
 */
public interface ViewModelLifecycle extends LifecycleObserver {
    /**
     * Runs for every event, after that event's own hook, so ON_CREATE gives onCreate and then
     * onAny.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onAny(LifecycleOwner owner, Lifecycle.Event event);

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate();

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart();

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResum();

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause();

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop();

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory();
}
