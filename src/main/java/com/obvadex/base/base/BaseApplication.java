package com.obvadex.base.base;

import android.app.Application;

import com.obvadex.utilslibrary.base.UtilsConfig;
import com.tencent.mmkv.MMKV;

/**
 * The app's Application base: sets up the utils library and the MMKV store first.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UtilsConfig.init(this);
        MMKV.initialize(this);
    }
}
