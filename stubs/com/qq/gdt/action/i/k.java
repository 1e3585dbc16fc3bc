package com.qq.gdt.action.i;

import android.util.Log;

/**
 * Stand-in for the Tencent GDT user-action SDK's internal purchase call: logs its argument under "GDT".
 */
public class k {

    public static void a(String json) {
        Log.i("GDT", "k.a " + json);
    }
}
