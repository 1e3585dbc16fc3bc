/*
 * Singleton run at application start. When the API level is at least MIN_OAID_SDK_LEVEL and no
 * OAID is set yet, it fills the in-memory OAID from OaidCache.
 */
package com.uu.sdk.util;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.uu.sdk.config.AppConfig;
import com.uu.sdk.util.cache.OaidCache;

/**
 * Application 启动时的初始化：恢复上次缓存的 OAID
 */

public class AppInitializer {

    private static AppInitializer instance;

    public static AppInitializer getInstance() {
        if (instance == null) {
            synchronized (AppInitializer.class) {
                if (instance == null) {
                    instance = new AppInitializer();
                }
            }
        }
        return instance;
    }

    private AppInitializer() {
    }

    public void init(Application application) {
        // An OAID already in memory is kept; if nothing was cached, the empty default from
        // OaidCache is stored instead.
        if (Build.VERSION.SDK_INT >= AppConfig.MIN_OAID_SDK_LEVEL && TextUtils.isEmpty(AppConfig.deviceConfig.getOaid())) {
            AppConfig.deviceConfig.setOaid(OaidCache.get());
        }
    }
}
