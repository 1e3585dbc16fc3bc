/*
 * Static wrapper over the private "uu_sdk_cache" preferences file, holding the OAID and the
 * activation-reported flag. Each call reaches the file through AppContext, so AppContext.init must
 * come first; writes use apply.
 */
package com.uu.sdk.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.uu.sdk.util.AppContext;

/**
 * OAID 及激活上报标记的本地缓存
 */

public class OaidCache {

    private static final String KEY_OAID = "oaid";
    private static final String KEY_ACTIVE_REPORTED = "active_reported";

    private static SharedPreferences preferences() {
        return AppContext.getContext().getSharedPreferences("uu_sdk_cache", Context.MODE_PRIVATE);
    }

    public static String get() {
        return preferences().getString(KEY_OAID, "");
    }

    public static void save(String oaid) {
        preferences().edit().putString(KEY_OAID, oaid).apply();
    }

    public static boolean isActiveReported() {
        // False until set, which lets ReportServerTest wait for a successful activation.
        return preferences().getBoolean(KEY_ACTIVE_REPORTED, false);
    }

    public static void setActiveReported(boolean reported) {
        preferences().edit().putBoolean(KEY_ACTIVE_REPORTED, reported).apply();
    }
}
