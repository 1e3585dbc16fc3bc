/*
 * Takes the Application callbacks passed on by the host app, which must be an SDKApp, and drives
 * SDK and RePlugin startup. attachBaseContext polls once a second until the static pluginReady
 * flag is set, attaches RePlugin and then sets pluginStarted. onCreate sets up the SDK, loads and
 * checks the config, and polls until pluginStarted before passing onCreate on to RePlugin.
 * onConfigurationChanged waits on pluginReady in the same way. The registered lifecycle callbacks
 * report resume and pause for the main activity class that UUGameApi.init hands over through
 * setMainActivity.
 */
package com.uu.sdk.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.RePluginConfig;
import com.uu.sdk.config.AppConfig;
import com.uu.sdk.core.SdkManager;
import com.uu.sdk.plugin.EventManager;
import com.uu.sdk.report.ReportManager;
import com.uu.sdk.util.AppContext;
import com.uu.sdk.util.AppInitializer;
import com.uu.sdk.util.Logger;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Application 的回调将通过该类进行转发，执行逻辑 <p>
 */

public class AppNoExtend {
    private static AppNoExtend instance;

    /**
     * Lazily creates one shared instance, with double-checked locking on the class.
     */
    public static AppNoExtend getInstance() {
        if (instance == null) {
            synchronized (AppNoExtend.class) {
                if (instance == null)
                    instance = new AppNoExtend();
            }
        }
        return instance;
    }

    private AppNoExtend() {
    }

    private Application application;

    /**
     * If loadConfig throws, AppInitializer, the lifecycle callbacks, the plugin forwarder and
     * ReportManager are never set up, and the exception escapes onCreate.
     */
    public void onCreate(Application application) {
        AppContext.init(application);
        // Must be set before loadConfig, which passes this field to AppContext.loadGameConfig.
        this.application = application;
        SdkManager.getInstance().initApplication(application);
        //加载配置文件
        loadConfig();
        AppInitializer.getInstance().init(application);

        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);

        // 等待插件启动后再转发 onCreate
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread at once and then every 1000 ms; cancel stops the task
                // after its first successful run, so RePlugin.App.a() is called once, no matter
                // how many seconds pass before attachBaseContext's task sets pluginStarted.
                if (pluginStarted) {
                    RePlugin.App.a();
                    cancel();
                }
            }
        }, 0, 1000);

        // Unlike the plugin onCreate, report setup does not wait for the plugin.
        ReportManager.getInstance().init(application);
    }

    public void onTerminate(Application application) {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * A null result from loading or parsing throws NullPointerException, and a null or empty UU
     * value throws RuntimeException; each message is logged through Logger before the throw.
     */
    private void loadConfig() {
        AppConfig.gameConfig = AppContext.loadGameConfig(application, AppConfig.CONFIG_FILE_NAME);

        if (AppConfig.gameConfig == null) {
            String error = "初始化失败，缺少配置文件" + AppConfig.CONFIG_FILE_NAME + "，或配置文件内容格式错误";
            Logger.error(error);
            throw new NullPointerException(error);
        }

        if (TextUtils.isEmpty(AppConfig.gameConfig.getUUGameID()) ||
                TextUtils.isEmpty(AppConfig.gameConfig.getUUAppID()) ||
                TextUtils.isEmpty(AppConfig.gameConfig.getUUServerID()) ||
                TextUtils.isEmpty(AppConfig.gameConfig.getUUSign())) {

            String error = "初始化失败，加载配置文件" + AppConfig.CONFIG_FILE_NAME + "失败，UUGameID、UUAppID、UUServerID 和 UUSign，为必填参数，请正确填写";
            Logger.error(error);
            throw new RuntimeException(error);
        }
    }

    /**
     * Each call starts its own timer that holds the Configuration given at call time, so a change
     * that arrives before pluginReady is passed on once the flag is set, and each early change is
     * passed on by its own task.
     */
    public void onConfigurationChanged(final Configuration newConfig) {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (pluginReady) {
                    RePlugin.App.onConfigurationChanged(newConfig);
                    cancel();
                }
            }
        }, 0, 1000);
    }

    // 插件是否准备完成
    public static volatile boolean pluginReady;
    // 插件是否启动完成
    public volatile boolean pluginStarted = false;

    public void attachBaseContext(final Application baseContext) {
        // pluginReady is static and this class never writes it, so these tasks go on polling every
        // second until other code sets it.
        if (!(baseContext instanceof SDKApp)) {
            throw new RuntimeException("请使用application继承SDKApp");
        }
        AppConfig.debugMode = ((SDKApp) baseContext).isOpenDebugLog();
        // Logged at error level, so the line is printed whether debug mode is on or off.
        Log.e(AppConfig.SDK_TAG, AppConfig.debugMode ? "开启Debug模式" : "关闭Debug模式");

        // Waits for pluginReady, attaches the plugin, then marks pluginStarted, which releases the
        // onCreate forwarder.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (pluginReady) {
                    RePluginConfig pluginConfig = new RePluginConfig();
                    pluginConfig.b(true);
                    pluginConfig.a(true);
                    RePlugin.addCertSignature("F36B33AA778E5B011AE4C451FCA1FAEB");

                    // Attaching and setting pluginStarted both happen on the timer thread;
                    // pluginStarted is volatile so that the onCreate poller sees the change.
                    RePlugin.App.attachBaseContext(baseContext, pluginConfig);
                    pluginStarted = true;
                    cancel();
                }
            }
        }, 0, 1000);
    }

    /**
     * Stays null until setMainActivity runs, and until then the resume and pause callbacks do
     * nothing.
     */
    private Activity mainActivity;

    public void setMainActivity(Activity activity) {
        this.mainActivity = activity;
    }

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Matched by class, not instance, so a recreated main activity still triggers resume
            // and pause reporting, and becomes the main activity that is reported.
            if (mainActivity != null && activity.getClass() == mainActivity.getClass()) {
                mainActivity = activity;
                // Event 1017 is sent on each resume of the main activity class, before the report
                // call.
                EventManager.getInstance().sendMessage(1017);
                ReportManager.getInstance().onResume(mainActivity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Reports the activity last stored by onActivityResumed, which for a matching class is
            // normally the activity that is now pausing.
            if (mainActivity != null && activity.getClass() == mainActivity.getClass()) {
                ReportManager.getInstance().onPause(mainActivity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * Returns null before onCreate has run.
     */
    public Context getContext() {
        return application;
    }
}
