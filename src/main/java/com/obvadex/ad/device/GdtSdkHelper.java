/*
 * Wraps GDTADManager setup, a check of the integrated SDK version and construction of SplashAD
 * across SDK releases. initGdt starts the manager with the given app id, or, if it already runs
 * under a different id, resets it by reflection and starts it again. checkGdtSdkVersion only logs
 * an error when the reported version differs from the one expected. createSplashAd picks the
 * SplashAD constructor signature from the SDK version found at runtime.
 */
package com.obvadex.ad.device;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obvadex.b.utils.ReflectUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.status.SDKStatus;

public class GdtSdkHelper {

    /**
     * 初始化优量汇
     * @param ssid
     */
    public static void initGdt(Context context,String ssid){
        // A null app status is treated as not yet started. A non-null status whose app id is
        // empty, or equals ssid, leaves the manager untouched.
        if (GDTADManager.getInstance().getAppStatus() != null) {
            String runningAppId = GDTADManager.getInstance().getAppStatus().getAPPID();
            LogUtils2.logDebugIf(true, "GDT runningAppId:  " + runningAppId);
            if (!TextUtils.isEmpty(runningAppId)) {
                if (!runningAppId.equals(ssid)) {
                    //已用其他 appId 初始化时，通过反射重置 GDTADManager 后重新初始化
                    try {
                        LogUtils2.logDebugIf(true, "GDT retry init");
                        GDTADManager instance = GDTADManager.getInstance();
                        // Sets the field named a on the singleton to false before initWith is
                        // called again. Any failure here or in the re-init is caught and only
                        // logged.
                        ReflectUtils.setField(GDTADManager.class, instance, "a", false);
                        GDTADManager.getInstance().initWith(context, ssid);
                        LogUtils2.logDebugIf(true, "GDT init success :" + GDTADManager.getInstance().getAppStatus().getAPPID());
                    } catch (Throwable e) {
                        LogUtils2.logDebugIf(true, "GDT init error");
                    }
                }
            }
        } else {
            //初始化sdk   gdt
            GDTADManager.getInstance().initWith(context, ssid);
            LogUtils2.logDebugIf(true, "GDT init success");
        }
    }

    /**
     * When SDKStatus.getIntegrationSDKVersion cannot be called, this returns a message string in
     * place of the version, so that path still yields a non-null value.
     */
    public static String getGdtSdkVersion() {
        String version = null;
        try {
            version = SDKStatus.getIntegrationSDKVersion();
        } catch (Throwable e) {
            version = "没有找到对应方法，故版本为null";
            e.printStackTrace();
        }
        return version;
    }

    /***
     * 检查优量汇SDK的版本
     */
    public static void checkGdtSdkVersion() {
        // Skips the whole check when SDKStatus is not on the classpath, so getGdtSdkVersion is
        // never reached without it.
        if (ReflectUtils.classIsExist("com.qq.e.comm.managers.status.SDKStatus")) {
            String version = getGdtSdkVersion();
            if (!version.equals("4.373.1243")) {
                LogUtils2.logErrorWithTag("DnLogMsg", "您正在使用的优量汇SDK的版本不是星辰匹配的优量汇4.373.1243版本，请按照文档要求使用对应的版本进行接入，" +
                        "如果你准备通过我们SDK来展示优量汇的广告，请务必换成优量汇SDK4.373.1243的版本");
            }
        }
    }

    /**
     * 创建开屏广告
     * @param activity
     * @param adContainer
     * @param appId
     * @param adListener
     * @param fetchDelay
     * @return
     */
    public static SplashAD createSplashAd(Activity activity, View adContainer, String appId, SplashADListener adListener, int fetchDelay){
        int major;
        int minor;
        try{
            // Major and minor parts are compared as integers. An unparsable string uses the
            // fallback 4.27, which selects the Context signature.
            String[] parts = SDKStatus.getSDKVersion().split("\\.");
            major = Integer.parseInt(parts[0]);
            minor = Integer.parseInt(parts[1]);
        }catch (Throwable e){
            e.printStackTrace();
            major = 4;
            minor = 27;
        }

        Class[] classes;
        // For example, version 4.26 gives major 4 and minor 26, which selects the Activity
        // first-parameter form, while 4.27 or 5.0 selects the Context form. A version string with
        // a single part also falls back, because parts[1] then throws.
        if (major < 4 || (major == 4 && minor < 27)){
            classes = new Class[]{
                    Activity.class,
                    View.class,
                    String.class,
                    SplashADListener.class,
                    int.class
            };
        }else{
            classes = new Class[]{
                    Context.class,
                    View.class,
                    String.class,
                    SplashADListener.class,
                    int.class
            };
        }
        SplashAD splashAD;
        try{
            // The same five arguments are passed for either signature, since an Activity satisfies
            // a Context parameter. Any reflection failure yields null, so callers must check the
            // result.
            splashAD = (SplashAD) ReflectUtils.invokeConstructor(SplashAD.class,classes,activity,adContainer,appId,adListener,fetchDelay);
        }catch (Exception e){
            e.printStackTrace();
            splashAD = null;
        }
        return splashAD;
    }
}
