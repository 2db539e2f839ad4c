package com.obvadex.ad.dispatch;

import android.content.Context;

import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.AppConfig;
import com.obvadex.ad.device.GdtSdkHelper;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.ServiceInitializer;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.b.utils.ReflectUtils;
import com.obvadex.zkad.managers.ZKAdManagerHolder;

/**
 * Runs one-time SDK setup. A missing AndroidX or support-library class stops it with an exception, while failures in
 * environment or ZK manager setup are only printed, so the rest still runs.
 */
public class SdkInitializer {


    /**
     * SDK初始化方法
     *
     * @param context
     */
    public static void init(Context context) {
        long startTime = System.currentTimeMillis();
        LogUtils2.logDebug("SDK VersionCode is :" + com.obvadex.ad.config.AdSdkConfig.defaultScale);
        // 检查AndroidX支持包
        if (ReflectUtils.classIsExist("androidx.core.content.ContextCompat") || ReflectUtils.classIsExist("android.support.v4.content.ContextCompat")) {

        } else {
            // Throwing here aborts init before any later step, so no part of the SDK is set up
            // without the AndroidX or support-library classes.
            throw new RuntimeException("当前App缺少SupportV4包支持或者AndroidX编译环境包支持，请看SDK文档说明！");
        }
        //初始化环境
        try {
            AdSdkConfig.initWithEnvironment(context, true);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // 初始化SDK
        com.obvadex.ad.device.SdkInitializer.init(context);

        // Failures are swallowed so the later steps still run. The call just above is not wrapped,
        // so its exceptions reach the caller.
        try {
            ZKAdManagerHolder.init(context, true);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        StorageUtils.cleanExpiredCache(context);
        // 初始化服务组件
        ServiceInitializer.init(context);
        // 检查广点通SDK的版本号
        GdtSdkHelper.checkGdtSdkVersion();
        AppConfig.init();


        long endTime = System.currentTimeMillis();
        // Elapsed wall time in milliseconds, e.g. a start of 1000 and an end of 1250 logs 250.
        LogUtils2.logDebug("SDK InitMethod time is :" + (endTime - startTime));

    }
}
