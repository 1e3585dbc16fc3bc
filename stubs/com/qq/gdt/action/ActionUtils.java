package com.qq.gdt.action;

import android.util.Log;

/**
 * Stand-in for the Tencent GDT user-action SDK's helpers: each call logs its name and arguments under "GDT".
 */
public class ActionUtils {

    public static void onAddPaymentChannel(String channel, boolean success) {
        Log.i("GDT", "onAddPaymentChannel " + channel + " " + success);
    }

    public static void onLogin(String method, boolean success) {
        Log.i("GDT", "onLogin " + method + " " + success);
    }

    public static void onRegister(String method, boolean success) {
        Log.i("GDT", "onRegister " + method + " " + success);
    }
}
