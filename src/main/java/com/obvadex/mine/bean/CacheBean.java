package com.obvadex.mine.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

/**
 * What the settings page shows: the cache size and the app's version name.
 */
public class CacheBean extends BaseCustomViewModel {
    private String cacheValue;
    private String versionName;

    public String getCacheValue() {
        return cacheValue;
    }

    public void setCacheValue(String cacheValue) {
        this.cacheValue = cacheValue;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
