package com.bytedance.applog;

import android.util.Log;

/**
 * Stand-in for the Toutiao AppLog SDK's game events: each call logs its name and arguments under "TT".
 */
public class b_2 {

    public static void a(String method, boolean success) {
        Log.i("TT", "register " + method + " " + success);
    }

    public static void a(String type, String name, String id, int count, String channel, String currency,
                         boolean success, int amount) {
        Log.i("TT", "purchase " + type + " " + name + " " + id + " " + count + " " + channel + " " + currency
                + " " + success + " " + amount);
    }
}
