package com.qihoo360.replugin;

import android.app.Application;
import android.content.res.Configuration;
import android.util.Log;

import com.qihoo360.replugin.model.PluginInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the RePlugin plugin framework, which no registry serves: a plugin is "installed" by
 * install(name, version); the App calls only log what they are given.
 */
public class RePlugin {

    private static final String TAG = "RePlugin";
    private static final Map<String, PluginInfo> plugins = new HashMap<>();

    /** Installs a plugin into the stand-in; version 0 stands for one that failed to load. */
    public static void install(String name, int version) {
        plugins.put(name, new PluginInfo(version));
    }

    public static PluginInfo getPluginInfo(String name) {
        return plugins.get(name);
    }

    public static void addCertSignature(String signature) {
        Log.i(TAG, "addCertSignature " + signature);
    }

    public static class App {

        public static void attachBaseContext(Application application, RePluginConfig config) {
            Log.i(TAG, "App.attachBaseContext " + application);
        }

        public static void a() {
            Log.i(TAG, "App.onCreate");
        }

        public static void onConfigurationChanged(Configuration newConfig) {
            Log.i(TAG, "App.onConfigurationChanged " + newConfig);
        }
    }
}
