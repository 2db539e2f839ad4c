/*
 * OkHttp string callback that logs each request with its token masked, reads the status from the
 * JSON reply, and on 200 parses the body into responseClass for the ResultCallback. Other
 * statuses, and network errors, become failures.
 */
package com.lansalix.ad.replacelib.support;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class LoggedJsonCallback extends StringCallback {
    
    public final ResultCallback callback;
    
    public final String url;
    
    public final String token;
    
    public final String requestData;
    
    public final Class responseClass;
    
    public LoggedJsonCallback(ResultCallback callback, String url, String requestData, String token, Class responseClass) {
        this.callback = callback;
        this.url = url;
        this.requestData = requestData;
        this.token = token;
        this.responseClass = responseClass;
    }
    
    /**
     * Network errors use status 0, so callers can tell them from a server-sent code.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        if (callback == null) return;
        // The token is logged only as "null" or "***", never its value.
        VoiceUtils.logDebug("url >> " + url + " \n requestDatas >> " + requestData + "  \n token >> " + (token == null ? "null" : "***") + " \n error >> " + e.getMessage());
        callback.getDataFail("网络连接超时，请重试", 0);
    }
    
    @Override
    public void onResponse(String response, int id) {
        if (callback != null) {
            VoiceUtils.logDebug("url >> " + url + " \n requestDatas >> " + requestData + "  \n token >> " + (token == null ? "null" : "***") + " \n response >> " + response);
            // For a body whose code is 500, only the else branch runs, and getDataFail receives
            // the server message with status 500.
            int status = JsonUtils2.getCode(response);
            if (status == 200) {
                // Parse errors are caught inside, so a malformed body still reaches getDataSuccess
                // with null data. The outer catch handles IllegalStateException thrown by
                // getDataSuccess itself and turns it into a failure with the server message.
                try {
                    Object data = null;
                    try {
                        if (JsonUtils2.gson != null) {
                            data = JsonUtils2.gson.fromJson(response, responseClass);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    callback.getDataSuccess(data);
                } catch (IllegalStateException e) {
                    callback.getDataFail(JsonUtils2.getMessage(response), status);
                    String msg = VoiceUtils.decryptAes(response) + "    " + url;
                }
            } else {
                String s = JsonUtils2.getMessage(response);
                callback.getDataFail(s, status);
            }
        }
    }
}
