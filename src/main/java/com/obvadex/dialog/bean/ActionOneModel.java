package com.obvadex.dialog.bean;

import java.util.ArrayList;

/**
 * The hearts of the timed red packet (award/v1/list).
 */
public class ActionOneModel {
    private ArrayList<ActionBean> heart;

    public ArrayList<ActionBean> getHeart() {
        return heart;
    }
}
