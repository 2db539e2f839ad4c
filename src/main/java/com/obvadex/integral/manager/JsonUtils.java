/*
 * Turns an ad JSON object into an IntegralBean.DataBean by trying known shapes in turn: CSJBean,
 * then CSJInterstitialBean, then GDTBean. The first shape that yields an app entry wins. Null
 * means none matched or the JSON could not be parsed. Both CSJ shapes produce type 1 and the GDT
 * shape produces type 2.
 */
package com.obvadex.integral.manager;

import android.text.TextUtils;

import com.obvadex.base.utils.GsonUtils;
import com.obvadex.integral.bean.CSJBean;
import com.obvadex.integral.bean.CSJInterstitialBean;
import com.obvadex.integral.bean.GDTBean;
import com.obvadex.integral.bean.IntegralBean;
import com.obvadex.integral.util.IntegralLogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class JsonUtils {

    /**
     * A string that is not a valid JSON object raises JSONException, which is caught and printed.
     * The method then returns null instead of throwing.
     */
    public static IntegralBean.DataBean transFormIntegralBean(String dataJson) {
        try {
            JSONObject jsonObject = new JSONObject(dataJson);
            return transFormIntegralBean(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static IntegralBean.DataBean transFormIntegralBean(JSONObject adJsonObject) {
        if (adJsonObject == null) {
            return null;
        }
        // Order matters: JSON that fits both a CSJ shape and the GDT shape is read as CSJ.
        IntegralBean.DataBean dataBean = parseCSJ(adJsonObject);
        if (dataBean != null) {
            return dataBean;
        }

        return parseGDT(adJsonObject);
    }

    private static IntegralBean.DataBean parseCSJ(JSONObject jsonObject) {
        try {
            CSJBean csjBean = GsonUtils.fromLocalJson(jsonObject.toString(), CSJBean.class);

            // This shape needs adInfo.metaData.app. icon and deep_link are optional and leave
            // logoUrl or deepLink null when absent.
            if (csjBean != null && csjBean.adInfo != null && csjBean.adInfo.metaData != null) {
                if (csjBean.adInfo.metaData.app != null) {
                    String logoUrl = null;
                    if (csjBean.adInfo.metaData.icon != null) {
                        logoUrl = csjBean.adInfo.metaData.icon.url;
                    }
                    String deepLink = null;
                    if (csjBean.adInfo.metaData.deep_link != null) {
                        deepLink = csjBean.adInfo.metaData.deep_link.deeplink_url;
                    }
                    return new IntegralBean.DataBean(1, csjBean.adInfo.metaData.title,
                            csjBean.adInfo.metaData.description, csjBean.adInfo.metaData.app.package_name,
                            csjBean.adInfo.metaData.app.app_name, logoUrl, csjBean.adInfo.metaData.app.download_url, deepLink);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the first shape threw or lacked app data. Interstitial creatives carry
        // their icon as a plain string and have no deep link, so the last argument is null.
        try {
            CSJInterstitialBean csjInterstitialBean = GsonUtils.fromLocalJson(jsonObject.toString(), CSJInterstitialBean.class);
            if (csjInterstitialBean != null && csjInterstitialBean.creative != null && csjInterstitialBean.creative.app != null) {
                return new IntegralBean.DataBean(1, csjInterstitialBean.creative.title,
                        csjInterstitialBean.creative.description,
                        csjInterstitialBean.creative.app.package_name, csjInterstitialBean.creative.app.app_name,
                        csjInterstitialBean.creative.icon, csjInterstitialBean.creative.app.download_url, null);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static IntegralBean.DataBean parseGDT(JSONObject jsonObject) {
        try {
            GDTBean gdtBean = GsonUtils.fromLocalJson(jsonObject.toString(), GDTBean.class);

            // Without ext there is no package or download URL to read, so the entry is rejected.
            if (gdtBean == null || gdtBean.ext == null) {
                return null;
            }
            // The ext logo is preferred. An empty or missing applogo falls back to corporateLogo,
            // which may itself be empty.
            String applogo = gdtBean.ext.applogo;
            if (TextUtils.isEmpty(applogo)) {
                applogo = gdtBean.corporateLogo;
            }
            // An entry needs a package name in packagename or pkg_name, plus a download URL in
            // pkgurl. For example, ext with only pkg_name set and a non-empty pkgurl passes both
            // checks, and packageName becomes pkg_name.
            if (TextUtils.isEmpty(gdtBean.ext.packagename) && TextUtils.isEmpty(gdtBean.ext.pkg_name)) {
                return null;
            }
            if (TextUtils.isEmpty(gdtBean.ext.pkgurl)) {
                return null;
            }
            // 包名可能只出现在 pkg_name 字段中
            String packageName = TextUtils.isEmpty(gdtBean.ext.packagename) ? gdtBean.ext.pkg_name : gdtBean.ext.packagename;
            return new IntegralBean.DataBean(2, gdtBean.txt, gdtBean.desc,
                    packageName, gdtBean.ext.appname, applogo, gdtBean.ext.pkgurl, null);
        } catch (Exception e) {
            // Any parse failure is logged under the integralLog tag and yields null rather than an
            // exception.
            IntegralLogUtils.e("integralLog", e);
        }
        return null;
    }
}
