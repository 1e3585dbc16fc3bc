/*
 * Singleton that sends lifecycle, register and payment events to three ad platforms (Tt, Gdt, Ks)
 * and posts activation and registration reports to AppConfig.REPORT_URL. init reads
 * AppConfig.gameConfig and starts Gdt immediately. Tt and Ks start in startSdks, which runs once,
 * either from init when no runtime permission is needed or it is already granted, or later from
 * SdkManager through startReport. startSdks then schedules reportGameActive. Payment and order
 * JSON is parsed into ReportPayBean and passed to each platform. The activation and registration
 * posts retry through their own error callbacks, with the attempt counters kept in fields.
 */
package com.uu.sdk.report;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.hjq.permissions.XXPermissions;
import com.uu.sdk.config.AppConfig;
import com.uu.sdk.entity.GameActiveBody;
import com.uu.sdk.entity.GameConfig;
import com.uu.sdk.entity.RegBody;
import com.uu.sdk.entity.ReportPayBean;
import com.uu.sdk.plugin.update.OnRequestCallBack;
import com.uu.sdk.util.AppContext;
import com.uu.sdk.util.ContextUtil;
import com.uu.sdk.util.DeviceInfo;
import com.uu.sdk.util.Logger;
import com.uu.sdk.util.cache.OaidCache;
import com.uu.sdk.util.http.HttpResponse;
import com.uu.sdk.util.http.HttpUtil;
import com.uu.sdk.util.http.SignUtil;

/**
 * 各平台上报管理类
 */

public class ReportManager {

    private static ReportManager instance;
    /**
     * Set by init; startSdks reads these two fields, so init has to run before startReport or
     * startSdks.
     */
    private Application application;
    private GameConfig gameConfig;
    /**
     * Makes startSdks run only once, whichever caller reaches it first.
     */
    private boolean initialized = false;

    private ReportManager() {
    }

    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        // Only the reference is copied; if AppConfig.gameConfig is later replaced by another
        // object, this class keeps the old one.
        this.gameConfig = AppConfig.gameConfig;
        this.application = application;

        // Gdt starts here on every init, independent of the permission checks below.
        GdtReporter.init(this.application, gameConfig.getGDTUserActionSetId(), gameConfig.getGDTAppKey(), gameConfig.getGDTChannelID());

        //Android 10及以上或6.0以下直接启动，否则需已获得读取手机状态权限
        if (Build.VERSION.SDK_INT >= AppConfig.MIN_OAID_SDK_LEVEL || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 there are no runtime permissions, and from API 29 READ_PHONE_STATE is
            // not waited on.
            startSdks();
        } else {
            // On API 23 to 28 without the permission, nothing starts here; SdkManager's
            // startReport starts the SDKs after its permission request.
            if (XXPermissions.hasPermission(application, Manifest.permission.READ_PHONE_STATE)) {
                startSdks();
            }
        }
    }

    public void startReport() {
        startSdks();
    }

    public void startSdks() {
        if (initialized) {
            return;
        }
        // Set before any reporter starts, so a repeated call returns at the check above.
        initialized = true;

        //SDK初始化
        TtReporter.init(application, gameConfig.getTTAppId(), gameConfig.getTTChannel());
        KsReporter.init(application, gameConfig.getKSAppID(), gameConfig.getKSAppName(), gameConfig.getKSAppChannel());
        // The Handler is tied to the calling thread's Looper, and activation is reported 2000 ms
        // after the SDKs start.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reportGameActive();
            }
        }, 2000);
    }

    public void onResume(Activity activity) {
        TtReporter.onResume(activity);
        // GDT's START_APP action is logged on every resume, not only the first.
        GdtReporter.onStartApp();
        KsReporter.onResume(activity);
    }

    public void onPause(Activity activity) {
        TtReporter.onPause(activity);
        KsReporter.onPause(activity);
    }

    public void onLogin() {
        GdtReporter.onLogin();
    }

    public void reportOrder(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        ReportPayBean bean = JSON.parseObject(json, ReportPayBean.class);
        if (bean == null) {
            return;
        }
        // Order amounts go only to Ks.
        KsReporter.reportOrder(bean.getAmount());
    }

    /**
     * Only new users trigger the per-platform register events. reportReg receives every
     * registration with the isNew flag.
     */
    public void reportRegister(String json, boolean isNew) {
        if (isNew) {
            TtReporter.onRegister();
            GdtReporter.onRegister();
            KsReporter.onRegister();
        }

        // json is not checked for empty here, unlike the pay and order methods, so bean may be
        // null; reportReg then reports nothing.
        RegBody bean = JSON.parseObject(json, RegBody.class);
        reportReg(bean, isNew);
    }

    public void reportPayment(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        ReportPayBean bean = JSON.parseObject(json, ReportPayBean.class);
        if (bean == null) {
            return;
        }

        //100：微信，101：支付宝
        switch (bean.getPayChannel()) {
            case 100:
                TtReporter.reportPay(bean.getProduct_name(), bean.getProduct_id(), "" + bean.getProduct_count(), "wechat", bean.getAmount());
                // Only Gdt receives the order number, which it sends as outer_action_id.
                GdtReporter.reportPay(bean.getOrder(), bean.getProduct_name(), bean.getProduct_id(), "" + bean.getProduct_count(), "wechat", bean.getAmount());
                break;
            case 101:
                TtReporter.reportPay(bean.getProduct_name(), bean.getProduct_id(), "" + bean.getProduct_count(), "alipay", bean.getAmount());
                GdtReporter.reportPay(bean.getOrder(), bean.getProduct_name(), bean.getProduct_id(), "" + bean.getProduct_count(), "alipay", bean.getAmount());
                break;
        }

        //无差异
        KsReporter.reportPay( bean.getAmount());
    }

    // 激活、注册数据的上报
    private boolean reporting = false;

    /**
     * 游戏激活上报
     */
    public void reportGameActive() {
        // The flag stops overlapping requests and is cleared in both callbacks. When the cache
        // already says reported, the method returns with the flag still true, so later calls stop
        // at this check.
        if (reporting) {
            return;
        }

        reporting = true;
        if (OaidCache.isActiveReported()) {
            return;
        }

        // Each attempt reads the device fields again, including on retries.
        final GameActiveBody body = new GameActiveBody();
        body.device_type = "1";
        body.device = DeviceInfo.getDeviceModel();
        body.device_no = DeviceInfo.getDeviceNo(AppContext.getContext());
        body.device_system = DeviceInfo.osName + "," + DeviceInfo.getSystemVersion();
        body.unique_id = DeviceInfo.getUuid(AppContext.getContext());
        body.mac = DeviceInfo.getMac(AppContext.getContext());
        body.ip = DeviceInfo.getIpAddress(true);
        body.ua = DeviceInfo.getUserAgent(AppContext.getContext());
        body.imei = DeviceInfo.getImei(AppContext.getContext());


        // The signature from SignUtil.sign is computed from the same body object that is
        // serialized as the JSON payload.
        HttpUtil.post(AppConfig.REPORT_URL + "report/gameActive",
                JSON.toJSONString(body),
                SignUtil.sign(body),
                new OnRequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        reporting = false;
                        try {
                            HttpResponse response = JSON.parseObject(result, HttpResponse.class);
                            // Success is judged by the status field in the response body, not by
                            // the HTTP code.
                            if (response.getStatus() == 200) {
                                activeRetryCount = 0;//重置失败次数
                                if (!TextUtils.isEmpty(body.device_no)) {
                                    // The local flag is set only when a device number exists and
                                    // it matches the current OAID, or the IMEI matches the current
                                    // one; otherwise a later start reports again.
                                    if (body.device_no.equals(AppConfig.deviceConfig.getOaid()) || body.imei.equals(DeviceInfo.getImei(ContextUtil.getContext())))
                                        OaidCache.setActiveReported(true);//上报成功，本地缓存标记
                                }
                                Logger.debug("GameAction：isSuccess-->id:" + body.device_no);
                            } else {
                                onError("errorCode:" + response.getStatus() + "--->Msg：" + response.getMsg());
                            }
                        } catch (Exception e) {
                            // Parse failures become code -2 and take the same retry path as server
                            // errors.
                            onError("errorCode:" + -2 + "--->Msg：" + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(String result) {
                        reporting = false;
                        // Counting from 0, a failure retries while the count is below 3, so there
                        // are at most 4 attempts; after the last one the error is logged and the
                        // count is reset.
                        if (activeRetryCount < 3) {
                            activeRetryCount++;//记录失败次数
                            reportGameActive();
                            return;
                        }
                        Logger.error("激活失败" + result);
                        activeRetryCount = 0;//重置失败次数
                    }
                });
    }

    /**
     * Shared by every activation attempt; it is reset after a success and after the final failure.
     */
    private int activeRetryCount = 0;//激活上报失败重试3次

    /**
     * 账号注册上报
     *
     * @param regBody 用户信息
     * @param isNew   是否是新的注册账号
     */
    public void reportReg(final RegBody regBody, final boolean isNew) {
        // Reached with null when reportRegister gets JSON that parses to nothing; nothing is
        // posted then.
        if (regBody == null) {
            return;
        }
        // Retries pass the original regBody back in, so this body and its device fields are
        // rebuilt on each attempt.
        final RegBody body = new RegBody();
        body.user_id = regBody.user_id;
        body.game_server_user_id = regBody.game_server_user_id;
        body.device = DeviceInfo.getDeviceModel();
        body.device_no = DeviceInfo.getDeviceNo(AppContext.getContext());
        body.device_system = DeviceInfo.osName + "," + DeviceInfo.getSystemVersion();
        // Any account that is not new is sent as type "2".
        body.type = isNew ? "1" : "2";//1 新的
        body.errorMessage = regBody.errorMessage;
        body.name_type = regBody.name_type;
        // For example, "3" when only Gdt is open, or "1" when two or more platforms are open.
        body.channel_type = "" + getChannelType();

        HttpUtil.post(AppConfig.REPORT_URL + "report/reg",
                JSON.toJSONString(body),
                SignUtil.sign(body),
                new OnRequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            HttpResponse response = JSON.parseObject(result, HttpResponse.class);
                            if (response.getStatus() == 200) {
                                regRetryCount = 0;//重置失败次数
                                Logger.debug("regAction：isSuccess-->id:" + body.device_no);
                            } else {
                                onError("errorCode:" + response.getStatus() + "--->Msg：" + response.getMsg());
                            }
                        } catch (Exception e) {
                            onError("errorCode:" + -2 + "--->Msg：" + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(String result) {
                        // Same scheme as activation: up to 4 attempts. There is no in-flight flag
                        // here, so overlapping registrations share this one counter.
                        if (regRetryCount < 3) {
                            regRetryCount++;//记录失败次数
                            reportReg(regBody, isNew);
                            return;
                        }
                        Logger.error("注册上报失败" + result);
                        regRetryCount = 0;//重置失败次数
                    }
                });
    }

    private int regRetryCount = 0;//注册上报失败重试3次

    //广告来源code：按平台区分，两个及以上平台激活时为1，均未激活时为-1
    private int getChannelType() {
        // Each enabled platform overwrites the channel type, so with one platform the result is
        // that platform's code: Tt 2, Gdt 3, Ks 4.
        int channelType = -1;
        // Trace: with Tt and Ks open, channelType goes to 2 and then 4, openCount reaches 2, and
        // the result becomes 1.
        int openCount = 0;
        if (TtReporter.isOpen()) {
            channelType = 2;
            openCount++;
        }
        if (GdtReporter.isOpen()) {
            channelType = 3;
            openCount++;
        }
        if (KsReporter.isOpen()) {
            channelType = 4;
            openCount++;
        }

        if (openCount > 1) {//两个及以上平台激活
            channelType = 1;
        }

        return channelType;
    }
}
