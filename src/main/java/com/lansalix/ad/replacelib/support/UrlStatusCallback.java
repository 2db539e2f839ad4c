/*
 * OkHttp string callback that reduces a reply to its JSON status code: success receives the number
 * 200, and every other code or a network error goes to getDataFail.
 */
package com.lansalix.ad.replacelib.support;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class UrlStatusCallback extends StringCallback {
    
    public final ResultCallback callback;
    
    public final String url;
    
    public UrlStatusCallback(ResultCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }
    
    @Override
    public void onError(Call call, Exception e, int id) {
        if (callback == null) return;
        callback.getDataFail("网络连接超时，请重试", 0);
    }
    
    @Override
    public void onResponse(String response, int id) {
        if (callback != null) {
            int status = JsonUtils2.getCode(response);
            if (status == 200) {
                try {
                    callback.getDataSuccess(status);
                } catch (IllegalStateException e) {
                    String msg = VoiceUtils.decryptAes(response) + "    " + url;
                    callback.getDataFail(JsonUtils2.getMessage(response), status);
                }
            } else {
                String s = JsonUtils2.getMessage(response);
                callback.getDataFail(s, status);
            }
        }
    }
}
