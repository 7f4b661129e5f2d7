package com.peldevo.bunny.block.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * Keeps the activity and the game view for the SDK services. This project has no such service, so
 * the lifecycle calls stop here.
 */
public class SDKWrapper {
    private static SDKWrapper mInstace;
    private Activity mActivity;
    private GLSurfaceView mGLSurfaceView;
    private Context mContext;

    public static SDKWrapper getInstance() {
        if (mInstace == null) {
            mInstace = new SDKWrapper();
        }
        return mInstace;
    }

    public void init(Activity activity) {
        this.mActivity = activity;
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        this.mGLSurfaceView = view;
        this.mContext = context;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }
}
