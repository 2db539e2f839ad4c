package com.obvadex.ad.splash.multi;

/** The outcome of one network's splash preload; adFrom names the network. */
public interface AdLoadCallback {
    void loadSuccess(int adFrom);

    void loadFail(String msg);
}
