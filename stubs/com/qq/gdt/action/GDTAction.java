package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the Tencent GDT user-action SDK: each call logs its name and arguments under "GDT".
 */
public class GDTAction {

    public static void init(Context context, String userActionSetId, String appKey, String channelId) {
        Log.i("GDT", "init " + userActionSetId + " " + appKey + " " + channelId);
    }

    public static void logAction(String action) {
        Log.i("GDT", "logAction " + action);
    }

    public static void logAction(String action, JSONObject params) {
        Log.i("GDT", "logAction " + action + " " + params);
    }
}
