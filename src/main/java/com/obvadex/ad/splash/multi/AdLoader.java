package com.obvadex.ad.splash.multi;

import android.app.Activity;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.b.main.info.ObvaDexAD;

/**
 * One network's preloaded splash: loadSplash loads without showing and reports through the
 * callback, showSplash puts the loaded ad into the request's container, destroy releases it.
 */
public interface AdLoader {
    void loadSplash(Activity activity, NewAdInfo.DataBean adInfo, ObvaDexAD obvaDexAD, Object listener, String requestId, String listenerType, AdLoadCallback callback);

    void showSplash();

    void destroy();
}
