/*
 * Opens HTTPS connections with shared settings: a JSON POST to a given URL, a signed text POST to
 * the configured reward-video-complete URL, and a plain GET. Each method sets timeouts and
 * headers, calls connect() and returns the open connection. None of them writes a body or reads a
 * response. Failures are printed and never thrown. The caller gets null if the connection was
 * never opened, or the partly configured connection if a later step failed.
 */
package com.obvadex.ad.device;

import android.text.TextUtils;

import com.obvadex.ad.config.AdSdkConfig;

import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * 用HttpsURLConnection 做数据请求
 */
public class HttpHelper {
    /**
     * Both timeouts copy httpConnectTimeOut once, when this class is first loaded, so later
     * changes to AdSdkConfig are not seen.
     */
    protected static final int CONNECT_TIMEOUT = AdSdkConfig.getInstance().httpConnectTimeOut;//设置连接超时时间，单位毫秒
    protected static final int READ_TIMEOUT = AdSdkConfig.getInstance().httpConnectTimeOut;//设置读取数据超时时间，单位毫秒
    protected static final String CHARSET = "UTF-8";//请求的字符编码

    public static HttpHelper getInstance() {
        return HttpHelperHolder.INSTANCE;
    }

    private HttpHelper() {
    }

    /**
     * The holder class is loaded only on the first getInstance call, and JVM class initialization
     * makes creating the single instance thread-safe.
     */
    private static class HttpHelperHolder {
        private final static HttpHelper INSTANCE = new HttpHelper();
    }

    /**
     * using post to send the json data.
     */
    public HttpURLConnection postJson(String url, String body) {
        HttpsURLConnection urlConnection = null;
        try {
            URL urlParam = new URL(url);
            // Because of this cast, a URL that does not open an HttpsURLConnection, such as plain
            // http, throws ClassCastException; it is caught below and null is returned.
            urlConnection = (HttpsURLConnection) urlParam.openConnection();
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setUseCaches(false);// Post 请求不能使用缓存
            urlConnection.setConnectTimeout(CONNECT_TIMEOUT);//设置连接超时时间
            urlConnection.setReadTimeout(READ_TIMEOUT);//设置读取超时时间
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Charset", CHARSET);
            urlConnection.setRequestProperty("Content-Type", "application/json");
            if (!TextUtils.isEmpty(body)) {
                urlConnection.setRequestProperty("Content-Length", body + "");
            }
            urlConnection.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
            urlConnection.connect();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return urlConnection;
    }

    public HttpURLConnection postSigned(String body, String signature, String timestamp) {
        HttpsURLConnection urlConnection = null;
        try {
            // Unlike postJson, the target URL always comes from AdSdkConfig rather than from the
            // caller.
            String url = AdSdkConfig.getInstance().rewardVideoCompleteDefaultUrl;
            URL urlParam = new URL(url);
            urlConnection = (HttpsURLConnection) urlParam.openConnection();
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setUseCaches(false);// Post 请求不能使用缓存
            urlConnection.setConnectTimeout(CONNECT_TIMEOUT);//设置连接超时时间
            urlConnection.setReadTimeout(READ_TIMEOUT);//设置读取超时时间
            urlConnection.setRequestMethod("POST");
            // The signature and timestamp travel as custom request headers, passed through exactly
            // as given.
            urlConnection.setRequestProperty("signature",signature);
            urlConnection.setRequestProperty("timestamp", timestamp);
            urlConnection.setRequestProperty("Charset", CHARSET);
            urlConnection.setRequestProperty("Content-Type", "text/plain");
            if (!TextUtils.isEmpty(body)) {
                urlConnection.setRequestProperty("Content-Length", body + "");
            }
            urlConnection.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
            urlConnection.connect();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return urlConnection;
    }
    /**
     * 最简单的GET请求
     */
    public HttpURLConnection get(String url) {
        HttpsURLConnection urlConnection = null;
        try {
            URL urlParam = new URL(url);
            urlConnection = (HttpsURLConnection) urlParam.openConnection();
            // GET sets no doOutput or cache options, so the connection's defaults apply.
            urlConnection.setConnectTimeout(CONNECT_TIMEOUT);//设置连接超时
            urlConnection.setReadTimeout(READ_TIMEOUT);//设置读取超时

            urlConnection.setRequestMethod("GET");
            urlConnection.connect();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return urlConnection;
    }
}
