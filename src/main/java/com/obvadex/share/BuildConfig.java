package com.obvadex.share;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  @Deprecated
  public static final String APPLICATION_ID = "com.obvadex.share";

  public static final String LIBRARY_PACKAGE_NAME = "com.obvadex.share";

  public static final String BUILD_TYPE = "debug";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";

  public static final String WX_API = "YOUR_WX_APP_ID";
}
