/*
 * Static wrapper around the GDT action SDK. init turns reporting on only when context, action-set
 * ID, app key and channel ID are all present, and it registers wechat and alipay as payment
 * channels. The login, register, start and pay methods return immediately while open is false, so
 * calling them before init, or after a failed init, does nothing. ReportManager calls these
 * methods and reads isOpen when it works out the channel type.
 */
package com.uu.sdk.report;

import android.content.Context;
import android.text.TextUtils;

import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;
import com.qq.gdt.action.i.k;

import com.uu.sdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广点通SDK上报Tool
 */

public class GdtReporter {

    /**
     * False until init gets all four arguments; a later init with a missing argument sets it back
     * to false.
     */
    private static boolean open;

    public static boolean isOpen() {
        return open;
    }

    /**
     * 初始化
     */
    public static void init(Context context, String userActionID, String appKey, String channelID) {
        // Unlike KsReporter, the channel ID is required here.
        if (context == null || TextUtils.isEmpty(userActionID) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(channelID)) {
            open = false;
            return;
        }
        open = true;
        Logger.info("GDT：isOpen=" + open);
        GDTAction.init(context, userActionID, appKey, channelID);
        //是否使用第三方支付渠道支持微信支付、支付宝支付
        ActionUtils.onAddPaymentChannel("wechat", true);
        ActionUtils.onAddPaymentChannel("alipay", true);
    }

    /**
     * 登录
     */
    public static void onLogin() {
        if (!open) {
            return;
        }
        ActionUtils.onLogin("", true);
    }

    /**
     * 注册
     */
    public static void onRegister() {
        if (!open) {
            return;
        }
        Logger.info("GDT：report - register");
        ActionUtils.onRegister("", true);
    }

    /**
     * 启动游戏
     */
    public static void onStartApp() {
        if (!open) {
            return;
        }
        //自定义用户行为
        GDTAction.logAction("START_APP");
    }

    /**
     * 支付上报
     *
     * @param productName  商品名称
     * @param productID    商品码
     * @param productCount 数量
     * @param payChannel   支付渠道：wechat、alipay
     * @param payValue     支付金额
     */
    public static void reportPay(String outerActionID, String productName, String productID, String productCount, String payChannel, int payValue) {
        if (!open) {
            return;
        }
        //设置支付类，回传值支持微信、支付宝支付，是否成功，支付金额，内容type等
        Logger.info("GDT：report - pay");
        // payValue goes into "value" unchanged, while TtReporter and KsReporter divide it by 100;
        // for example 600 is sent as 600.
        JSONObject object = new JSONObject();
        try {
            object.putOpt("content_type", "");
            object.putOpt("content_name", productName);
            object.putOpt("content_id", productID);
            // A non-numeric productCount throws NumberFormatException, which the JSONException
            // handler does not catch; ReportManager passes "" + an int, so its counts parse.
            object.putOpt("content_number", Integer.valueOf(productCount));
            object.putOpt("payment_channel", payChannel);
            object.putOpt("real_currency_type", "CNY");
            object.putOpt("is_success", true);
            object.putOpt("value", payValue);
            //根据clickID上报
            object.put("outer_action_id", outerActionID);

            k.a(object.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logged even if building the JSON threw, using whatever fields were set before the
        // failure.
        GDTAction.logAction("PURCHASE", object);
    }

}
