/*
 * Robolectric test that plays the whole demo. It points REPORT_URL at a local ReportServer,
 * installs the plugin through RePlugin, listens with PluginReceiver, and seeds an Android ID and
 * permissions. It then launches DemoActivity, logs in, pays, creates a role and levels it up.
 * Finally it prints the plugin events, the TT, GDT and KS log lines and the stored reports,
 * asserting nothing.
 */
package com.uu.demo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.qihoo360.replugin.RePlugin;
import com.uu.sdk.config.AppConfig;
import com.uu.sdk.entity.PayParams;
import com.uu.sdk.entity.RoleInfo;
import com.uu.sdk.open.GameSDK;
import com.uu.sdk.open.UUGameApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import reportserver.ReportServer;

/**
 * The example: Robolectric hosts the demo game (robolectric.properties), this runner does the
 * host's part, then the game plays and the results are printed. Run: mvn test -Dtest=DemoRun
 */
@RunWith(RobolectricTestRunner.class)
public class DemoRun {

    @Test
    public void run() throws Exception {
        ReportServer server = new ReportServer();
        // Set before the activity starts, since activation is reported during startup.
        AppConfig.REPORT_URL = server.getUrl();
        RePlugin.install(AppConfig.PLUGIN_PACKAGE, 1);
        Application app = RuntimeEnvironment.getApplication();
        // Registered before launch so the events sent during startup are captured.
        PluginReceiver plugin = PluginReceiver.register(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // With READ_PHONE_STATE granted, DeviceInfo.getImei queries the telephony service instead
        // of returning "" at once.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Robolectric.buildActivity(DemoActivity.class).setup();
        GameSDK sdk = UUGameApi.getInstance();
        sdk.login();
        PayParams pay = new PayParams();
        pay.setOrder("demo-order-1");
        pay.setProduct_id("gem-60");
        pay.setProduct_name("60 gems");
        pay.setProduct_count(1);
        // 600 fen, that is 6.00 in yuan.
        pay.setAmount(600);
        sdk.pay(pay);
        RoleInfo role = new RoleInfo();
        role.setRoleId("10001");
        role.setRoleName("Hero");
        role.setRoleLevel("1");
        role.setServerId("1");
        role.setServerName("Server 1");
        sdk.createRole(role);
        role.setRoleLevel("2");
        sdk.updateRole(role);

        // Advances the main looper's clock 2.1 seconds so delayed work posted during startup runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // Then polls up to 100 times, 50 ms apart (about 5 s), for a first report from the HTTP
        // thread, idling the main looper after each sleep so HttpUtil's posted callbacks run.
        for (int i = 0; i < 100 && server.getReports().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop();

        System.out.println("== events the core plugin received");
        for (String event : plugin.events) {
            System.out.println(event);
        }
        System.out.println("== what the ad-platform stand-ins logged");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("TT") || item.tag.equals("GDT") || item.tag.equals("KS")) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
        System.out.println("== reports the report server kept");
        for (String report : server.getReports()) {
            System.out.println(report);
        }
    }
}
