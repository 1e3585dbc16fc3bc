package com.uu.demo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.uu.sdk.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for the core plugin in a run or a test: receives the SDK's numbered events, as "code:msg".
 */
public class PluginReceiver extends BroadcastReceiver {

    public final List<String> events = new ArrayList<>();

    public static PluginReceiver register(Context context) {
        PluginReceiver receiver = new PluginReceiver();
        // Uses the same action string as EventManager. RECEIVER_NOT_EXPORTED keeps delivery within
        // this app.
        context.registerReceiver(receiver, new IntentFilter(AppConfig.PLUGIN_PACKAGE + ".EVENT"), Context.RECEIVER_NOT_EXPORTED);
        return receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing code reads as 0, and a missing msg prints as "null".
        events.add(intent.getIntExtra("code", 0) + ":" + intent.getStringExtra("msg"));
    }
}
