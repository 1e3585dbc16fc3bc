package com.qihoo360.replugin.model;

/**
 * Stand-in for the RePlugin framework's plugin record: the installed version.
 */
public class PluginInfo {

    private final int version;

    public PluginInfo(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }
}
