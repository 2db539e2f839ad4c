package com.obvadex.network;

import android.app.Application;

import com.obvadex.network.request.GetRequest;
import com.obvadex.network.request.PostRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;

/**
 * The app's HTTP client: EasyHttp.get(url) or post(url), then the request's options, then
 * execute(callback). Every reply is the envelope {"code":0,"msg":"…","data":…}.
 */
public final class EasyHttp {
    private static Application context;
    private static OkHttpClient okHttpClient;
    private static final Map<String, String> commonHeaders = new ConcurrentHashMap<>();

    private EasyHttp() {
    }

    /**
     * Called once at the app's start; the context shows the error toasts.
     */
    public static void init(Application app) {
        context = app;
    }

    public static Application getContext() {
        return context;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    /**
     * A header every later request carries (an empty value removes it).
     */
    public static void addCommonHeader(String key, String value) {
        if (value == null || value.isEmpty()) {
            commonHeaders.remove(key);
        } else {
            commonHeaders.put(key, value);
        }
    }

    public static Map<String, String> getCommonHeaders() {
        return commonHeaders;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static void cancelSubscription(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
