package com.obvadex.utilslibrary.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.obvadex.utilslibrary.base.UtilsConfig;

import java.util.UUID;

/**
 * What the servers are told about this install: app, version, channel, device ids and screen width.
 */
public class DeviceUtils {
    private static final String UUID_KEY = "my_uuid";

    private static Context app() {
        return UtilsConfig.getApplication();
    }

    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getPackage() {
        return app().getPackageName();
    }

    public static String getAppName() {
        return String.valueOf(app().getApplicationInfo().loadLabel(app().getPackageManager()));
    }

    private static PackageInfo packageInfo() {
        try {
            return app().getPackageManager().getPackageInfo(app().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The channel named by the manifest's meta-data CHANNEL, else "official".
     */
    public static String getChannelName() {
        try {
            ApplicationInfo ai = app().getPackageManager().getApplicationInfo(app().getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = ai.metaData;
            if (meta != null && meta.get("CHANNEL") != null) {
                return String.valueOf(meta.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "official";
    }

    /**
     * An id made once for this install and kept.
     */
    public static String getMyUUID() {
        String id = SPUtils.getInformain(UUID_KEY, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SPUtils.setInformain(UUID_KEY, id);
        }
        return id;
    }

    /**
     * The advertising id. No OAID provider is linked into this build, so the install's own id stands for it.
     */
    public static String getOaid() {
        return getMyUUID();
    }

    /**
     * The risk-control device id. No ShuMei SDK is linked into this build, so the install's own id stands for it.
     */
    public static String getShuMeiDeviceId() {
        return getMyUUID();
    }

    public static String getPhone() {
        return Build.MODEL;
    }
}
