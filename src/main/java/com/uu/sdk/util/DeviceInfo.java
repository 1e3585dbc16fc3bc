/*
 * Static readers of device identity and environment: model, OS version, Android ID, IMEI, a
 * locally generated UUID, MAC, IP and WebView user agent. getDeviceNo combines them, taking the
 * OAID held in AppConfig.deviceConfig first, then the IMEI, then the Android ID. getImei, getMac
 * and getIpAddress turn a missing permission, a null or a caught exception into an empty string
 * instead of throwing.
 */
package com.uu.sdk.util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.uu.sdk.config.AppConfig;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.UUID;

/**
 * 设备信息
 */

public class DeviceInfo {

    public static final String osName = "Android";

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Settings.Secure.getString returns null when nothing is stored; ReportServerTest relies on
     * that to send reports without a device number.
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 未授权、系统拒绝（Android 10 起）或无 IMEI 时返回空字符串
     */
    public static String getImei(Context context) {
        // Without READ_PHONE_STATE the telephony service is never queried.
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getImei exists only from API 26 (O); older releases offer getDeviceId.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? manager.getImei() : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * 首次生成后保存在本地，即设备唯一标识
     */
    public static String getUuid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("uu_sdk_device", Context.MODE_PRIVATE);
        // An empty default means no UUID was stored yet, so one is generated and saved; later
        // calls return that same value.
        String uuid = preferences.getString("uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /**
     * 设备号：OAID，其次 IMEI，再次 Android ID
     */
    public static String getDeviceNo(Context context) {
        if (!TextUtils.isEmpty(AppConfig.deviceConfig.getOaid())) {
            return AppConfig.deviceConfig.getOaid();
        }
        String imei = getImei(context);
        // Example: with no OAID, no READ_PHONE_STATE and Android ID "android-1", the result is
        // "android-1"; once the permission is granted, the IMEI replaces it, as ReportServerTest
        // checks.
        return TextUtils.isEmpty(imei) ? getAndroidId(context) : imei;
    }

    public static String getMac(Context context) {
        try {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mac = manager.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getIpAddress(boolean useIPv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Returns the first non-loopback address whose family matches useIPv4 (IPv4
                    // for true, IPv6 for false), in interface order.
                    if (!address.isLoopbackAddress() && (address instanceof Inet4Address) == useIPv4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Logger.error("获取IP失败：" + e.getMessage());
        }
        return "";
    }

    public static String getUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }
}
