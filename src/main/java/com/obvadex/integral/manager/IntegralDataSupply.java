package com.obvadex.integral.manager;

import com.obvadex.integral.api.IntegralHttp;
import com.obvadex.integral.bean.AdControlBean;
import com.obvadex.integral.bean.IntegralBean;
import com.obvadex.integral.bean.MarqueeDrawBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the integral requests last answered (the app list, the coupon check, the lottery, the ad
 * control), and the apps handed to the user to open, by package.
 */
public class IntegralDataSupply {

    private static final class Holder {
        private static final IntegralDataSupply sInstance = new IntegralDataSupply();
    }

    public static IntegralDataSupply getInstance() {
        return Holder.sInstance;
    }

    private volatile boolean hasTicket;
    private volatile List<IntegralBean.DataBean> dataBeans;
    private volatile MarqueeDrawBean marqueeDrawBean;
    private volatile AdControlBean adControlBean;
    private volatile boolean hasDownloadComplete;
    private final Map<String, IntegralBean.DataBean> activateBeans = new HashMap<>();

    public boolean hasTicket() {
        return hasTicket;
    }

    public void setHasTicket(boolean hasTicket) {
        this.hasTicket = hasTicket;
    }

    public List<IntegralBean.DataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<IntegralBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    /**
     * The app as the server has it after a report: the listed app of that package takes its step.
     */
    public void setIntegralBean(IntegralBean.DataBean bean) {
        List<IntegralBean.DataBean> list = dataBeans;
        if (bean == null || list == null) {
            return;
        }
        for (IntegralBean.DataBean listed : list) {
            if (listed.pkg != null && listed.pkg.equals(bean.pkg)) {
                listed.status = Math.max(listed.status, bean.status);
            }
        }
    }

    public MarqueeDrawBean getMarqueeDrawBean() {
        return marqueeDrawBean;
    }

    public void setMarqueeDrawBean(MarqueeDrawBean marqueeDrawBean) {
        this.marqueeDrawBean = marqueeDrawBean;
    }

    public AdControlBean getAdControlBean() {
        return adControlBean;
    }

    public void setAdControlBean(AdControlBean adControlBean) {
        this.adControlBean = adControlBean;
    }

    public boolean hasDownloadComplete() {
        return hasDownloadComplete;
    }

    public void setHasDownloadComplete(boolean hasDownloadComplete) {
        this.hasDownloadComplete = hasDownloadComplete;
    }

    /**
     * Keeps the app the user was given (downloaded or launched), so that its install is reported even
     * when no dialog is waiting for it.
     */
    public synchronized void appActivateReport(IntegralBean.DataBean bean) {
        if (bean != null && bean.pkg != null) {
            activateBeans.put(bean.pkg, bean);
        }
    }

    /**
     * The kept app of this package, given once.
     */
    public synchronized IntegralBean.DataBean takeActivateBean(String pkg) {
        return activateBeans.remove(pkg);
    }

    /**
     * An ad's JSON (CSJ or GDT) whose app is to go on the wall: reported as shown.
     */
    public void reportAdApp(String adJson) {
        IntegralBean.DataBean bean = JsonUtils.transFormIntegralBean(adJson);
        if (bean != null) {
            IntegralHttp.intervalReport(bean.pkg, bean.name, bean.downloadUrl, bean.deepLink,
                    bean.appIcon, 1, bean.type, bean.text, bean.desc);
        }
    }
}
