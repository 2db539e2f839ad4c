package com.obvadex.ad.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;

import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.b.utils.DnSpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * App and thread facts the SDK asks for, the reward report's payload and signature, and the list
 * of installed apps kept in the SDK's preferences ("appList", refreshed after obtainAppListTime).
 */
public class AppInfoHelper {

    public static AppInfoHelper getInstance() {
        return Holder.INSTANCE;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Throwable e) {
            return false;
        }
    }

    public static int pxToDp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    /** The reward report: which request was rewarded, at which position, on which device. */
    public static String buildPayload(String requestId, String positionId) {
        try {
            JSONObject object = new JSONObject();
            object.put("requestId", requestId);
            object.put("positionId", positionId);
            object.put("suuid", AdSdkConfig.getInstance().deviceUuid);
            object.put("oaid", AdSdkConfig.getInstance().oaid);
            object.put("bundle", AdSdkConfig.getInstance().deviceExtraInfo);
            object.put("time", System.currentTimeMillis());
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "{}";
        }
    }

    /** MD5 over the timestamp and the body as sent, in that order. */
    public static String signParams(String timestamp, String body) {
        return HashUtils.hash(timestamp + body);
    }

    public void saveInstalledApps(Context context) {
        try {
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            JSONArray apps = new JSONArray();
            for (PackageInfo info : packages) {
                if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    apps.put(info.packageName);
                }
            }
            DnSpUtils.put(context, "appList", apps.toString());
            DnSpUtils.put(context, "appListTime", (int) (System.currentTimeMillis() / 1000));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void refreshAppList(Context context) {
        int savedAt = (int) DnSpUtils.get(context, "appListTime", 0);
        if ((int) (System.currentTimeMillis() / 1000) - savedAt > AdSdkConfig.getInstance().obtainAppListTime) {
            saveInstalledApps(context);
        }
    }

    private static class Holder {
        private static final AppInfoHelper INSTANCE = new AppInfoHelper();
    }
}
