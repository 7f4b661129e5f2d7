/*
 * Base view model that publishes page events as LiveData and provides empty lifecycle hooks for
 * subclasses to override. showEmptyUI, navigateTo and finishPage use postValue, so they can be
 * called off the main thread. Observers receive the value later on the main thread, and if several
 * posts arrive before delivery, only the last one is kept. createViewModelFactory wraps an
 * existing instance so that a ViewModelProvider returns that same object.
 */
package com.peldevo.bunny.block.model.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.peldevo.bunny.block.AppApplication;
import com.peldevo.bunny.block.model.interfaces.viewmodel.ViewBehavior;
import com.peldevo.bunny.block.model.interfaces.viewmodel.ViewModelLifecycle;

public abstract class BaseViewModel extends ViewModel implements ViewModelLifecycle, ViewBehavior {
    public MutableLiveData<Boolean> mEmptyPageEvent = new MutableLiveData<>();
    public MutableLiveData<Class<?>> mPageNavigationEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> mFinishPageEvent = new MutableLiveData<>();
    public AppApplication mApplication;
    private LifecycleOwner mLifecycleOwner;

    public static <T extends BaseViewModel> ViewModelProvider.Factory createViewModelFactory(T viewModel) {
        return new ViewModelFactory(viewModel);
    }

    @Override
    public void onCreate() {
        //在此处除理初始化结束后的方法，网络请求，页面显示请重写这个方法即可
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResum() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void showEmptyUI(Boolean status) {
        mEmptyPageEvent.postValue(status);
    }

    @Override
    public void navigateTo(Class<?> cls) {
        mPageNavigationEvent.postValue(cls);
    }

    @Override
    public void finishPage(boolean flag) {
        mFinishPageEvent.postValue(flag);
    }

    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
        // Keeps only the most recent owner that reported a lifecycle event.
        this.mLifecycleOwner = owner;
    }
}
