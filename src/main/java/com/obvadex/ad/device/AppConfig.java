package com.obvadex.ad.device;

/**
 * The CSJ (TT) app id the app runs with, for the loaders' logs. init() resets it at SDK start;
 * the three getters are one value under the names the loaders use.
 */
public class AppConfig {
    private static String csjAppId = "";

    public static void init() {
        csjAppId = "";
    }

    public static String getCsjAppId() {
        return csjAppId;
    }

    public static String getCurrentAppId() {
        return csjAppId;
    }

    public static String getRunningAppId() {
        return csjAppId;
    }
}
