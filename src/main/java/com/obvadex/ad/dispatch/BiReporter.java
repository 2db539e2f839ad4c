/*
 * Builds and sends one analytics event per call: excute unpacks a nine-slot Object[] into
 * arguments for buildParams, which fills a map of device and app fields from AdSdkConfig and
 * DeviceInfo plus one nested action map, then serializes it with buildJsonFromObjects and hands it
 * to HttpReporter.requestAsync with this instance as the callback. On failure, onError writes the
 * unsent JSON to storage on a pool thread, but only when AdSdkConfig.sdkTag is non-empty. On
 * success, it only logs.
 */
package com.obvadex.ad.dispatch;

import android.content.Context;
import android.text.TextUtils;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnHttpServerCallBack;
import com.obvadex.ad.callback.AdRequestHandler;
import com.obvadex.ad.device.Base64Codec;
import com.obvadex.ad.device.DeviceInfo;
import com.obvadex.ad.device.HashUtils;
import com.obvadex.ad.device.HttpReporter;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.ad.device.ThreadPoolManager;
import com.obvadex.ad.device.UniqueIdGenerator;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.b.main.info.ObvaDexAD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BiReporter extends AdRequestHandler implements DnHttpServerCallBack {

    /**
     * 构建请求需要的参数
     *
     * @param actName 事件名称
     */
    public Map<String, Object> buildParams(Context context, String actName, ObvaDexAD obvaDexAd, NewAdInfo.DataBean dataBean, String errorCode, String errorMsg, String reqId, String extend, int adPlaceAttrId) {
        // The whole build holds configLock, so the many AdSdkConfig fields read below stay stable
        // against any other code that synchronizes on the same lock while it changes them.
        synchronized (AdSdkConfig.getInstance().configLock) {
            Map<String, Object> params = null;
            // Any throw below stops the build, and the map filled so far is returned without an
            // action entry. The map is created first, so the result is never null.
            try {
                //公共参数
                params = new HashMap<>();
                params.put("os", "2");
                params.put("token", "");
                params.put("apiv", "1.1.0");//api
                // The channel falls back to the literal "unknown" when extraData is null or empty.
                if (!TextUtils.isEmpty(AdSdkConfig.getInstance().extraData)) {
                    params.put("channel", AdSdkConfig.getInstance().extraData);
                } else {
                    params.put("channel", "unknown");
                }
                // sdkv and dexsdkv (below) both take defaultScale, turned into a string by
                // concatenation.
                params.put("sdkv", "" + AdSdkConfig.defaultScale);
                params.put("osv", AdSdkConfig.getInstance().deviceId);
                params.put("appv", AdSdkConfig.getInstance().imsi);

                // 包名
                if (TextUtils.isEmpty(AdSdkConfig.getInstance().deviceExtraInfo)) {
                    String pkg = DeviceInfo.getPackageName(context);
                    params.put("appkey", pkg);
                } else {
                    params.put("appkey", AdSdkConfig.getInstance().deviceExtraInfo);
                }

                //suuid
                String suuid = AdSdkConfig.getInstance().deviceUuid;
                if (TextUtils.isEmpty(suuid)) {
                    params.put("suuid", "");
                } else {
                    params.put("suuid", suuid);
                }
                //mac
                String mac = DeviceInfo.getMacAddress(context);
                // Colons are stripped before the empty check, so a value such as "aa:bb:cc" is
                // sent as "aabbcc".
                mac = mac.replace(":", "");
                if (TextUtils.isEmpty(mac)) {
                    params.put("mac", "");
                } else {
                    params.put("mac", mac);
                }
                //ip
                String ip = DeviceInfo.getIpAddress(context);
                if (TextUtils.isEmpty(ip)) {
                    params.put("ip", "");
                } else {
                    params.put("ip", ip);
                }
                String devId = DeviceInfo.getDeviceId(context);
                if (TextUtils.isEmpty(devId)) {
                    params.put("devid", "");
                } else {
                    params.put("devid", devId);
                }
                //imei
                String imei = DeviceInfo.getImei(context);
                if (TextUtils.isEmpty(imei)) {
                    params.put("imei", "");
                } else {
                    params.put("imei", imei);
                }
                //maca
                params.put("maca", mac);
                params.put("dexsdkv", "" + AdSdkConfig.defaultScale);
                // Each key takes the AdSdkConfig field written beside it, even where the key and
                // field names differ; edit the pairs by key, because the key is what ends up in
                // the JSON.
                params.put("id", AdSdkConfig.getInstance().buildId);
                params.put("lang", AdSdkConfig.getInstance().language);
                params.put("brand", AdSdkConfig.getInstance().brand);
                params.put("model", AdSdkConfig.getInstance().model);
                params.put("product", AdSdkConfig.getInstance().product);
                params.put("nettype", DeviceInfo.getNetworkTypeCode(context));
                params.put("operator", AdSdkConfig.getInstance().connectionType);
                params.put("screensize", AdSdkConfig.getInstance().screenResolution);
                params.put("manufacturer", AdSdkConfig.getInstance().deviceManufacturer);
                params.put("totalmemory", AdSdkConfig.getInstance().networkType);
                params.put("availmemory", AdSdkConfig.getInstance().carrierCode);
                params.put("packagename", AdSdkConfig.getInstance().deviceExtraInfo);
                params.put("simstatus", AdSdkConfig.getInstance().networkOperator);
                params.put("hardware", AdSdkConfig.getInstance().hardware);
                params.put("battery", AdSdkConfig.getInstance().cpuCores);
                params.put("appname", AdSdkConfig.getInstance().ssid);
                params.put("chicun", AdSdkConfig.getInstance().screenSize);
                params.put("apps", AdSdkConfig.getInstance().extraConfig);
                // String concatenation turns a null oaid into the text "null" rather than dropping
                // the key.
                params.put("oaid", "" + AdSdkConfig.getInstance().oaid);
                // Set by a separate currentTimeMillis call from the action time below, so the two
                // can differ by a few milliseconds.
                params.put("time", "" + System.currentTimeMillis());
                params.put("orderid", "");
                //reqid
                if (TextUtils.isEmpty(reqId)) {
                    params.put("reqid", "");
                } else {
                    params.put("reqid", reqId);
                }
                // Unlike reqid, extend is left out entirely when it is null or empty.
                if(!TextUtils.isEmpty(extend)){
                    params.put("extend", extend);
                }

                Map<String, Object> actionParams = new HashMap<>();
                actionParams.put("ad_place_attr_id","" + adPlaceAttrId);//ad_place_attr_id -- 广告对应代码位
                actionParams.put("actname", actName);//actname  -- 事件名称
                actionParams.put("time", "" + System.currentTimeMillis());// 时间
                // A fresh id is generated for each built action.
                actionParams.put("orappsderId", "" + UniqueIdGenerator.generateId());

                if (TextUtils.isEmpty(reqId)) {
                    actionParams.put("reqid", "");
                } else {
                    actionParams.put("reqid", reqId);
                }

                if (obvaDexAd != null) {
                    actionParams.put("codeid", obvaDexAd.getPositionid());// 展示id
                }

                // With a dataBean, its union info supplies appid and slotid. The four empty
                // strings set just above are always removed again by the filter below.
                if (dataBean != null) {
                    actionParams.put("adurl", "");// 素材URL
                    actionParams.put("intype", "");// 请求方式
                    actionParams.put("eventid", "");// 事件 ID
                    actionParams.put("advismats", "");// 素材类型

                    actionParams.put("aid", "" + dataBean.getAid());
                    actionParams.put("adfrom", "" + dataBean.getAd_from());
                    actionParams.put("appid", "" + dataBean.getUnionInfo().getAppId());
                    actionParams.put("slotid", dataBean.getUnionInfo().getPositionId());
                }
                // These three are always empty, so the filter below always removes them. They
                // never reach the JSON.
                actionParams.put("disf", "");// 距离
                actionParams.put("clickp", "");// 点击位坐标
                actionParams.put("interval", "");// 间隔
                actionParams.put("errorcode", errorCode);
                if(!TextUtils.isEmpty(errorMsg)){
                    // The message is sent Base64-encoded from its bytes in the platform default
                    // charset.
                    actionParams.put("errormsg", Base64Codec.encode(errorMsg.getBytes()));
                }else{
                    actionParams.put("errormsg", "");
                }

                //去除值为null或空串的参数
                List<String> errorKeyList = new ArrayList<>();
                Set<Map.Entry<String, Object>> entrys = actionParams.entrySet();
                for (Map.Entry<String, Object> entry : entrys) {
                    if (actionParams.get(entry.getKey()) != null) {
                        if ("".equals(actionParams.get(entry.getKey()))) {
                            errorKeyList.add(entry.getKey());
                        }
                    } else {
                        errorKeyList.add(entry.getKey());
                    }
                }

                for (int i = 0; i < errorKeyList.size(); i++) {
                    actionParams.remove(errorKeyList.get(i));
                }
                // action holds a one-element list whose element is the action map already
                // serialized to a JSON string, not the map itself.
                String acttionJsonObj = buildJsonFromObjects(actionParams);
                List<String> actions = new ArrayList<>();
                actions.add(acttionJsonObj);
                params.put("action", actions);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            return params;
        }
    }

    //执行上报 params依次为context、事件名称、广告、广告数据、错误码、错误信息、reqid、extend、代码位属性id
    @Override
    public void excute(String key, Object params) {
        super.excute(key, params);
        try {
            // params must be an Object[] of at least nine slots in the order listed above, with
            // slot 8 a non-null Integer. A wrong type or a null slot 8 throws, which the catch
            // below swallows, so nothing is sent.
            Object[] objects = (Object[]) params;
            Context context = (Context) objects[0];
            String actName = (String) objects[1];// 事件名称
            ObvaDexAD obvaDexAd = (ObvaDexAD) objects[2];
            NewAdInfo.DataBean dataBean = (NewAdInfo.DataBean) objects[3];
            String errorCode = (String) objects[4];

            String errorMsg = (String) objects[5];

            String reqId = (String) objects[6];

            String extend = (String) objects[7];

            int adPlaceAttrId = (Integer) objects[8];
            Map<String, Object> params2 = buildParams(context, actName, obvaDexAd, dataBean, errorCode, errorMsg, reqId, extend, adPlaceAttrId);
            String data = buildJsonFromObjects(params2);
            // The JSON body travels in objects1 so that onError can read it back as params[0].
            Object[] objects1 = new Object[1];
            objects1[0] = data;
            HttpReporter.requestAsync(AdSdkConfig.getInstance().adLogUrl, "" + data, actName, this, objects1, reqId);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    //请求失败
    @Override
    public void onError(String errInfo, int errorCode, int requestCode, Object[] params, String reqId) {
        super.onError(errInfo, errorCode, requestCode, params, reqId);
        LogUtils2.logDebugIf(true, "BI upload fail: errInfo:" + errInfo + " reqid: " + reqId);
        try {
            // The data string comes from objects1[0] as set in excute.
            final String data = (String) params[0];
            // With no sdkTag, the failed payload is dropped rather than stored.
            if(TextUtils.isEmpty(AdSdkConfig.sdkTag)) {
                return;
            }
            // The stored file is keyed by a hash of the payload bytes, computed on the calling
            // thread. The write itself runs on the pool.
            final String encoded = HashUtils.hash(data.getBytes());
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    StorageUtils.writeDnbiFile(encoded, data);
                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    //请求成功
    @Override
    public void onSuccess(String requestUrl, int requestCode, Object[] params, String reqId) {
        super.onSuccess(requestUrl, requestCode, params, reqId);
        LogUtils2.logDebugIf(true, "BI upload Success: content:" + requestUrl + " reqid: " + reqId);
    }

}
