package com.obvadex.admediation.interfaces;

/** The outcome of one preload into a cache. */
public interface DnCacheCallBack {
    void success();

    void fail(String errorMsg);
}
