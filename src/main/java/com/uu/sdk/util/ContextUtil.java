/*
 * Static slot for the game's activity context; getContext returns null until setContext has been
 * called.
 */
package com.uu.sdk.util;

import android.content.Context;

/**
 * 游戏主 Activity 的上下文
 */

public class ContextUtil {

    private static Context context;

    public static void setContext(Context context) {
        ContextUtil.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
