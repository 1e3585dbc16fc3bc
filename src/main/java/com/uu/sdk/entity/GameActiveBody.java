/*
 * Public-field body of the activation report, turned into JSON and signed field by field by
 * SignUtil.
 */
package com.uu.sdk.entity;

/**
 * 激活上报内容
 */

public class GameActiveBody {
    public String device_type;
    public String device;
    public String device_no;
    public String device_system;
    public String unique_id;
    public String mac;
    public String ip;
    public String ua;
    public String imei;
}
