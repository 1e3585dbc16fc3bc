/*
 * User handed to onLoginSuccess; DemoActivity reads only user_id, while token travels alongside
 * it.
 */
package com.uu.sdk.entity;

/**
 * 登录成功的用户
 */

public class User {
    private String user_id;
    private String token;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
