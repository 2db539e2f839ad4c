package com.obvadex.ad.splash;

import com.obvadex.ad.splash.multi.SplashAdDispatcher;

/** The outcome of loading one group of splash networks: the dispatcher holding the chosen ad, or a failure. */
public interface SplashLoadCallback {
    void loadSuccess(SplashAdDispatcher splashAdDispatcher, int adFrom);

    void loadFail(String errorMsg);
}
