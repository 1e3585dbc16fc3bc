/*
 * Tests read these calls back from the "KS" log; init asks the OAID supplier at once.
 */
package com.b.a.f;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Kuaishou SDK's entry points: each call logs its name and arguments under "KS".
 */
public class c {

    public static void a(d config) {
        Log.i("KS", "init " + config + " oaid=" + config.oaid.a());
    }

    public static void a(Activity activity) {
        Log.i("KS", "resume " + activity.getClass().getSimpleName());
    }

    public static void b(Activity activity) {
        Log.i("KS", "pause " + activity.getClass().getSimpleName());
    }

    public static void e() {
        Log.i("KS", "register");
    }

    public static void d(double amount) {
        Log.i("KS", "order " + amount);
    }

    public static void e(double amount) {
        Log.i("KS", "pay " + amount);
    }

    public static void a(double amount) {
        Log.i("KS", "paid " + amount);
    }
}
