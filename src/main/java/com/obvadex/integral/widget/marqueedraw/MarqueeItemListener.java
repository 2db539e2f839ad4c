package com.obvadex.integral.widget.marqueedraw;

/**
 * A slot of the lottery wheel that shows whether the running light is on it.
 */
public interface MarqueeItemListener {
    void setFocus(boolean flag);
}
