package com.obvadex.ad.splash.multi;

/** SplashAdDispatcher's report of one network's preload to MultiSplashLoader. */
public interface SplashResultCallback {
    void onSuccess(int adFrom);

    void onFail(int adFrom, String errorMsg);
}
