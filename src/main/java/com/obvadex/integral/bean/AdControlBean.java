package com.obvadex.integral.bean;

/**
 * The ad-control rule (rule/v1/calculate/hlmyt-adControl-prod): whether an interstitial follows the
 * gift dialog or the return home, and after how many milliseconds.
 */
public class AdControlBean {
    public boolean giftAfterShowInterstitial;
    public long giftAfterShowInterstitialDelay;
    public boolean backHomeShowInterstitial;
}
