package com.dn.sdk.lib;

import java.util.EnumMap;
import java.util.Map;

/** The controller of each ad SDK the facade loads through. */
public class SdkManager {
    private final Map<SDKType, AdController> controllers = new EnumMap<>(SDKType.class);

    public static SdkManager getInstance() {
        return Holder.INSTANCE;
    }

    public synchronized AdController getAdController(SDKType sdkType) {
        SDKType type = sdkType == null ? SDKType.OBVADEX : sdkType;
        AdController controller = controllers.get(type);
        if (controller == null) {
            controller = new AdController();
            controllers.put(type, controller);
        }
        return controller;
    }

    private static class Holder {
        private static final SdkManager INSTANCE = new SdkManager();
    }
}
