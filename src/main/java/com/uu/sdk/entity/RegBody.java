/*
 * Public-field body of the registration report; ReportServerTest expects type and channel_type
 * pairs such as "1 1", "2 2" and "2 -1".
 */
package com.uu.sdk.entity;

/**
 * 注册上报内容
 */

public class RegBody {
    public String user_id;
    public String game_server_user_id;
    public String device;
    public String device_no;
    public String device_system;
    public String type;
    public String errorMessage;
    public String name_type;
    public String channel_type;
}
