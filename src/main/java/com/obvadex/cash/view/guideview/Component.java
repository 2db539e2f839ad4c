/*
 * Contract for a guide-overlay piece: the view to show, plus its anchor side, alignment and x/y
 * offsets relative to a target. The constants give shape, anchor and fit codes.
 */
package com.obvadex.cash.view.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int ROUNDRECT = 0;
    int CIRCLE = 1;
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;
    int FIT_START = 16;
    int FIT_CENTER = 32;
    int FIT_END = 48;


    public View getView(LayoutInflater inflater);

    public int getAnchor();

    public int getFitPosition();

    public int getXOffset();

    public int getYOffset();

}
