package com.obvadex.b.main.info;

/** Events of one self-rendered feed ad after bindView. */
public interface NativeAdListener {
    void onADExposed();

    void onADClicked();

    void onADError(String error);
}
