// Stand-in for the share module's WeChat holder over the WeChat OpenSDK (com.tencent.mm.opensdk), which is not in
// the tree and needs the WeChat app: a sign-in request is answered, as WeChat's entry activity would, on the main
// thread with a new auth code (the server exchanges it for the user); an image share (SendMessageToWX with a
// WXImageObject) is kept as WeChat received it and answered the same way.
package com.obvadex.share;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class WXHolderHelp {
    private static int codes;
    private static final List<Object[]> shared = new ArrayList<>();

    private WXHolderHelp() {
    }

    /** Asks WeChat to sign the user in (SendAuth, scope snsapi_userinfo); the answer comes later. */
    public static void login(ISWXSuccessCallBack callBack) {
        String code = "wxcode" + (++codes);
        new Handler(Looper.getMainLooper()).post(() -> callBack.onSuccess(0, code));
    }

    /** Sends an image to WeChat, scene 0 a chat, 1 the moments; WeChat answers that it was sent. */
    public static void shareImage(int scene, byte[] image, ISWXSuccessCallBack callBack) {
        shared.add(new Object[]{scene, image});
        new Handler(Looper.getMainLooper()).post(() -> callBack.onSuccess(0, null));
    }

    /** What reached WeChat so far: {scene, image bytes} for each share. */
    public static List<Object[]> shared() {
        return shared;
    }
}
