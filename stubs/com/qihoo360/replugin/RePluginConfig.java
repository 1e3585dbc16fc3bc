package com.qihoo360.replugin;

import android.util.Log;

/**
 * Stand-in for the RePlugin framework's configuration: the setters only log their value.
 */
public class RePluginConfig {

    public void a(boolean value) {
        Log.i("RePlugin", "RePluginConfig.a " + value);
    }

    public void b(boolean value) {
        Log.i("RePlugin", "RePluginConfig.b " + value);
    }
}
