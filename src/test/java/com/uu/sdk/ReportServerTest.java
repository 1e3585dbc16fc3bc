/*
 * Runs the demo against the base class's report server and checks the activation and registration
 * reports: path, signed body, retry count and device number. It also checks the sign function and
 * the device-number order on their own. Each stored report splits on its first two spaces into
 * path, sign and body.
 */
package com.uu.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSON;
import com.uu.demo.DemoActivity;
import com.uu.sdk.config.AppConfig;
import com.uu.sdk.entity.GameActiveBody;
import com.uu.sdk.entity.RegBody;
import com.uu.sdk.report.GdtReporter;
import com.uu.sdk.report.KsReporter;
import com.uu.sdk.report.ReportManager;
import com.uu.sdk.report.TtReporter;
import com.uu.sdk.util.DeviceInfo;
import com.uu.sdk.util.cache.OaidCache;
import com.uu.sdk.util.http.SignUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class ReportServerTest extends SdkTestBase {

    /**
     * Seeds the Android ID before launch, since startup reports activation with it, then advances
     * the main looper 2 s for delayed startup work.
     */
    private void startGame(String androidId) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        Robolectric.buildActivity(DemoActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void activationIsReportedOnceWithItsSignedBody() throws Exception {
        startGame("android-1");
        await(OaidCache::isActiveReported);
        String[] report = server.getReports().get(0).split(" ", 3);
        assertEquals("/report/gameActive", report[0]);
        GameActiveBody body = JSON.parseObject(report[2], GameActiveBody.class);
        assertEquals("android-1", body.device_no);
        assertEquals("1", body.device_type);
        assertEquals(DeviceInfo.getUuid(app), body.unique_id);
        // The sign recomputed from the parsed body must equal the one sent.
        assertEquals(SignUtil.sign(body), report[1]);

        // Once the flag is set, a second activation call sends nothing; the 200 ms wait lets any
        // request from a background thread land before counting.
        ReportManager.getInstance().reportGameActive();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void aRefusedActivationIsRetriedToFourRequestsInAll() throws Exception {
        // A null Android ID with no OAID or IMEI leaves device_no missing. The server answers 400,
        // and one request plus three retries make four.
        startGame(null);
        await(() -> logs(AppConfig.SDK_TAG).contains("激活失败errorCode:400--->Msg：missing device_no"));
        assertEquals(4, server.getRequestCount());
        assertFalse(OaidCache.isActiveReported());
    }

    @Test
    public void registrationIsReportedWithItsTypeAndChannelTypeAndRetried() throws Exception {
        startGame(null);
        await(() -> server.getRequestCount() == 4);
        // The empty body sends nothing, while the u1 body fails the same way and is retried,
        // taking the count from 4 to 8.
        ReportManager.getInstance().reportRegister("", true);
        ReportManager.getInstance().reportRegister("{\"user_id\":\"u1\"}", true);
        await(() -> logs(AppConfig.SDK_TAG).contains("注册上报失败errorCode:400--->Msg：missing device_no"));
        assertEquals(8, server.getRequestCount());

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
        ReportManager.getInstance().reportRegister("{\"user_id\":\"u1\",\"game_server_user_id\":\"g1\"}", true);
        await(() -> server.getReports().size() == 1);
        // The expected pairs below trace these steps: true gives type 1 and false type 2.
        // channel_type goes from 1 to 2 once GDT and KS are re-initialized with nulls, and to -1
        // once TT is too.
        GdtReporter.init(null, null, null, null);
        KsReporter.init(null, null, null, null);
        ReportManager.getInstance().reportRegister("{\"user_id\":\"u1\"}", false);
        await(() -> server.getReports().size() == 2);
        TtReporter.init(app, null, null);
        ReportManager.getInstance().reportRegister("{\"user_id\":\"u1\"}", false);
        await(() -> server.getReports().size() == 3);

        String[] expected = {"1 1", "2 2", "2 -1"};
        for (int i = 0; i < 3; i++) {
            String[] report = server.getReports().get(i).split(" ", 3);
            assertEquals("/report/reg", report[0]);
            RegBody body = JSON.parseObject(report[2], RegBody.class);
            assertEquals(expected[i], body.type + " " + body.channel_type);
            assertEquals("android-1", body.device_no);
        }
        // Only the first body carried game_server_user_id, and it reaches the server unchanged.
        assertEquals("g1", JSON.parseObject(server.getReports().get(0).split(" ", 3)[2]).getString("game_server_user_id"));
    }

    @Test
    public void theSignIsTheMd5OfTheSortedNonEmptyFieldsAndTheKey() {
        RegBody body = new RegBody();
        body.user_id = "u1";
        body.type = "1";
        // Set to "" to show that empty fields are left out of the signed string.
        body.device = "";
        // md5("type=1&user_id=u1&key=demo-sign-key")
        assertEquals("6d8bc4cf44bf24d0fd21764ed2434430", SignUtil.sign(body));
    }

    @Test
    public void theDeviceNumberIsTheOaidElseTheImeiElseTheAndroidId() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei("860000000000001");
        // No OAID and no permission yet, so the IMEI on the shadow is ignored and the Android ID
        // wins.
        assertEquals("android-1", DeviceInfo.getDeviceNo(app));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("860000000000001", DeviceInfo.getDeviceNo(app));
        // An in-memory OAID outranks the IMEI, which is now readable.
        AppConfig.deviceConfig.setOaid("oaid-1");
        assertEquals("oaid-1", DeviceInfo.getDeviceNo(app));
    }
}
