/*
 * Mutable holder for a device's identifiers: Android ID, IMEI, generated UUID, user agent and
 * OAID, each read and written through a plain getter and setter pair.
 */
package com.uu.sdk.entity;

/**
 * 设备信息
 */

public class DeviceConfig {
    private String androidId;
    private String imei;
    private String uuid;
    private String ua;
    /**
     * DeviceInfo.getDeviceNo, reading through AppConfig.deviceConfig, prefers a non-empty OAID
     * here over both the IMEI and the Android ID.
     */
    private String oaid;

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
