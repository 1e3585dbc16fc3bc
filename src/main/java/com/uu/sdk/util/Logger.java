/*
 * error logs under SDK_TAG whatever debugMode is, which is why ReportServerTest can await failure
 * messages under that tag.
 */
package com.uu.sdk.util;

import android.util.Log;

import com.uu.sdk.config.AppConfig;

/**
 * SDK 日志，debug、info 仅在 Debug 模式下输出
 */

public class Logger {

    public static void debug(String msg) {
        if (AppConfig.debugMode) {
            Log.d(AppConfig.SDK_TAG, msg);
        }
    }

    public static void info(String msg) {
        if (AppConfig.debugMode) {
            Log.i(AppConfig.SDK_TAG, msg);
        }
    }

    public static void error(String msg) {
        Log.e(AppConfig.SDK_TAG, msg);
    }
}
