// Stand-in for the share module's WeChat callback (its WeChat OpenSDK part is not in the tree): what the WeChat
// app answers to a sign-in request, an auth code or a failure.
package com.obvadex.share;

public interface ISWXSuccessCallBack {
    void onSuccess(int state, String code);

    void onFailed(String msg);
}
