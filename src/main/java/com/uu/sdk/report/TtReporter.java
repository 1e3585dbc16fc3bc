/*
 * Static wrapper around the ByteDance applog SDK. init needs only an app ID (the channel may be
 * empty), builds the config object and starts the SDK with the application. Resume, pause,
 * register and pay act only while open is true. reportPay turns hundredths into a whole number by
 * dividing by 100, rounding half up to two decimals and then truncating with intValue. For
 * example, 1999 becomes 19.99 and is sent as 19.
 */
package com.uu.sdk.report;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.bytedance.applog.a_2;
import com.bytedance.applog.b_2;
import com.bytedance.applog.m;

import com.uu.sdk.util.Logger;

import java.math.BigDecimal;

/**
 * 头条SDK上报Tool
 */

public class TtReporter {

    /**
     * ReportManager.getChannelType also reads it.
     */
    private static boolean open;

    public static boolean isOpen() {
        return open;
    }

    /**
     * 初始化：在Application中初始化
     */
    public static void init(Application application, String appID, String channel) {
        if (TextUtils.isEmpty(appID)) {
            open = false;
            return;
        }
        open = true;
        Logger.info("TT：isOpen=" + open);
        m config = new m(appID, channel);
        config.a(0);
        config.c(true);
        config.a(true);

        a_2.a(application, config);
    }

    public static void onResume(Activity activity) {
        if (open) {
            a_2.b(activity);
        }
    }

    public static void onPause(Activity activity) {
        if (open) {
            a_2.c(activity);
        }
    }

    /**
     * 注册
     */
    public static void onRegister() {
        if (open) {
            Logger.info("TT：report - register");
            // "wechat" is passed for every registration, whatever channel the user actually
            // registered through.
            b_2.a("wechat", true);
        }
    }

    /**
     * @param productID    商品码
     * @param productName  商品名称
     * @param productCount 数量
     * @param payChannel   渠道类型：alipay"=支付宝;wechat=微信"
     * @param payValue     支付金额
     */
    public static void reportPay(String productName, String productID, String productCount, String payChannel, int payValue) {
        if (open) {
            Logger.info("TT：report - pay");
            int actualPayValue = new BigDecimal(payValue).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).intValue();
            // An empty count is sent as 1; a non-empty value that is not numeric throws
            // NumberFormatException.
            b_2.a("", productName, productID, Integer.parseInt(TextUtils.isEmpty(productCount) ? "1" : productCount), payChannel, "\u00a5", true, actualPayValue);
        }
    }

}
