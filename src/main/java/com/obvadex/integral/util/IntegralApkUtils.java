package com.obvadex.integral.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.obvadex.utilslibrary.base.UtilsConfig;

/**
 * Installed apps: whether one is there, and opening it by deep link or by its package.
 */
public class IntegralApkUtils {

    public static boolean isAppInstalled(String pkg) {
        if (pkg == null) {
            return false;
        }
        try {
            UtilsConfig.getApplication().getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void startAppBySchema(String deepLink) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)));
    }

    public static void startAppByPackageName(String pkg) {
        Context context = UtilsConfig.getApplication();
        start(context.getPackageManager().getLaunchIntentForPackage(pkg));
    }

    private static void start(Intent intent) {
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            UtilsConfig.getApplication().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            IntegralLogUtils.e("integralLog", e);
        }
    }
}
