/*
 * Drives the demo game through the public API and checks what reaches the core plugin, which
 * records each event in plugin.events as a "code:payload" string. Each test starts DemoActivity
 * and lets the main looper run so that init finishes. It then compares the event list in order.
 * startGame clears the init events so that later assertions see only the calls under test. Role
 * reports with a null argument are refused with a toast and send no event.
 */
package com.uu.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qihoo360.replugin.RePlugin;
import com.uu.demo.DemoActivity;
import com.uu.sdk.config.AppConfig;
import com.uu.sdk.core.SdkManager;
import com.uu.sdk.entity.DeviceConfig;
import com.uu.sdk.entity.PayParams;
import com.uu.sdk.entity.RoleInfo;
import com.uu.sdk.open.UUGameApi;
import com.uu.sdk.util.AppInitializer;
import com.uu.sdk.util.cache.OaidCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

public class SdkApiTest extends SdkTestBase {

    private DemoActivity startGame() {
        DemoActivity activity = Robolectric.buildActivity(DemoActivity.class).setup().get();
        // 300 ms of main-looper time lets the events that init delivers later (device info 1016
        // and permissions 1000) arrive before the list is cleared; without it they would leak into
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        plugin.events.clear();
        return activity;
    }

    @Test
    public void initSendsTheDebugFlagThenDeviceInfoAndDeniedPermissions() {
        // Only phone state is granted, so the storage pair is what event 1000 reports as denied.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        AppConfig.deviceConfig.setOaid("oaid-1");
        Robolectric.buildActivity(DemoActivity.class).setup();
        // A plain idle runs only what is due now: the debug flag (1010) and an empty 1017, not the
        // delayed events.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("1010:true", "1017:"), plugin.events);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Event 2 is "1016:" followed by the device JSON, so stripping that five-character prefix
        // leaves the object.
        JSONObject device = JSON.parseObject(plugin.events.get(2).substring("1016:".length()));
        // 36 characters is the length of a hyphenated UUID string, 32 hex digits plus 4 hyphens.
        assertEquals(36, device.getString("uuid").length());
        assertEquals("oaid-1", device.getString("oaid"));
        // The denied permissions are joined with a full-width comma (，) in the order they were
        // requested.
        assertEquals("1000:" + Manifest.permission.READ_EXTERNAL_STORAGE + "，" + Manifest.permission.WRITE_EXTERNAL_STORAGE,
                plugin.events.get(3));
        assertEquals("oaid-1", OaidCache.get());

        // Replacing deviceConfig drops the in-memory OAID, so the next init has to restore
        // "oaid-1" from what was saved.
        AppConfig.deviceConfig = new DeviceConfig();
        AppInitializer.getInstance().init(app);
        assertEquals("oaid-1", AppConfig.deviceConfig.getOaid());
    }

    @Test
    public void initWithAllPermissionsSendsNoneDenied() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(DemoActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // With all three permissions granted there are still four events (1010, 1017, 1016, 1000),
        // and the last one has an empty denied list.
        assertEquals(4, plugin.events.size());
        assertEquals("1000:", plugin.events.get(3));
    }

    @Test
    public void initWithoutThePluginFailsAndSendsNothing() {
        // Version 0 marks the core plugin as failed to load, so init reports onInitFailed and the
        // later login sends nothing.
        RePlugin.install(AppConfig.PLUGIN_PACKAGE, 0);
        startGame();
        UUGameApi.getInstance().login();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logs("DemoGame").contains("onInitFailed 初始化失败，缺少核心插件"));
        assertEquals(Collections.emptyList(), plugin.events);
    }

    @Test
    public void thePluginReadsTheGamesListener() {
        assertSame(startGame(), SdkManager.getInstance().getListener());
    }

    @Test
    public void loginAndSwitchAccountSendTheirEvents() {
        startGame();
        UUGameApi.getInstance().login();
        UUGameApi.getInstance().switchAccount();
        // The looper is idled before the assertion so that any delivery posted to it has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("1001:", "1003:"), plugin.events);
    }

    @Test
    public void paySendsItsParametersAsJson() {
        startGame();
        PayParams params = new PayParams();
        params.setOrder("order-1");
        params.setProduct_id("gem-60");
        params.setProduct_name("60 gems");
        params.setProduct_count(2);
        params.setAmount(1999);
        UUGameApi.getInstance().pay(params);
        shadowOf(Looper.getMainLooper()).idle();
        // fastjson writes the fields in alphabetical order, which is why the whole JSON string can
        // be compared exactly.
        assertEquals("1002:{\"amount\":1999,\"order\":\"order-1\",\"product_count\":2,\"product_id\":\"gem-60\",\"product_name\":\"60 gems\"}",
                plugin.events.get(0));
    }

    @Test
    public void roleReportsSendTheRoleOrShowTheirMessage() {
        startGame();
        RoleInfo role = new RoleInfo();
        role.setRoleId("r1");
        role.setRoleName("Hero");
        role.setRoleLevel("1");
        UUGameApi.getInstance().createRole(role);
        // The same object is reused, yet the first event still shows level 1, so the payload is
        // taken when createRole is called, not when the looper runs.
        role.setRoleLevel("2");
        UUGameApi.getInstance().updateRole(role);
        // A null role is refused on the spot with a toast and adds no event, which leaves only
        // 1011 and 1014.
        UUGameApi.getInstance().createRole(null);
        assertEquals("创角上报，参数不能为空", ShadowToast.getTextOfLatestToast());
        UUGameApi.getInstance().updateRole(null);
        assertEquals("角色升级上报，参数不能为空", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("1011:{\"roleId\":\"r1\",\"roleLevel\":\"1\",\"roleName\":\"Hero\"}",
                "1014:{\"roleId\":\"r1\",\"roleLevel\":\"2\",\"roleName\":\"Hero\"}"), plugin.events);
    }

    @Test
    public void storagePermissionIsAnsweredWithItsOutcome() {
        startGame();
        // First call: storage is not granted, giving 失败. After granting: 成功. With no activity set:
        // 失败 again, even though the permissions are now held.
        SdkManager.getInstance().requestStoragePermission();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SdkManager.getInstance().requestStoragePermission();
        SdkManager.getInstance().setActivity(null);
        SdkManager.getInstance().requestStoragePermission();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("1004:失败", "1004:成功", "1004:失败"), plugin.events);
    }
}
