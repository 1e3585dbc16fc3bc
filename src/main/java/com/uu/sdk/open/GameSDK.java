/*
 * Public API the game calls: set-up with its main activity, a result listener, login, account
 * switch, payment, and role creation and level-up reports; UUGameApi implements it.
 */
package com.uu.sdk.open;

import android.app.Activity;

import com.uu.sdk.entity.PayParams;
import com.uu.sdk.entity.RoleInfo;

/**
 * SDK open API <p>
 *
 */

public interface GameSDK {

    public abstract void init(final Activity activity);

    public abstract void login();

    public abstract void switchAccount();

    public abstract void pay(PayParams payParams);

    public abstract void addListener(UUSdkListener uuSdkListener);

    /**
     * 创角上报
     */
    public abstract void createRole(RoleInfo roleInfo);

    /**
     * 角色升级上报
     */
    public abstract void updateRole(RoleInfo roleInfo);
}
