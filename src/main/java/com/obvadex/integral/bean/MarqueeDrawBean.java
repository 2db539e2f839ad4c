package com.obvadex.integral.bean;

import java.util.List;

/**
 * The lottery wheel (wall/v2/lottery/list): draws left today, the slots, and the slot the next draw
 * stops on.
 */
public class MarqueeDrawBean {
    public int surplus;
    public List<WinBean> items;
    public WinBean hit;

    /**
     * A slot: id counts from 1, type 1 is gold (else withdraw coupons), value the amount; uuid names
     * the draw when it is the hit.
     */
    public static class WinBean {
        public int id;
        public int type;
        public int value;
        public String desc;
        public String uuid;
    }
}
