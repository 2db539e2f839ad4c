package com.obvadex.admediation.interfaces;

/** The outcome of fetching the SDK's init config. */
public interface DnInitCallBack {
    void success(boolean openIntOpt);

    void fail(String msg);
}
