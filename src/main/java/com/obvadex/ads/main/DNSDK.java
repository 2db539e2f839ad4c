/*
 * Static calls that read or set fields of the shared AdSdkConfig instance and send a page-close
 * report; the class keeps no state of its own.
 */
package com.obvadex.ads.main;

import android.content.Context;

import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.BidRequestBuilder;
import com.obvadex.ad.device.HttpReporter;
import com.obvadex.zkad.global.ZkGlobal;

public class DNSDK {

  /**
   * The version text is whatever AdSdkConfig.defaultScale holds, turned into a string.
   */
  public static String getSDKVersion() {
    return AdSdkConfig.defaultScale + "";
  }

  public static String getRewardVideoVerify() {
    return AdSdkConfig.getInstance().appListCache + "";
  }

  public static void feedCloseBIReport(Context context, String curentPageName) {
    String requestJsonStr = BidRequestBuilder
        .buildRequestJson(context, curentPageName);
    HttpReporter.reportNgaClose(requestJsonStr);
  }

  public static void setChannel(String channel) {
    AdSdkConfig.getInstance().extraData = channel;
  }

  public static void setExtendUserId(String userId) {
    AdSdkConfig.getInstance().extraParams = userId;
  }

  /**
   * The OAID goes to both AdSdkConfig and ZkGlobal, so both holders see the same value.
   */
  public static void setGlobalOAID(String oaid) {
    AdSdkConfig.getInstance().oaid = oaid;
    ZkGlobal.getInstance().setGlobalOAID(oaid);

  }
}
