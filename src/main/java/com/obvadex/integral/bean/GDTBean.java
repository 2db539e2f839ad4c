package com.obvadex.integral.bean;

/**
 * A GDT (Tencent) download ad as its JSON reads: texts, the advertiser logo and the app in ext.
 */
public class GDTBean {
    public String txt;
    public String desc;
    public String corporateLogo;
    public Ext ext;

    public static class Ext {
        public String applogo;
        public String packagename;
        public String pkg_name;
        public String pkgurl;
        public String appname;
    }
}
