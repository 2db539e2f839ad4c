// Replacement for okhttputils (com.zhy.http.okhttp), not served: the part the app uses, over OkHttp 3.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
