package com.obvadex.admediation.interfaces;

/** The outcome of one request to the ad server, with the args the request was sent with. */
public interface DnHttpServerCallBack {
    void onSuccess(String data, int responseCode, Object[] args, String reqId);

    void onError(String errorInfo, int serverCode, int errorCode, Object[] args, String reqId);
}
