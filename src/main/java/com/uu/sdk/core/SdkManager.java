/*
 * Singleton that drives SDK start-up. initSdk checks the core plugin through RePlugin and, on
 * failure, tells the listener and stops. On success it marks the plugin ready, initializes
 * EventManager with the stored activity and, 300 ms later, requests phone-state and storage
 * permissions. Each permission outcome leads to collectDeviceInfo, which starts ReportManager's
 * platform SDKs, fills AppConfig.deviceConfig, sends it to EventManager as JSON and caches the
 * OAID. setActivity should be called before initSdk, because the activity is handed to
 * EventManager, XXPermissions and the user-agent lookup.
 */
package com.uu.sdk.core;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.uu.sdk.config.AppConfig;
import com.uu.sdk.report.ReportManager;
import com.uu.sdk.open.AppNoExtend;
import com.uu.sdk.open.UUSdkListener;
import com.uu.sdk.plugin.EventManager;
import com.uu.sdk.util.AppContext;
import com.uu.sdk.util.DeviceInfo;
import com.uu.sdk.util.Logger;
import com.uu.sdk.util.AppInitializer;
import com.uu.sdk.util.cache.OaidCache;

import java.util.List;

/**
 * UUSdk 核心管理类
 */

public class SdkManager {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static SdkManager instance;
    /**
     * Set through setActivity; only requestStoragePermission checks it for null, sending a failure
     * result instead of requesting.
     */
    private Activity activity;
    private UUSdkListener listener;

    public static SdkManager getInstance() {
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }

    private SdkManager() {
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void initSdk() {
        //检测核心插件是否存在、版本信息
        PluginInfo pluginInfo = RePlugin.getPluginInfo(AppConfig.PLUGIN_PACKAGE);
        //判断插件是否加载成功
        if (pluginInfo == null || pluginInfo.getVersion() <= 0) {
            if (listener != null) {
                listener.onInitFailed("初始化失败，缺少核心插件");
            }
            Logger.error("初始化失败，缺少核心插件");
            return;
        }
        Logger.info("SDK-CODE：" + AppConfig.SDK_VERSION + "，SDK-DESC：" + AppConfig.SDK_DESCRIPTION + "，SDK-P-CODE：v" + pluginInfo.getVersion());
        Logger.info("插件加载完成");
        AppNoExtend.pluginReady = true;

        initEventManager();

        // A Handler built with no Looper uses the calling thread's Looper, so initSdk must run on
        // a thread that has one; the permission request then runs 300 ms later on that same
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //动态权限请求
                requestPhonePermissions();
            }
        }, 300);
    }

    private void initEventManager() {
        EventManager.getInstance().init(activity);
        // debugMode is sent as text, for example "false".
        EventManager.getInstance().sendMessage(1010, "" + AppConfig.debugMode);
    }

    /**
     * 申请当前活动页面的读写权限
     */
    public void requestStoragePermission() {
        // The outcome always reaches EventManager under 1004, as "成功" or "失败"; a null activity
        // reports failure at once.
        if (activity != null) {
            XXPermissions.with(activity)
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            EventManager.getInstance().sendMessage(1004, "成功");
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            EventManager.getInstance().sendMessage(1004, "失败");
                        }
                    });
        } else {
            EventManager.getInstance().sendMessage(1004, "失败");
        }
    }

    /**
     * 申请获取手机信息权限和存储权限
     */
    public void requestPhonePermissions() {
        // Runtime permissions exist only from API 23; older devices skip the request, collect
        // device info directly and send 1000 with no argument.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            XXPermissions.with(activity)
                    .permission(Manifest.permission.READ_PHONE_STATE)
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // When isAll is false, this callback does nothing.
                            if (isAll) {
                                collectDeviceInfo();
                                EventManager.getInstance().sendMessage(1000);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // Device info is collected even after a denial, so reporting starts
                            // either way.
                            collectDeviceInfo();

                            // Denied names are joined with the one-character "，" and the trailing
                            // separator is dropped, e.g. two denials give "A，B"; an empty list
                            // sends "".
                            String deniedPermissions = "";
                            if (denied.size() > 0) {
                                StringBuffer buffer = new StringBuffer();
                                for (String deniedPermission : denied) {
                                    buffer.append(deniedPermission).append("，");
                                }
                                deniedPermissions = buffer.substring(0, buffer.length() - 1);
                            }

                            EventManager.getInstance().sendMessage(1000, deniedPermissions);
                        }
                    });
        } else {
            collectDeviceInfo();

            EventManager.getInstance().sendMessage(1000);
        }
    }

    /**
     * 设备信息收集
     */
    private void collectDeviceInfo() {
        //初始化起网发起启动
        ReportManager.getInstance().startReport();

        // startReport runs ReportManager.startSdks, which does nothing after its first run, so
        // collecting again does not restart the platform SDKs.
        String androidId = DeviceInfo.getAndroidId(AppContext.getContext());
        String imei = DeviceInfo.getImei(AppContext.getContext());
        String uuid = DeviceInfo.getUuid(AppContext.getContext());
        // The user agent comes from the stored activity, while the other three values use the
        // application context.
        String ua = DeviceInfo.getUserAgent(activity);

        AppConfig.deviceConfig.setAndroidId(androidId);
        AppConfig.deviceConfig.setImei(imei);
        AppConfig.deviceConfig.setUuid(uuid);
        AppConfig.deviceConfig.setUa(ua);

        // OAID is not set in this method; the JSON carries whatever deviceConfig already holds.
        EventManager.getInstance().sendMessage(1016, JSON.toJSONString(AppConfig.deviceConfig));
        //缓存OAID
        if (Build.VERSION.SDK_INT >= AppConfig.MIN_OAID_SDK_LEVEL && TextUtils.isEmpty(OaidCache.get()) && !TextUtils.isEmpty(AppConfig.deviceConfig.getOaid())) {
            // Saved only on API 29 and up, and only when nothing is cached yet and deviceConfig
            // has an OAID, so the first known value is kept and is not overwritten later.
            OaidCache.save(AppConfig.deviceConfig.getOaid());
        }
    }

    /**
     * Application-level setup goes through AppInitializer and is separate from initSdk.
     */
    public void initApplication(Application application) {
        AppInitializer.getInstance().init(application);
    }

    /**
     * Within this class, the listener is read only when initSdk fails on the plugin check.
     */
    public void setListener(UUSdkListener listener) {
        this.listener = listener;
    }

    public UUSdkListener getListener() {
        return listener;
    }
}
