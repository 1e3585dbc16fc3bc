/*
 * Plain holder for the SDK's configuration values for each ad and attribution platform and for the
 * UU account. AppNoExtend.loadConfig stores one in AppConfig.gameConfig and stops startup when any
 * of the four UU values is empty.
 */
package com.uu.sdk.entity;

/**
 * 开发者配置文件内容
 * <p>
 */

public class GameConfig {
    /**
     * The eight platform values start as null when the config does not set them, so readers must
     * handle null; loadConfig does not check any of them.
     */
    private String TTAppId;
    private String TTChannel;
    private String GDTAppKey;
    private String GDTChannelID;
    private String GDTUserActionSetId;
    private String KSAppID;
    private String KSAppName;
    private String KSAppChannel;
    /**
     * The four UU values start as the empty string, so an unset value fails the TextUtils.isEmpty
     * check in AppNoExtend.loadConfig just as an explicit empty or null one does, and startup
     * throws.
     */
    private String UUGameID = "";
    private String UUAppID = "";
    private String UUServerID = "";
    private String UUSign = "";

    public String getTTAppId() {
        return TTAppId;
    }

    public void setTTAppId(String TTAppId) {
        this.TTAppId = TTAppId;
    }

    public String getTTChannel() {
        return TTChannel;
    }

    public void setTTChannel(String TTChannel) {
        this.TTChannel = TTChannel;
    }

    public String getGDTAppKey() {
        return GDTAppKey;
    }

    public void setGDTAppKey(String GDTAppKey) {
        this.GDTAppKey = GDTAppKey;
    }

    public String getGDTChannelID() {
        return GDTChannelID;
    }

    public void setGDTChannelID(String GDTChannelID) {
        this.GDTChannelID = GDTChannelID;
    }

    public String getGDTUserActionSetId() {
        return GDTUserActionSetId;
    }

    public void setGDTUserActionSetId(String GDTUserActionSetId) {
        this.GDTUserActionSetId = GDTUserActionSetId;
    }

    public String getKSAppID() {
        return KSAppID;
    }

    public void setKSAppID(String KSAppID) {
        this.KSAppID = KSAppID;
    }

    public String getKSAppName() {
        return KSAppName;
    }

    public void setKSAppName(String KSAppName) {
        this.KSAppName = KSAppName;
    }

    public String getKSAppChannel() {
        return KSAppChannel;
    }

    public void setKSAppChannel(String KSAppChannel) {
        this.KSAppChannel = KSAppChannel;
    }

    public String getUUGameID() {
        return UUGameID;
    }

    public void setUUGameID(String UUGameID) {
        this.UUGameID = UUGameID;
    }

    public String getUUAppID() {
        return UUAppID;
    }

    public void setUUAppID(String UUAppID) {
        this.UUAppID = UUAppID;
    }

    public String getUUServerID() {
        return UUServerID;
    }

    public void setUUServerID(String UUServerID) {
        this.UUServerID = UUServerID;
    }

    public String getUUSign() {
        return UUSign;
    }

    /**
     * The setters store whatever they are given, null included; loadConfig is the only check on
     * these values.
     */
    public void setUUSign(String UUSign) {
        this.UUSign = UUSign;
    }
}
