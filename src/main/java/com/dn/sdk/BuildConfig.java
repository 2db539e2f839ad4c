package com.dn.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.dn.sdk";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10000;
  public static final String VERSION_NAME = "v1.0.0";

  public static final String ACTION_LIST ="hlmyt-actListConfig-prod";
  public static final String AD_CONTROL_CONFIG ="hlmyt-adControl-prod";
  public static final String H5_GAME_AD_CONTROL_CONFIG ="hlmyt-game-adControl-prod";
  public static final String AD_CONFIG = "hlmyt-adConfig-V2-prod";
  public static final String BASE_CONFIG_URL = "https://config.example/rule/v1/calculate/";
  public static final String LOGIN_URL = "https://config.example/";
  public static final String BASE_RULE_URL = "-prod";
  public static final String APP_IDENTIFICATION = "hlmyt";
  //h5活动
  public static final String HTTP_H5 = "https://h5.example/hlmyt/index.html#/";
  public static final String HTTP_GAME_URL = "https://game.example/hlmyt/index.html";
  public static final String UNITY3D_BASE_HTTP = "https://unity.example/";
  // 协议
  public static final String HTTP_H5_PRIVACY = "https://privacy.example/#/privacy?authorization=hlmyt";
  public static final String HTTP_H5_SLAS = "https://privacy.example/#/slas?authorization=hlmyt";
  //接口地址
  public static final String HTTP_AWARD = "https://reward.example/";
  public static final String HTTP_LUCK_GOLD = "https://bonus.example/luck/";
  public static final String TASK_URL = "https://tasks.example/xtasks/";

  public static final  boolean HTTP_DEBUG = false;

  // 信息流广告普通样式的代号
  public static final String NEWS_FEED_TEMPLATE_ID = "88127";
  // 信息流广告自渲染的代号
  public static final String NEWS_FEED_CUSTOM_RENDER_ID = "1";
  //插屏广告的代号
  public static final String INTERSTITIAL_ID = "88135";
  //激励视频广告的代号
  public static final String REWARD_VIDEO_ID = "88130";
  //Draw信息流广告的代号
  public static final String DRAW_FEED_ID = "1";
  //全屏视频广告的代号
  public static final String FULL_SCREEN_VIDEO_ID = "1";
  //横幅广告的代号
  public static final String BANNER_ID = "1";
  //开屏广告的代号
  public static final String SPLASH_ID = "88141";
}
