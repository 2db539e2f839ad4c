package com.obvadex.integral.bean;

/**
 * A CSJ (Pangle) download ad as its JSON reads: the app, icon, deep link, title and description.
 */
public class CSJBean {
    public AdInfo adInfo;

    public static class AdInfo {
        public MetaData metaData;
    }

    public static class MetaData {
        public App app;
        public Icon icon;
        public DeepLink deep_link;
        public String title;
        public String description;
    }

    public static class App {
        public String package_name;
        public String app_name;
        public String download_url;
    }

    public static class Icon {
        public String url;
    }

    public static class DeepLink {
        public String deeplink_url;
    }
}
