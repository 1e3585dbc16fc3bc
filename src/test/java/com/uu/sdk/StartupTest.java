/*
 * Checks what SDKApp's start-up does before any activity exists. It loads UUConfig.json into
 * AppConfig and starts the three ad reporters, whose stubs log their init arguments. Missing or
 * malformed configs surface as exceptions thrown from app.onCreate, and AppNoExtend rejects an
 * Application that does not extend SDKApp. The last test shows that RePlugin's app start and
 * configuration forwarding wait until the plugin is ready, which starting DemoActivity brings
 * about.
 */
package com.uu.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Configuration;

import com.uu.demo.DemoActivity;
import com.uu.sdk.config.AppConfig;
import com.uu.sdk.open.AppNoExtend;
import com.uu.sdk.report.GdtReporter;
import com.uu.sdk.report.KsReporter;
import com.uu.sdk.report.TtReporter;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartupTest extends SdkTestBase {

    @Test
    public void startUpLoadsTheConfigAndStartsTheReporters() {
        assertTrue(AppConfig.debugMode);
        assertEquals("1001", AppConfig.gameConfig.getUUGameID());
        assertEquals("demo-sign-key", AppConfig.gameConfig.getUUSign());
        assertTrue(TtReporter.isOpen() && GdtReporter.isOpen() && KsReporter.isOpen());
        assertTrue(logs("TT").contains("init appId=164001 channel=demo a(int)=0 c=true a(boolean)=true"));
        assertTrue(logs("GDT").contains("init 1110001 demo-gdt-key 1"));
        // Start-up logs no GDT purchase action.
        assertFalse(logs("GDT").toString().contains("PURCHASE"));
        // The OAID part is empty because no OAID is set when the KS supplier is first asked.
        assertTrue(logs("KS").contains("init appId=60001 appName=DemoGame channel=demo flag=false oaid="));
    }

    @Test
    public void startUpStopsOnAMissingOrBadConfigAndOnAnotherApplication() {
        AppConfig.CONFIG_FILE_NAME = "missing.json";
        // A missing file is reported as a NullPointerException that carries this message.
        assertEquals("初始化失败，缺少配置文件missing.json，或配置文件内容格式错误",
                assertThrows(NullPointerException.class, app::onCreate).getMessage());
        AppConfig.CONFIG_FILE_NAME = "UUConfigBroken.json";
        assertThrows(NullPointerException.class, app::onCreate);
        AppConfig.CONFIG_FILE_NAME = "UUConfigNoSign.json";
        // A config without UUSign fails with a message naming the required field.
        assertTrue(assertThrows(RuntimeException.class, app::onCreate).getMessage().contains("UUSign，为必填参数"));

        assertEquals("请使用application继承SDKApp", assertThrows(RuntimeException.class,
                () -> AppNoExtend.getInstance().attachBaseContext(new Application())).getMessage());
    }

    @Test
    public void thePluginIsStartedAndConfigurationChangesForwardedOnceItIsReady() throws Exception {
        app.onConfigurationChanged(new Configuration());
        // The sleep gives any background work time to forward the change; nothing may reach
        // RePlugin before the plugin is ready.
        Thread.sleep(100);
        assertFalse(logs("RePlugin").toString().contains("App.onConfigurationChanged"));

        Robolectric.buildActivity(DemoActivity.class).setup();
        // Plugin start completes off the test thread, so the looper is polled until both
        // App.onCreate and a forwarded configuration change appear.
        await(() -> logs("RePlugin").contains("App.onCreate") && logs("RePlugin").toString().contains("App.onConfigurationChanged"));
        assertTrue(logs("RePlugin").contains("App.attachBaseContext " + app));
    }
}
