/*
 * Static holder of the Application, set by init and read by getContext, plus a loader that parses
 * a JSON assets file into GameConfig. getContext returns null before init, so OaidCache and
 * MessageUtil need init to have run.
 */
package com.uu.sdk.util;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.uu.sdk.entity.GameConfig;

import java.io.InputStream;

/**
 * 全局 Application 及配置文件读取
 */

public class AppContext {

    private static Application application;

    public static void init(Application application) {
        AppContext.application = application;
    }

    public static Context getContext() {
        return application;
    }

    /**
     * 读取 assets 下的配置文件，文件缺失或格式错误时返回 null
     */
    public static GameConfig loadGameConfig(Context context, String fileName) {
        // try-with-resources closes the asset stream whether parsing succeeds or throws.
        try (InputStream in = context.getAssets().open(fileName)) {
            return JSON.parseObject(in, GameConfig.class);
        } catch (Exception e) {
            Logger.error("读取配置文件" + fileName + "失败：" + e.getMessage());
            return null;
        }
    }
}
