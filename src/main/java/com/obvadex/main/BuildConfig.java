package com.obvadex.main;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  @Deprecated
  public static final String APPLICATION_ID = "com.obvadex.main";

  public static final String BUILD_TYPE = "debug";

  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10000;

  public static final String VERSION_NAME = "v1.0.0";

  public static final boolean HTTP_DEBUG = false;

  public static final String APP_IDENTIFICATION = "hlmyt";

  public static final String BASE_RULE_URL = "-prod";

  public static final String BASE_CONFIG_URL = "https://monetization.service.example/rule/v1/calculate/";

  public static final String AD_CONFIG = "hlmyt-"+"adConfig-V2"+ BASE_RULE_URL;

  public static final String AD_CONTROL_CONFIG = "hlmyt-"+"adControl"+ BASE_RULE_URL;

  public static final String H5_GAME_AD_CONTROL_CONFIG = "hlmyt-"+"game-adControl"+ BASE_RULE_URL;

  public static final String ACTION_LIST = "hlmyt-"+"actListConfig"+ BASE_RULE_URL;

  public static final String HTTP_LUCK_GOLD = "https://luck-score.xg.service.example/luck/";

  public static final String HTTP_AWARD = "https://award.xg.service.example/";

  /**隐私协议地址*/
  public static final String HTTP_H5_PRIVACY = "https://recharge-privacy.xg.service.example/#/privacy?authorization=hlmyt";

  /**服务协议地址*/
  public static final String HTTP_H5_SLAS = "https://recharge-privacy.xg.service.example/#/slas?authorization=hlmyt";

  public static final String HTTP_H5 = "https://recharge-web.xg.service.example/hlmyt/index.html#/";

  public static final String LIBRARY_PACKAGE_NAME = "com.obvadex.main";

  public static final String LOGIN_URL = "https://monetization.service.example/";

  public static final String TASK_URL = "https://xtasks.xg.service.example/xtasks/";

  /**游戏地址*/
  public static final String HTTP_GAME_URL ="https://recharge.xg.service.example/hlmyt/index.html";

  public static final String UNITY3D_BASE_HTTP = "https://ttcdd.xg.service.example/";
}
