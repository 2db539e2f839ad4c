package com.obvadex.integral.bean;

/**
 * A CSJ (Pangle) interstitial download ad as its JSON reads: the creative and its app.
 */
public class CSJInterstitialBean {
    public Creative creative;

    public static class Creative {
        public String title;
        public String description;
        public String icon;
        public App app;
    }

    public static class App {
        public String package_name;
        public String app_name;
        public String download_url;
    }
}
