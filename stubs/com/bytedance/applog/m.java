package com.bytedance.applog;

/**
 * Stand-in for the Toutiao AppLog SDK's init config: keeps and shows what it is set to.
 */
public class m {

    private final String text;
    private String settings = "";

    public m(String appId, String channel) {
        text = "appId=" + appId + " channel=" + channel;
    }

    public void a(int value) {
        settings += " a(int)=" + value;
    }

    public void a(boolean value) {
        settings += " a(boolean)=" + value;
    }

    public void c(boolean value) {
        settings += " c=" + value;
    }

    @Override
    public String toString() {
        return text + settings;
    }
}
