package com.obvadex.admediation.interfaces;

public interface DnCsjInitCallBack {
    void initSuccesss();

    void initFail(String msg);
}
