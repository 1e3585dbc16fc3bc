package com.uu.demo;

import com.uu.sdk.open.SDKApp;

/**
 * The demo game's Application: it extends SDKApp, and its assets hold UUConfig.json.
 */
public class DemoGame extends SDKApp {

    @Override
    public boolean isOpenDebugLog() {
        // Turns on the SDK's debug-level logging for the demo.
        return true;
    }
}
