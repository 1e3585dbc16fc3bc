/*
 * Static wrapper around the Kuaishou reporting SDK. init enables it only when context, app ID and
 * app name are present; the channel may be empty. Every event method returns immediately while
 * open is false. Amounts arrive in hundredths and are divided by 100 to two decimals, rounding
 * half up, before they are handed on.
 */
package com.uu.sdk.report;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.uu.sdk.config.AppConfig;
import com.uu.sdk.util.Logger;

import java.math.BigDecimal;

/**
 * 快手SDK上报Tool
 */

public class KsReporter {

    /**
     * Also read by ReportManager.getChannelType to decide the channel code.
     */
    private static boolean open;

    public static boolean isOpen() {
        return open;
    }

    /**
     * 初始化
     */
    public static void init(Context context, String appID, String appName, String appChannel) {
        if (context == null || TextUtils.isEmpty(appID) || TextUtils.isEmpty(appName)) {
            open = false;
            return;
        }
        open = true;
        Logger.info("KS：isOpen=" + open);

        // The supplier reads AppConfig.deviceConfig each time it is called, so an OAID filled in
        // after init is still returned.
        final com.b.a.f.b oaidSupplier = new com.b.a.f.b() {
            @Override
            public String a() {//OAID
                return AppConfig.deviceConfig.getOaid();
            }
        };
        com.b.a.f.c.a(com.b.a.f.d.a.a(context)
                .a(appID)
                .b(appName)
                .c(appChannel)
                .a(false)
                .a(oaidSupplier)
                .a());
    }

    /**
     * 页面启动
     *
     * @param activity
     */
    public static void onResume(Activity activity) {
        if (!open) {
            return;
        }
        //在所有的Activity或者Fragment可见的时候上报
        com.b.a.f.c.a(activity);
    }

    /**
     * 页面结束
     *
     * @param activity
     */
    public static void onPause(Activity activity) {
        if (!open) {
            return;
        }
        com.b.a.f.c.b(activity);
    }

    /**
     * 注册
     */
    public static void onRegister() {
        if (!open) {
            return;
        }
        Logger.info("KS：report - register");
        com.b.a.f.c.e();
    }

    public static void reportOrder(int orderAmount) {
        if (!open) {
            return;
        }
        Logger.info("KS：report - order");
        // For example, 1999 becomes 19.99, and 5 becomes 0.05.
        com.b.a.f.c.d(new BigDecimal(orderAmount).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * 支付
     */
    public static void reportPay(int payValue) {
        if (!open) {
            return;
        }
        Logger.info("KS：report - pay");
        // The converted value is computed once and passed to both calls below, e.g. 12345 gives
        // 123.45.
        double orderAmount = new BigDecimal(payValue).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        com.b.a.f.c.e(orderAmount);
        com.b.a.f.c.a(orderAmount);
    }

}
