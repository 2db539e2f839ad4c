/*
 * Sends a one-field JSON event to a callback URL passed by the caller: excute reads the URL and
 * event name into instance fields, builds the body, then posts it from a ThreadPoolManager task
 * with a plain HttpURLConnection and logs the response code and body. The task reads callbackUrl
 * and eventJson from the fields when it runs, so a second excute on the same instance before then
 * can replace what the first one sends. onError and onSuccess only log.
 */
package com.obvadex.ad.dispatch;

import com.obvadex.ad.callback.AdRequestHandler;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.ThreadPoolManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class VideoEventReporter extends AdRequestHandler {


    private String eventName;
    private String callbackUrl = "";
    private JSONObject eventJson;
    private Object[] params;

    @Override
    public void excute(String key, Object params) {
        super.excute(key, params);
        try {
            // params must be an Object[] whose slot 0 is the URL and slot 1 is the event name. A
            // null name throws at equals, and the catch below swallows it, so nothing is posted.
            this.params = (Object[]) params;
            //url 事件名称
            callbackUrl = (String) this.params[0];
            eventName = (String) this.params[1];
            eventJson = new JSONObject();
            // Only VIDEO_END, VIDEO_START and VIDEO_PAUSE set the event key. Any other name posts
            // an empty object "{}".
            if (eventName.equals("VIDEO_END")) {
                eventJson.put("event", "VIDEO_END");
            } else if (eventName.equals("VIDEO_START")) {
                eventJson.put("event", "VIDEO_START");
            } else if (eventName.equals("VIDEO_PAUSE")) {
                eventJson.put("event", "VIDEO_PAUSE");
            }
            LogUtils2.logDebugIf(true, "signData: " + eventJson.toString());


            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    HttpURLConnection connection = null;
                    BufferedReader bufferedReader = null;
                    String resultStr = "";
                    OutputStreamWriter osw = null;
                    try {
                        URL url = new URL(callbackUrl);
                        connection = (HttpURLConnection) url.openConnection();
                        connection.setDoOutput(true);
                        connection.setDoInput(true);
                        connection.setUseCaches(false);
                        // The same configured value serves as both the connect and the read
                        // timeout.
                        connection.setConnectTimeout(AdSdkConfig.getInstance().httpConnectTimeOut);
                        connection.setReadTimeout(AdSdkConfig.getInstance().httpConnectTimeOut);
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("Charset", "UTF-8");
                        connection.setRequestProperty("Content-Type", "application/x-java-serialized-object");
                        // This call replaces the Content-Type set on the line above, so the header
                        // actually sent is application/json.
                        connection.setRequestProperty("Content-Type", "application/json");
                        // Length is taken from the UTF-8 bytes, matching the UTF-8 writer below.
                        // For a body of {"event":"VIDEO_END"} that is 21.
                        connection.setRequestProperty("Content-Length", "" + eventJson.toString().getBytes("UTF-8").length);
                        connection.setRequestProperty("Connection", "Keep-Alive");
                        connection.connect();

                        osw = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");

                        osw.write(eventJson.toString() + "");

                        osw.flush();
                        // getInputStream on the next line throws for error status codes, so on
                        // such a response the catch runs and neither log line below is written.
                        int code = connection.getResponseCode();
                        bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        String line;
                        while ((line = bufferedReader.readLine()) != null) {
                            // Lines are joined with no separator, so any newlines in the response
                            // body are lost.
                            resultStr = resultStr + line;
                        }
                        LogUtils2.logDebugIf(true, "RewardVideo complete BI upload code:" + code);
                        LogUtils2.logDebugIf(true, "RewardVideo complete BI upload content:" + resultStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (osw != null) {
                                osw.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            if (bufferedReader != null) {
                                bufferedReader.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }

                }
            });

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    @Override
    public void onError(String errInfo, int errorCode, int requestCode, Object[] params, String reqId) {
        // excute's own upload logs its result directly and never calls this. It only logs when
        // something else invokes it.
        super.onError(errInfo, errorCode, requestCode, params, reqId);
        LogUtils2.logDebugIf(true, "RewardVideo complete BI upload onError::" + errInfo);
    }

    @Override
    public void onSuccess(String data, int responseCode, Object[] args, String reqId) {
        // Like onError, this only logs. data is whatever string the caller passes.
        super.onSuccess(data, responseCode, args, reqId);
        LogUtils2.logDebugIf(true, "RewardVideo complete BI upload onSuccess::" + data);
    }

}
