/*
 * toString gives the built settings as text; c.a logs it, and StartupTest matches that line
 * exactly, so its format is fixed.
 */
package com.b.a.f;

import android.content.Context;

/**
 * Stand-in for the Kuaishou SDK's init config, built by d.a: appId, appName, channel, a flag and the
 * OAID supplier.
 */
public class d {

    private final String text;
    final b oaid;

    private d(String text, b oaid) {
        this.text = text;
        this.oaid = oaid;
    }

    @Override
    public String toString() {
        return text;
    }

    public static class a {

        private String appId;
        private String appName;
        private String channel;
        private boolean flag;
        private b oaid;

        public static a a(Context context) {
            return new a();
        }

        public a a(String appId) {
            this.appId = appId;
            return this;
        }

        public a b(String appName) {
            this.appName = appName;
            return this;
        }

        public a c(String channel) {
            this.channel = channel;
            return this;
        }

        public a a(boolean flag) {
            this.flag = flag;
            return this;
        }

        public a a(b oaid) {
            this.oaid = oaid;
            return this;
        }

        public d a() {
            return new d("appId=" + appId + " appName=" + appName + " channel=" + channel + " flag=" + flag, oaid);
        }
    }
}
