/*
 * Implements GameSDK as a singleton that turns most calls into numbered EventManager messages,
 * with payment and role data sent as fastjson JSON strings. init instead hands the activity to
 * SdkManager, ContextUtil and AppNoExtend, then starts SDK setup; results reach the game through
 * the UUSdkListener that addListener stores in SdkManager.
 */
package com.uu.sdk.open;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.uu.sdk.core.SdkManager;
import com.uu.sdk.entity.PayParams;
import com.uu.sdk.entity.RoleInfo;
import com.uu.sdk.plugin.EventManager;
import com.uu.sdk.util.ContextUtil;
import com.uu.sdk.util.MessageUtil;

/**
 * SDK 的库外接口实现类 <p>
 */

public class UUGameApi implements GameSDK {
    private static GameSDK instance;

    public static GameSDK getInstance() {
        if (instance == null) {
            synchronized (UUGameApi.class) {
                if (instance == null)
                    instance = new UUGameApi();
            }
        }
        return instance;
    }

    private Activity activity;

    private UUGameApi() {
    }

    @Override
    public void init(final Activity activity) {
        this.activity = activity;
        SdkManager.getInstance().setActivity(activity);

        ContextUtil.setContext(activity);
        // Registering the activity here turns on AppNoExtend's resume and pause reporting for its
        // class.
        AppNoExtend.getInstance().setMainActivity(activity);
        // Runs last, so SdkManager and ContextUtil already hold the activity when setup starts.
        SdkManager.getInstance().initSdk();
    }

    @Override
    public void login() {
        EventManager.getInstance().sendMessage(1001);
    }

    @Override
    public void switchAccount() {
        EventManager.getInstance().sendMessage(1003);
    }

    @Override
    public void pay(PayParams payParams) {
        EventManager.getInstance().sendMessage(1002, JSON.toJSONString(payParams));
    }

    @Override
    public void addListener(UUSdkListener uuSdkListener) {
        SdkManager.getInstance().setListener(uuSdkListener);
    }

    @Override
    public void createRole(RoleInfo roleInfo) {
        // A null role shows an on-screen message and returns without sending an event; the
        // listener is not called.
        if (roleInfo == null) {
            MessageUtil.show("创角上报，参数不能为空");
            return;
        }
        EventManager.getInstance().sendMessage(1011, JSON.toJSONString(roleInfo));
    }

    @Override
    public void updateRole(RoleInfo roleInfo) {
        if (roleInfo == null) {
            MessageUtil.show("角色升级上报，参数不能为空");
            return;
        }
        EventManager.getInstance().sendMessage(1014, JSON.toJSONString(roleInfo));
    }
}
