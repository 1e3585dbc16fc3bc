/*
 * Game side of the SDK contract. onCreate registers this activity as the listener, then starts
 * init; each callback only writes a line to logcat.
 */
package com.uu.demo;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.uu.sdk.entity.LoginCodeEnum;
import com.uu.sdk.entity.User;
import com.uu.sdk.open.UUGameApi;
import com.uu.sdk.open.UUSdkListener;

/**
 * The demo game's main activity: adds itself as the SDK's listener, which logs each result under
 * "DemoGame", and initializes the SDK.
 */
public class DemoActivity extends Activity implements UUSdkListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added before init so a result delivered while init runs already has this activity to
        // reach.
        UUGameApi.getInstance().addListener(this);
        UUGameApi.getInstance().init(this);
    }

    @Override
    public void onInitSuccess() {
        Log.i("DemoGame", "onInitSuccess");
    }

    @Override
    public void onInitFailed(String error) {
        Log.i("DemoGame", "onInitFailed " + error);
    }

    @Override
    public void onLoginSuccess(User user, LoginCodeEnum loginCode) {
        // Logs the enum name, LOGIN or SWITCH_ACCOUNT, after the user id.
        Log.i("DemoGame", "onLoginSuccess " + user.getUser_id() + " " + loginCode);
    }

    @Override
    public void onLoginFailed(String error, LoginCodeEnum loginCode) {
        Log.i("DemoGame", "onLoginFailed " + error + " " + loginCode);
    }

    @Override
    public void onForceAuthentication() {
        Log.i("DemoGame", "onForceAuthentication");
    }

    @Override
    public void onAuthenticationSuccess() {
        Log.i("DemoGame", "onAuthenticationSuccess");
    }

    @Override
    public void onPaySuccess() {
        Log.i("DemoGame", "onPaySuccess");
    }

    @Override
    public void onPayFailed(String error) {
        Log.i("DemoGame", "onPayFailed " + error);
    }
}
