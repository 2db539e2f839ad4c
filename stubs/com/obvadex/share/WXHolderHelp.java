// Stand-in for the share module's WeChat holder over the WeChat OpenSDK (com.tencent.mm.opensdk), which is not in
// the tree and needs the WeChat app: a sign-in request is answered, as WeChat's entry activity would, on the main
// thread with a new auth code (the server exchanges it for the user).
package com.obvadex.share;

import android.os.Handler;
import android.os.Looper;

public final class WXHolderHelp {
    private static int codes;

    private WXHolderHelp() {
    }

    /** Asks WeChat to sign the user in (SendAuth, scope snsapi_userinfo); the answer comes later. */
    public static void login(ISWXSuccessCallBack callBack) {
        String code = "wxcode" + (++codes);
        new Handler(Looper.getMainLooper()).post(() -> callBack.onSuccess(0, code));
    }
}
