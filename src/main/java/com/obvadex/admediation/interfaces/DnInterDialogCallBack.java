package com.obvadex.admediation.interfaces;

/** Events of an interstitial shown as a splash ad inside a dialog. */
public interface DnInterDialogCallBack {
    void onADClicked();

    void onADClosed();

    void onADError(int code, String msg);

    void onADExposure();

    void onShow();

    void onSuccess();
}
