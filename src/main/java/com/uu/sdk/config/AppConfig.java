/*
 * Static process-wide SDK settings: fixed tag, plugin package, server addresses and version text,
 * plus mutable gameConfig, debugMode and deviceConfig that other classes read and fill in. The two
 * config objects start non-null so reads made before they are filled do not hit null.
 */
package com.uu.sdk.config;

import android.os.Build;

import com.uu.sdk.entity.DeviceConfig;
import com.uu.sdk.entity.GameConfig;

/**
 * 全局性配置调成
 */

public class AppConfig {

    public static final String SDK_TAG = "UUSDK";
    public static final String PLUGIN_PACKAGE = "com.uu.plugin";
    public static final String BASE_URL = "http://api.service.example/";
    // 激活、注册上报服务器地址
    public static String REPORT_URL = "https://api.game-report.example/";
    public static final String SDK_VERSION = "v1.0.3";
    public static final String SDK_DESCRIPTION = "基础版-完善注册上报";

    public static GameConfig gameConfig = new GameConfig();//异步获取，这里直接new一个，防止使用时空指针
    public static String CONFIG_FILE_NAME = "UUConfig.json";
    public static boolean debugMode = false;// 默认false
    public static DeviceConfig deviceConfig = new DeviceConfig();//设备信息汇总
    /**
     * API 29; SdkManager and ReportManager compare Build.VERSION.SDK_INT against it to gate OAID
     * caching and early SDK start.
     */
    public static int MIN_OAID_SDK_LEVEL = Build.VERSION_CODES.Q;// Android支持的OAID SDK最低版本

}
