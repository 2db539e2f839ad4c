/*
 * Keeps one process-wide instance, created lazily through the holder class, that stores the public
 * config bean and an int step. Both stay null and 0 until their setters are called.
 */
package com.obvadex.common.contract;

public class PublicHelp {

    private static final class Holder {
        private static PublicHelp instance = new PublicHelp();
    }

    public static PublicHelp getInstance() {
        return PublicHelp.Holder.instance;
    }

    /**
     * 配置文件
     */
    private PublicConfigBean publicConfigBean;

    public PublicConfigBean getPublicConfigBean() {
        return publicConfigBean;
    }

    public void setPublicConfigBean(PublicConfigBean publicConfigBean) {
        this.publicConfigBean = publicConfigBean;
    }

    /**
     * Defaults to 0 until setStep is called.
     */
    private int step;

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
