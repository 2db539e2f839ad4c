package com.obvadex.dialog.bean;

/**
 * One heart: status 2 can still be drawn.
 */
public class ActionBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
