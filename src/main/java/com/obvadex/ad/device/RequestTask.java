/*
 * Does the work behind HttpReporter.requestAsync on a pool thread: it posts body as JSON to url,
 * then hands the outcome to callback through the AdSdkConfig handler. A 200 or 201 reply goes to
 * onSuccess, through ForwardSuccess when args were supplied. Any other status goes to onError via
 * ForwardError, and a thrown error goes to onError with its stack trace.
 */
package com.obvadex.ad.device;

import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.admediation.interfaces.DnHttpServerCallBack;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

final class RequestTask implements Runnable {
    final String flag;
    final String action;
    final String url;
    final String body;
    final Object[] args;
    final DnHttpServerCallBack callback;

    RequestTask(final String flag, final String action, final String url, final String body, final Object[] args, final DnHttpServerCallBack callback) {
        this.flag = flag;
        this.action = action;
        this.url = url;
        this.body = body;
        this.args = args;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The key returned with every callback. For example, flag "a" and action "load"
        // give "a_action:load".
        final String key = this.flag + "_action:" + this.action;
        HttpURLConnection httpConn = null;
        InputStream in = null;
        OutputStream out = null;
        // Stays 0 if anything throws before a status arrives, so the catch then reports 0 as its
        // code.
        int resultCode = 0;
        try {
            int len = this.body.getBytes("UTF-8").length;
            httpConn = HttpHelper.getInstance().postJson(this.url, len + "");
            out = httpConn.getOutputStream();
            HttpReporter.writeBody(out, this.body);

            resultCode = httpConn.getResponseCode();
            if (resultCode == 200 || resultCode == 201) {
                in = httpConn.getInputStream();
                final String result = HttpReporter.readStream(in);

                // With args, the callback gets them back; without args, it gets a one-element
                // array holding the response, so a reply of {} yields datas {"{}"}.
                if (this.args != null) {
                    AdSdkConfig.getInstance().mainHandler.post(new ForwardSuccess(this, result, key));
                } else {
                    final Object[] datas = new Object[]{result};
                    AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result, 0, datas, key);
                        }
                    });
                }

            } else {
                // The body of a non-2xx reply is not read.
                AdSdkConfig.getInstance().mainHandler.post(new ForwardError(this, resultCode, key));
            }

        } catch (final Throwable e) {
            e.printStackTrace();
            LogUtils2.logError("请求服务器返回的错误信息为：" + e.getMessage());

            // resultCode is reassigned above, so it is copied into a final local for the anonymous
            // runnable. The message is the full stack trace text from StorageUtils.
            final int errorCode = resultCode;
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(StorageUtils.getStackTrace(e), errorCode, 0, args, key);
                }
            });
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
