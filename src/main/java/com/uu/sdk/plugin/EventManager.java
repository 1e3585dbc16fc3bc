/*
 * Lazily created singleton that turns numbered events into broadcasts with the action
 * PLUGIN_PACKAGE + ".EVENT", carrying "code" and "msg" extras. init must be given a context first;
 * until then each sendMessage only logs an error and drops the event.
 */
package com.uu.sdk.plugin;

import android.content.Context;
import android.content.Intent;

import com.uu.sdk.config.AppConfig;
import com.uu.sdk.util.Logger;

/**
 * 向核心插件发送编号事件：同进程内、限本应用包名的广播
 */

public class EventManager {

    private static EventManager instance;
    private Context context;

    public static EventManager getInstance() {
        if (instance == null) {
            synchronized (EventManager.class) {
                if (instance == null) {
                    instance = new EventManager();
                }
            }
        }
        return instance;
    }

    private EventManager() {
    }

    public void init(Context context) {
        this.context = context;
    }

    public void sendMessage(int code) {
        sendMessage(code, "");
    }

    public void sendMessage(int code, String msg) {
        // 未初始化即核心插件未加载，无处发送
        if (context == null) {
            Logger.error("核心插件未加载，事件" + code + "未发送");
            return;
        }
        Intent intent = new Intent(AppConfig.PLUGIN_PACKAGE + ".EVENT");
        // Limits delivery to receivers inside this app's own package, such as PluginReceiver in
        // the tests.
        intent.setPackage(context.getPackageName());
        intent.putExtra("code", code);
        intent.putExtra("msg", msg);
        context.sendBroadcast(intent);
    }
}
