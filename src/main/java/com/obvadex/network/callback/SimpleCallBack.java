package com.obvadex.network.callback;

import com.obvadex.network.exception.ApiException;

/**
 * What a request reports, on the main thread. The type argument is the bean that the reply's
 * data is read into. On code 0: onSuccess(data) when data is present, then onCompleteOk(), then
 * onCompleted(). On any failure: onError only.
 */
public abstract class SimpleCallBack<T> {

    public void onStart() {
    }

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);

    /**
     * The server answered code 0 (after onSuccess, or alone when the reply has no data).
     */
    public void onCompleteOk() {
    }

    public void onCompleted() {
    }
}
