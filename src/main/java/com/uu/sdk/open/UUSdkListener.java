/*
 * Callbacks the game implements to receive SDK results for init, login, real-name authentication
 * and payment. It is registered through GameSDK.addListener.
 */
package com.uu.sdk.open;

import com.uu.sdk.entity.LoginCodeEnum;
import com.uu.sdk.entity.User;

/**
 * 调用接口的结果回调
 * <p>
 */
public interface UUSdkListener {
    /**
     * sdk 初始化成功回调
     */
    void onInitSuccess();

    /**
     * sdk 初始化失败回调
     */
    void onInitFailed(String error);

    /**
     * 账号登录成功
     */
    void onLoginSuccess(User user, LoginCodeEnum loginCode);

    /**
     * Gets an error message along with the same LoginCodeEnum type that onLoginSuccess receives.
     */
    void onLoginFailed(String error, LoginCodeEnum loginCode);

    /**
     * 需要强制实名认证
     */
    void onForceAuthentication();

    /**
     * 实名成功
     */
    void onAuthenticationSuccess();

    /**
     * 支付成功
     */
    void onPaySuccess();

    /**
     * 支付失败
     */
    void onPayFailed(String error);
}
