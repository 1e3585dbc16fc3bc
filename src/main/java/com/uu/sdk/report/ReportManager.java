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
import com.uu.sdk.entity.GameConfig;
import com.uu.sdk.entity.RegBody;
import com.uu.sdk.entity.ReportPayBean;

/**
 * 各平台上报管理类
 */

public class ReportManager {

    private static ReportManager instance;
    private Application application;
    private GameConfig gameConfig;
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

    /**
     * Reads AppConfig.gameConfig at call time, so it must run after the config has been loaded.
     * Later config changes are not seen.
     */
    public void init(Application application) {
        this.gameConfig = AppConfig.gameConfig;
        this.application = application;

        GdtReporter.init(this.application, gameConfig.getGDTUserActionSetId(), gameConfig.getGDTAppKey(), gameConfig.getGDTChannelID());

        //Android 10及以上或6.0以下直接启动，否则需已获得读取手机状态权限
        if (Build.VERSION.SDK_INT >= AppConfig.MIN_OAID_SDK_LEVEL || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startSdks();
        } else {
            if (XXPermissions.hasPermission(application, Manifest.permission.READ_PHONE_STATE)) {
                startSdks();
            }
        }
    }

    public void startReport() {
        startSdks();
    }

    public void startSdks() {
        // Guarded so that init and startReport together start the SDKs only once. The flag is not
        // synchronized, so both calls are expected on one thread.
        if (initialized) {
            return;
        }
        initialized = true;

        //SDK初始化
        TtReporter.init(application, gameConfig.getTTAppId(), gameConfig.getTTChannel());
        KsReporter.init(application, gameConfig.getKSAppID(), gameConfig.getKSAppName(), gameConfig.getKSAppChannel());
        // Game activation is reported 2 s later through the calling thread's Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ReportManager2.getInstance().reportGameActive();
            }
        }, 2000);
    }

    public void onResume(Activity activity) {
        TtReporter.onResume(activity);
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
        KsReporter.reportOrder(bean.getAmount());
    }

    /**
     * Only new users trigger the per-platform register events. ReportManager2 receives every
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
        ReportManager2.getInstance().reportReg(bean, isNew);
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

}
