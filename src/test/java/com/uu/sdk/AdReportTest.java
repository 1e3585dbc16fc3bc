/*
 * Checks what ReportManager forwards to the TT, GDT and KS reporters, read from their ShadowLog
 * lines, and which events PluginReceiver saw. It covers the main activity's resume and pause,
 * login and registration, and payments and orders with their channel and amount.
 */
package com.uu.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.uu.demo.DemoActivity;
import com.uu.sdk.report.GdtReporter;
import com.uu.sdk.report.ReportManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

public class AdReportTest extends SdkTestBase {

    @Test
    public void theMainActivitysResumeAndPauseAreReportedUntilTheGameTerminates() {
        ActivityController<DemoActivity> game = Robolectric.buildActivity(DemoActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Startup sends exactly these two events in this order, the second with an empty message.
        assertEquals(Arrays.asList("1010:true", "1017:"), plugin.events);
        assertTrue(logs("TT").contains("onResume DemoActivity"));
        assertTrue(logs("GDT").contains("logAction START_APP"));
        assertTrue(logs("KS").contains("resume DemoActivity"));

        game.pause();
        assertTrue(logs("TT").contains("onPause DemoActivity"));
        assertTrue(logs("KS").contains("pause DemoActivity"));

        // After onTerminate, resuming the activity must send no plugin event; the list is cleared
        // first so only that resume counts.
        app.onTerminate();
        plugin.events.clear();
        game.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), plugin.events);
    }

    @Test
    public void loginAndRegisterReachTheSwitchedOnPlatforms() {
        ReportManager.getInstance().onLogin();
        assertTrue(logs("GDT").contains("onLogin  true"));
        ReportManager.getInstance().reportRegister("{\"user_id\":\"u1\"}", true);
        assertTrue(logs("TT").contains("register wechat true"));
        assertTrue(logs("GDT").contains("onRegister  true"));
        assertTrue(logs("KS").contains("register"));

        ShadowLog.clear();
        // With false, no platform logs a registration. Re-initializing GDT with null arguments
        // stops its login line, so all three lists stay empty.
        ReportManager.getInstance().reportRegister("{\"user_id\":\"u1\"}", false);
        GdtReporter.init(app, null, null, null);
        ReportManager.getInstance().onLogin();
        assertEquals(Collections.emptyList(), logs("TT"));
        assertEquals(Collections.emptyList(), logs("GDT"));
        assertEquals(Collections.emptyList(), logs("KS"));
    }

    @Test
    public void paymentsAndOrdersReachThePlatformsWithTheirAmounts() {
        // Shared payment JSON: order o1, count 2, amount 1999; each case appends a payChannel and
        // the closing brace.
        String pay = "{\"order\":\"o1\",\"product_id\":\"gem-60\",\"product_name\":\"gems\",\"product_count\":2,\"amount\":1999,\"payChannel\":";
        ShadowLog.clear();
        ReportManager.getInstance().reportPayment(pay + "100}");
        // TT gets the channel name, a yuan sign, and 1999 cut down to whole yuan, 19.
        assertTrue(logs("TT").contains("purchase  gems gem-60 2 wechat \u00a5 true 19"));
        // GDT gets the raw 1999 as value and the order as outer_action_id.
        assertTrue(logs("GDT").toString().contains("\"content_number\":2,\"payment_channel\":\"wechat\",\"real_currency_type\":\"CNY\",\"is_success\":true,\"value\":1999,\"outer_action_id\":\"o1\""));
        // KS logs two lines per payment, each with the amount divided by 100: 19.99.
        assertEquals(Arrays.asList("pay 19.99", "paid 19.99"), logs("KS"));

        ShadowLog.clear();
        ReportManager.getInstance().reportPayment(pay + "101}");
        assertTrue(logs("TT").contains("purchase  gems gem-60 2 alipay \u00a5 true 19"));
        assertTrue(logs("GDT").toString().contains("\"payment_channel\":\"alipay\""));

        ShadowLog.clear();
        // Channel 102 reaches KS only, and the empty order string is not reported, leaving a
        // single order line.
        ReportManager.getInstance().reportPayment(pay + "102}");
        ReportManager.getInstance().reportOrder(pay + "102}");
        ReportManager.getInstance().reportOrder("");
        assertEquals(Collections.emptyList(), logs("TT"));
        assertEquals(Collections.emptyList(), logs("GDT"));
        assertEquals(Arrays.asList("pay 19.99", "paid 19.99", "order 19.99"), logs("KS"));
    }
}
