/*
 * Does the work behind HttpReporter.requestWithCallback on a pool thread: it posts body as JSON to
 * url and classifies the reply for the AdSdkConfig handler. A 200 or 201 reply whose JSON "result"
 * is 1 succeeds through ForwardSuccessWithCode or ForwardSuccessWithArray. Another result value
 * gives ForwardErrorResult, another status gives ForwardErrorNot200, and a thrown error gives
 * ForwardErrorTimeout.
 */
package com.obvadex.ad.device;

import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.admediation.interfaces.DnHttpServerCallBack;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import org.json.JSONObject;

final class ResultTask implements Runnable {
    final String url;
    final String body;
    final Object[] args;
    final DnHttpServerCallBack callback;
    final String tag;

    ResultTask(final String url, final String body, final Object[] args, final DnHttpServerCallBack callback, final String tag) {
        this.url = url;
        this.body = body;
        this.args = args;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void run() {
        HttpURLConnection httpConn = null;
        InputStream in = null;
        OutputStream out = null;
        // resultCode starts at 200 rather than 0, so an error before any reply reaches
        // ForwardErrorTimeout as HTTP 200. innerCode stays 0 unless the JSON was parsed.
        int resultCode = 200;
        int innerCode = 0;
        try {
            int len = this.body.getBytes("UTF-8").length;
            httpConn = HttpHelper.getInstance().postJson(this.url, len + "");
            out = httpConn.getOutputStream();
            HttpReporter.writeBody(httpConn.getOutputStream(), this.body);

            resultCode = httpConn.getResponseCode();
            if (resultCode == 200 || resultCode == 201) {
                in = httpConn.getInputStream();
                final String result = HttpReporter.readStream(in);
                try {
                    // The cleaned content only feeds the log; "result" is parsed from the raw
                    // reply.
                    String content = AdCacheStore.clearExtraInfo(result);
                    LogUtils2.logDebugIf(true, "Server Yq 请求服务器返回的Code为：" + resultCode + "  Content为:" + JsonFormatter.format(content));
                    // A non-JSON reply or a missing "result" leaves innerCode 0. The catch keeps
                    // that from aborting the run, so such a reply goes to ForwardErrorResult with
                    // its raw text.
                    innerCode = new JSONObject(result).optInt("result");
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // For example, {"result":1} succeeds, while {"result":2} reaches onError with
                // result 2 and HTTP 200.
                if (innerCode == 1) {
                    if (this.args != null) {
                        AdSdkConfig.getInstance().mainHandler.post(new ForwardSuccessWithCode(this, result, resultCode));
                    } else {
                        final Object[] datas = new Object[]{result};
                        AdSdkConfig.getInstance().mainHandler.post(new ForwardSuccessWithArray(this, result, resultCode, datas));
                    }
                } else {
                    AdSdkConfig.getInstance().mainHandler.post(new ForwardErrorResult(this, result, innerCode, resultCode));
                }

            } else {
                try {
                    // 4xx and 5xx bodies come from the error stream because getInputStream throws
                    // for them. The body is only logged, and ForwardErrorNot200 is posted even if
                    // reading fails.
                    if (resultCode >= 400) {
                        in = httpConn.getErrorStream();
                    } else {
                        in = httpConn.getInputStream();
                    }
                    LogUtils2.logDebug("SDK服务器返回数据失败：" + HttpReporter.readStream(in));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                AdSdkConfig.getInstance().mainHandler.post(new ForwardErrorNot200(this, resultCode));

            }

        } catch (final Throwable e) {
            e.printStackTrace();
            LogUtils2.logError("Request Exception：" + StorageUtils.getStackTrace(e));
            AdSdkConfig.getInstance().mainHandler.post(new ForwardErrorTimeout(this, innerCode, resultCode));
        } finally {
            if (httpConn != null) {
                httpConn.disconnect();
            }

            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
