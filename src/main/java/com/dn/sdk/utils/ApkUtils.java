package com.dn.sdk.utils;

import android.content.pm.PackageManager;

import com.dn.sdk.AdLoadManager;

public class ApkUtils {

    /** Whether an app with this package name is installed. */
    public static boolean isAppInstalled(String packageName) {
        try {
            AdLoadManager.getInstance().getApp().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return false;
        }
    }
}
