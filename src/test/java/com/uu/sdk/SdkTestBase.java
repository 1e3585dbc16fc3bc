package com.uu.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.qihoo360.replugin.RePlugin;
import com.uu.demo.PluginReceiver;
import com.uu.sdk.config.AppConfig;
import com.uu.sdk.core.SdkManager;
import com.uu.sdk.entity.DeviceConfig;
import com.uu.sdk.open.AppNoExtend;
import com.uu.sdk.open.UUGameApi;
import com.uu.sdk.plugin.EventManager;
import com.uu.sdk.report.ReportManager;
import com.uu.sdk.util.AppInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import reportserver.ReportServer;

/**
 * The demo game (robolectric.properties) has started through SDKApp before each test; the core
 * plugin is installed and a receiver stands for it; reports go to the stand-in server. The SDK's
 * singletons are dropped after each test, so that the next game starts afresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

    protected Application app;
    protected PluginReceiver plugin;
    protected ReportServer server;

    @Before
    public void setUpHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new ReportServer();
        // Points reports at the local server before the SDK reads the URL.
        AppConfig.REPORT_URL = server.getUrl();
        // Version 1 marks the core plugin as loaded. Tests that need a failed plugin reinstall it
        // with version 0.
        RePlugin.install(AppConfig.PLUGIN_PACKAGE, 1);
        plugin = PluginReceiver.register(app);
    }

    @After
    public void tearDownHost() throws Exception {
        server.stop();
        // Each listed class must have a static field named "instance", or teardown fails with
        // NoSuchFieldException.
        for (Class<?> type : new Class<?>[]{SdkManager.class, AppNoExtend.class, UUGameApi.class, EventManager.class,
                ReportManager.class, AppInitializer.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // This static flag outlives the singletons. Without the reset, the next test would start
        // with the plugin already marked ready.
        AppNoExtend.pluginReady = false;
        // StartupTest points this at other files, so it is put back for the next test.
        AppConfig.CONFIG_FILE_NAME = "UUConfig.json";
        AppConfig.deviceConfig = new DeviceConfig();
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        // 100 rounds of 50 ms give about five seconds. On timeout it returns quietly, so callers
        // must assert the condition themselves.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeps between idles so that work on other threads can progress.
            Thread.sleep(50);
        }
    }

    /** The messages logged under a tag. */
    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
