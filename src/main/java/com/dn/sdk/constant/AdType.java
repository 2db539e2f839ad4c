package com.dn.sdk.constant;

/** The ad formats the app asks for; DESCRIPTION names the format in the app's analytics. */
public enum AdType {
    SPLASH("splash"),
    REWARD_VIDEO("reward_video"),
    INTERSTITIAL("interstitial"),
    BANNER("banner"),
    NEWS_FEED_TEMPLATE("news_feed_template");

    public final String DESCRIPTION;

    AdType(String description) {
        DESCRIPTION = description;
    }
}
