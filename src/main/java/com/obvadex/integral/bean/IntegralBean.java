package com.obvadex.integral.bean;

import java.util.List;

/**
 * The offer wall (wall/v2/appList): the apps to install and open for withdraw coupons.
 */
public class IntegralBean {
    public List<DataBean> appList;

    /**
     * One app of the wall. status is the step the server has for it: up to 3 downloaded, 4 installed,
     * 5 opened.
     */
    public static class DataBean {
        public int type;
        public String text;
        public String desc;
        public String pkg;
        public String name;
        public String appIcon;
        public String downloadUrl;
        public String deepLink;
        public int status;

        public DataBean() {
        }

        public DataBean(int type, String text, String desc, String pkg, String name, String appIcon,
                        String downloadUrl, String deepLink) {
            this.type = type;
            this.text = text;
            this.desc = desc;
            this.pkg = pkg;
            this.name = name;
            this.appIcon = appIcon;
            this.downloadUrl = downloadUrl;
            this.deepLink = deepLink;
        }
    }
}
