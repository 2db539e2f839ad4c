package com.obvadex.game.manager;

import com.obvadex.game.bean.UnityRedPacketBean;

/**
 * What the game home fetched for later: the ticket flags of hasTicket and the red packet the game offers.
 */
public class DataSupply {
    private volatile boolean hasPassLevelCoupon;
    private volatile boolean hasTreasureCoupon;
    private volatile UnityRedPacketBean unityRedPacketBean;

    private DataSupply() {
    }

    public static DataSupply getInstance() {
        return Holder.INSTANCE;
    }

    /** A pass-level ticket can still be had (the pass dialog shows the ticket icon). */
    public boolean hasTicket() {
        return hasPassLevelCoupon;
    }

    public void setHasPassLevelCoupon(boolean hasPassLevelCoupon) {
        this.hasPassLevelCoupon = hasPassLevelCoupon;
    }

    public void setHasTreasureCoupon(boolean hasTreasureCoupon) {
        this.hasTreasureCoupon = hasTreasureCoupon;
    }

    public UnityRedPacketBean getUnityRedPacketBean() {
        return unityRedPacketBean;
    }

    public void setUnityRedPacketBean(UnityRedPacketBean unityRedPacketBean) {
        this.unityRedPacketBean = unityRedPacketBean;
    }

    private static class Holder {
        private static final DataSupply INSTANCE = new DataSupply();
    }
}
