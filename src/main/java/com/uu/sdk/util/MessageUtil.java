/*
 * Shows a short toast on the Application context, so AppContext.init must run first.
 */
package com.uu.sdk.util;

import android.widget.Toast;

/**
 * 提示信息
 */

public class MessageUtil {

    public static void show(String message) {
        Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
