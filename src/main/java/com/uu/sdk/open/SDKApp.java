/*
 * Base Application that forwards attachBaseContext, onCreate, onConfigurationChanged and
 * onTerminate to the AppNoExtend singleton, each only after the framework's own call has run.
 */
package com.uu.sdk.open;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * 游戏的 Application 需继承此类，回调转发给 AppNoExtend <p>
 */

public class SDKApp extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Passes this Application, not the base context, so AppNoExtend gets the app object
        // itself.
        AppNoExtend.getInstance().attachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppNoExtend.getInstance().onCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppNoExtend.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        AppNoExtend.getInstance().onTerminate(this);
    }

    /**
     * 是否开启Debug日志，游戏可重写
     */
    public boolean isOpenDebugLog() {
        // DemoGame overrides this to return true, turning debug logging on.
        return false;
    }
}
