// Replacement for okhttputils (com.zhy.http.okhttp), not served: the part the app uses, over OkHttp 3.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private final int id;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    /** Sends the request; the callback hears the answer on the main thread. */
    public <T> void execute(Callback<T> callback) {
        OkHttpUtils utils = OkHttpUtils.getInstance();
        Call call = utils.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                utils.getDelivery().execute(() -> callback.onError(c, e, id));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        IOException e = new IOException("request failed, response's code is : " + response.code());
                        utils.getDelivery().execute(() -> callback.onError(c, e, id));
                        return;
                    }
                    T result = callback.parseNetworkResponse(response, id);
                    utils.getDelivery().execute(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    utils.getDelivery().execute(() -> callback.onError(c, e, id));
                } finally {
                    response.close();
                }
            }
        });
    }
}
