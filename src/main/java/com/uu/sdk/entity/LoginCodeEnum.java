/*
 * Passed with each login result to the listener's onLoginSuccess and onLoginFailed callbacks.
 */
package com.uu.sdk.entity;

/**
 * 登录方式：登录、切换账号
 */

public enum LoginCodeEnum {
    LOGIN,
    SWITCH_ACCOUNT
}
