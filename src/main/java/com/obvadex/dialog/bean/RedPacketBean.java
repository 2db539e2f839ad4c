package com.obvadex.dialog.bean;

/**
 * The timed red-packet rule (rule hlmyt-redPacketTime-prod): seconds until the red packet and
 * until the interstitial, shield dialogs per ten, and the splash background interval.
 */
public class RedPacketBean {
    private int redPacketTime;
    private int interstitialTime;
    private int percent;
    private int splashBackgroundIntervalTime;

    public int getRedPacketTime() {
        return redPacketTime;
    }

    public int getInterstitialTime() {
        return interstitialTime;
    }

    public int getPercent() {
        return percent;
    }

    public int getSplashBackgroundIntervalTime() {
        return splashBackgroundIntervalTime;
    }

    @Override
    public String toString() {
        return "{" +
                "\"redPacketTime\":" + redPacketTime +
                ", \"interstitialTime\":" + interstitialTime +
                ", \"percent\":" + percent +
                ", \"splashBackgroundIntervalTime\":" + splashBackgroundIntervalTime +
                '}';
    }
}
