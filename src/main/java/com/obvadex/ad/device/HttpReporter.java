/*
 * Static entry points for the SDK's HTTP calls, each doing its I/O on the ThreadPoolManager pool
 * instead of the caller's thread. requestAsync and requestWithCallback just queue a RequestTask or
 * ResultTask, which report back through the AdSdkConfig handler. reportRewardVideo and
 * reportNgaClose post once and only log the outcome. fetchInitConfig answers its listener on that
 * handler and caches the raw config in DnSpUtils. readStream and writeBody are the shared UTF-8
 * body helpers.
 */
package com.obvadex.ad.device;

import android.content.Context;

import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.admediation.interfaces.DnHttpServerCallBack;
import com.obvadex.admediation.interfaces.DnInitCallBack;
import com.obvadex.b.utils.DnSpUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;

import org.json.JSONObject;

public class HttpReporter {
    /**
     * 激励视频奖励发放上报
     */
    public static void reportRewardVideo(final String adId, final String slotId) {
        // Fire-and-forget: there is no callback, so the log is the only trace of success or
        // failure.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection httpConn = null;
                InputStream in = null;
                OutputStream out = null;
                try {
                    // The same millisecond string feeds both the signature and postSigned, so the
                    // clock is read once.
                    String timestamp = System.currentTimeMillis() + "";
                    String payload = AppInfoHelper.buildPayload(adId, slotId);
                    String body = AesCipher.encrypt(payload);
                    // The length is the count of UTF-8 bytes of the encrypted body, matching how
                    // writeBody encodes it. A character count would differ for non-ASCII text: one
                    // two-byte character gives 2 here.
                    int len = body.getBytes("UTF-8").length;

                    LogUtils2.logDebugIf(true, "RewardVideo timestamp:" + timestamp);
                    LogUtils2.logDebugIf(true, "RewardVideo positionId:" + slotId);
                    LogUtils2.logDebugIf(true, "RewardVideo body:" + body);

                    // The signature covers the timestamp and the encrypted body, not the plain
                    // payload, so body must not change after this line.
                    String signature = AppInfoHelper.signParams(timestamp,body);
                    LogUtils2.logDebugIf(true,"RewardVideo signature:" + signature);

                    httpConn = HttpHelper.getInstance().postSigned(len+"",signature,timestamp);
                    out = httpConn.getOutputStream();
                    // The body must be written before getResponseCode, which sends the request.
                    // writeBody also closes the stream, so everything goes in this one call.
                    writeBody(out, body);

                    int code = httpConn.getResponseCode();
                    if (code == 200 || code == 201) {
                        in = httpConn.getInputStream();
                        final String content = readStream(in);
                        JSONObject object = new JSONObject(content);
                        // optInt yields 0 for a missing key. A reply without "code" therefore
                        // passes that test, while one without "data" fails data == 1 and is logged
                        // as a failure.
                        int result = object.optInt("code");
                        int data = object.optInt("data");
                        if (result == 0 && data == 1) {
                            LogUtils2.logDebugIf(true, "激励视频奖励上报成功：" + content);
                        } else {
                            LogUtils2.logDebugIf(true, "激励视频奖励上报失败Code200：" + content);
                        }
                    } else {
                        LogUtils2.logError("激励视频奖励上报失败Code！200：");
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    LogUtils2.logError("请求服务器返回的错误信息为：" + e.getMessage());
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
        });
    }

    public static void requestAsync(final String url, final String body, final String action, final DnHttpServerCallBack callback, final Object[] datas, final String flag) {
        // Only queues a RequestTask; its constructor takes flag and action before url and body,
        // unlike these parameters. The callback later receives flag and action joined as its key.
        ThreadPoolManager.getInstance().execute(new RequestTask(flag, action, url, body, datas, callback));
    }

    public static void fetchInitConfig(final Context context, final String url, final DnInitCallBack listener) {
        // Outcomes reach the listener through the AdSdkConfig handler: success with the openIntOpt
        // flag, or fail with a short reason string.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection httpConn = null;
                InputStream in = null;
                try {
                    httpConn = HttpHelper.getInstance().get(url);
                    int code = httpConn.getResponseCode();
                    // Unlike the POST paths, only 200 counts here; 201 falls to the fail branch.
                    if (code == 200) {
                        in = httpConn.getInputStream();
                        String resultContent = readStream(in);
                        LogUtils2.logDebugIf(true, "init resultContent:" + JsonFormatter.format(resultContent));
                        JSONObject object = new JSONObject(resultContent);
                        // getString throws when "msg" is absent, which lands in the outer catch as
                        // fail("init excption"). A present msg must equal "OK" exactly, case
                        // included.
                        final String msg = object.getString("msg");
                        if (msg.equals("OK")) {
                            JSONObject object1 = object.optJSONObject("data");
                            if (object1 != null) {
                                JSONObject object2 = object1.optJSONObject("init");
                                if (object2 != null) {
                                    try {
                                        // optBoolean gives false when the key is missing.
                                        final boolean openIntOpt = object2.optBoolean("openIntOpt");
                                        LogUtils2.logDebugIf(true, "init openIntOpt:" + openIntOpt);
                                        // success is posted before any caching, so the listener
                                        // gets the flag even if the steps below throw; those
                                        // errors are only printed.
                                        AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.success(openIntOpt);
                                            }
                                        });
                                        // Change detection compares the stored String.hashCode of
                                        // the last raw response with this one, both as decimal
                                        // strings. For example, the text {} hashes to 123*31+125 =
                                        // 3938. Equal hashes skip reapplying and re-saving the
                                        // config.
                                        String hasecode = (String) DnSpUtils.get(context, AdSdkConfig.getInstance().initGetValueHashKey, "");
                                        String sobtainCode = resultContent.hashCode() + "";
                                        LogUtils2.logDebugIf(true, "haseCode:" + hasecode + "_obtainCode:" + sobtainCode);
                                        if (!hasecode.equals(sobtainCode)) {
                                            // The config is applied before the new hash is saved,
                                            // so if applyServerConfig throws, the old hash stays
                                            // and the next fetch tries again.
                                            AdSdkConfig.applyServerConfig(context, object2);
                                            DnSpUtils.put(context, AdSdkConfig.getInstance().initGetValueHashKey, resultContent.hashCode() + "");
                                            DnSpUtils.put(context, AdSdkConfig.getInstance().initGetValueKey, resultContent);
                                            DnSpUtils.put(context, AdSdkConfig.getInstance().useCacheTimeKey, (int) (System.currentTimeMillis() / 1000));
                                        }
                                        // On the first run the cache setting is forced to -1 and
                                        // the first-run flag is cleared in memory and under
                                        // "isFirstRunning". Later runs store "usecache" from data
                                        // (not init), which optInt makes 0 when it is missing.
                                        if (AdSdkConfig.getInstance().isFirstRunning) {
                                            DnSpUtils.put(context, AdSdkConfig.getInstance().useCacheKey, -1);
                                            AdSdkConfig.getInstance().isFirstRunning = false;
                                            DnSpUtils.put(context, "isFirstRunning", false);
                                            LogUtils2.logDebugIf(true, "isFirstRunning:" + AdSdkConfig.getInstance().isFirstRunning);
                                        } else {
                                            int userCache = object1.optInt("usecache");
                                            LogUtils2.logDebugIf(true, "update usercacheValue:" + userCache);
                                            DnSpUtils.put(context, AdSdkConfig.getInstance().useCacheKey, userCache);
                                        }
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.fail("object2 is null");
                                        }
                                    });
                                }
                            } else {
                                AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.fail("object1 is null");
                                    }
                                });
                            }
                        } else {
                            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.fail("msg is not ok");
                                }
                            });
                        }
                    } else {
                        AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.fail("code is not 200");
                            }
                        });
                        LogUtils2.logError("init params method fail but not affect sdk function ");
                    }
                } catch (Throwable e) {
                    // Reached for network errors, non-JSON text or a missing "msg"; only a fixed
                    // reason is passed on, not the exception.
                    AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.fail("init excption");
                        }
                    });
                } finally {
                    if (httpConn != null) {
                        httpConn.disconnect();
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Joins the UTF-8 lines with no separator, then trims: "a\n b \n" gives "a b". Any exception
     * is printed and yields "", dropping text already read. The reader is not closed here, so
     * callers close the stream.
     */
    public static String readStream(InputStream is) {
        String result = "";
        try {
            //一般采用utf-8编码
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            result = sb.toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * body + "" writes "null" for a null body. Failures are only printed, so callers go on to read
     * a response even when the write failed. Closing the writer also closes out.
     */
    public static void writeBody(OutputStream out, String body) {
        OutputStreamWriter writer = null;
        try {
            writer = new OutputStreamWriter(out, "UTF-8");
            writer.write(body + "");
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void requestWithCallback(final String url, final String body, final String action, final DnHttpServerCallBack callback, final Object[] datas, final String flag) {
        // Only queues a ResultTask. flag becomes the tag echoed with each callback, and success
        // then needs the JSON "result" to be 1, not just a 2xx status.
        ThreadPoolManager.getInstance().execute(new ResultTask(url, body, datas, callback, flag));
    }

    public static void reportNgaClose(final String body) {
        // Sends body as it is, without the encryption or signing that reportRewardVideo applies,
        // to strategyCloseUrl; the outcome is only logged.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection httpConn = null;
                InputStream in = null;
                OutputStream out = null;
                try {
                    int len = body.getBytes("UTF-8").length;
                    httpConn = HttpHelper.getInstance().postJson(AdSdkConfig.getInstance().strategyCloseUrl, len + "");
                    out = httpConn.getOutputStream();
                    writeBody(httpConn.getOutputStream(), body);

                    int code = httpConn.getResponseCode();
                    if (code == 200 || code == 201) {
                        in = httpConn.getInputStream();
                        String result = readStream(in);
                        try {
                            JSONObject object = new JSONObject(result);
                            // A "code" of 0 counts as accepted, and optInt also yields 0 when the
                            // key is missing; parse errors are caught here and only printed.
                            int innerCode = object.optInt("code");
                            String message = object.optString("message");
                            if (innerCode == 0) {
                                LogUtils2.logDebug("NGA 自渲染信息流广告关闭上报成功 message：" + message);
                            } else {
                                LogUtils2.logDebug("NGA 自渲染信息流广告关闭上报失败 message：" + message);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } else {
                        String result = "";
                        try {
                            // getInputStream throws for 4xx and 5xx replies, so those read the
                            // error stream, while other codes such as 3xx use the input stream. A
                            // read failure leaves result empty, but the code is still logged.
                            if (code >= 400) {
                                in = httpConn.getErrorStream();
                            } else {
                                in = httpConn.getInputStream();
                            }

                            result = readStream(in);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        LogUtils2.logDebug("NGA 自渲染信息流广告关闭上报失败 Code：" + code + " result:" + result);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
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
        });

    }
}
