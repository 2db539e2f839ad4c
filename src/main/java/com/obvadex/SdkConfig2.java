/*
 * Holds fixed build constants for the SDK: release flags, package name, version string and a
 * millisecond timeout.
 */
package com.obvadex;

public final class SdkConfig2 {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String EMPTY_VALUE = "";
    /**
     * Same value as PACKAGE_NAME.
     */
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.obvadex";
    public static final String PACKAGE_NAME = "com.obvadex";
    /**
     * 6000 ms equals six seconds.
     */
    public static final int TIMEOUT_MS = 6000;
    public static final String VERSION_NAME = "6.0";
}
