/*
 * Gathers device, app, network, screen and memory facts through static helpers, and many of them
 * catch any Throwable and return a fixed fallback such as "", "0", "1.0" or -1. Telephony
 * identifiers, the MAC address, the user agent and the screen size are first looked up in
 * AdCacheStore and queried from the system only when that lookup is empty, so later calls reuse an
 * earlier result. getDeviceUuid picks an identifier from DnSpUtils, then from StorageUtils, and
 * only when both are empty builds one with getUuid. getUuid combines getImei, getIccid and the
 * Android ID, then writes the result to external storage or DnSpUtils. The singleton instance
 * holds no state, and every other member is static.
 */
package com.obvadex.ad.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.b.utils.DnSpUtils;
import com.obvadex.b.utils.PermissionUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * provide get some device information
 */
@SuppressWarnings("deprecation")
public class DeviceInfo {

    /**
     * Holder idiom: the JVM initializes this nested class on the first getInstance call, so
     * INSTANCE is created lazily and exactly once without explicit locking.
     */
    private static final class SingletonHolder {
        private static final DeviceInfo INSTANCE = new DeviceInfo();
    }

    public static DeviceInfo getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private DeviceInfo() {
    }

    /**
     * Builds an identifier and tries to persist it. If reading the IMEI or ICCID throws, it
     * returns a prefixed random UUID and stores nothing. Otherwise, when the Android ID, IMEI and
     * ICCID are all non-empty, the result is deterministic for those inputs. When any of them is
     * empty, the result is a prefixed random UUID. On API 29 and later getImei always returns "",
     * so only the random branch can be taken.
     */
    public static String getUuid(Context context) {
        String uuid;
        String tmDevice, tmSerial, androidId = "";
        try {
            String dcode = getImei(context);
            String iccid = getIccid(context);

            tmDevice = dcode;
            tmSerial = "" + iccid;
        } catch (Throwable e) {
            uuid = "Acme" + UUID.randomUUID().toString();
            LogUtils2.logDebug("acme uuid throw exception not get uuid");
            return uuid;
        }

        try {
            androidId = "" + Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        } catch (Throwable ignored) {
        }

        try {
            if (TextUtils.isEmpty(tmDevice)) {
                tmDevice = "";
            }
            LogUtils2.logDebugIf(true, "tmDevice的值：" + tmDevice);
            if (TextUtils.isEmpty(tmSerial)) {
                tmSerial = "";
            }
            LogUtils2.logDebugIf(true, "tmSerial的值：" + tmSerial);
            if (TextUtils.isEmpty(androidId)) {
                androidId = "";
            }
            LogUtils2.logDebugIf(true, "androidId的值：" + androidId);

            String device = UUID.randomUUID().toString();
            LogUtils2.logDebugIf(true, "UUID:" + device);

            if (!TextUtils.isEmpty(androidId) && !TextUtils.isEmpty(tmDevice) && !TextUtils.isEmpty(tmSerial)) {
                // The most significant half is androidId.hashCode() widened from int, so a
                // negative hash fills the top 32 bits with ones. The least significant half puts
                // the IMEI hash in its upper 32 bits and the ICCID hash in its lower 32. The
                // 0xffffffffL mask keeps the ICCID hash's sign from overwriting the IMEI part.
                // Example: an IMEI hash of 1 and an ICCID hash of -1 give 0x00000001FFFFFFFF.
                UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
                uuid = deviceUuid.toString();
            } else {
                uuid = "Acme" + device;
            }

            // The default of 26 is kept if the target SDK cannot be read, and it sends control to
            // the pre-R branch below.
            int targetApi = 26;
            try {
                targetApi = context.getApplicationInfo().targetSdkVersion;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            // Only when the app targets R or later and also runs on R or later does writing at the
            // external storage root depend on all-files access. Every other combination uses the
            // permission check in the else branch.
            if (targetApi >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {//SD卡是否可用
                        // The identifier goes into UUID.txt inside a dot-named folder at the
                        // external storage root. When storage is not mounted, DnSpUtils key
                        // "MyUUID" takes it instead.
                        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".DNUUID");
                        StorageUtils.writeFile(file.getAbsolutePath(), "UUID.txt", uuid);
                    } else {
                        DnSpUtils.put(context, "MyUUID", uuid);
                    }
                } else {
                    DnSpUtils.put(context, "MyUUID", uuid);
                }
            } else {
                // Pre-R path: the file is written only with storage permission, a mounted state
                // and non-removable primary storage. If any check fails, the value goes to
                // DnSpUtils under "MyUUID".
                if (PermissionUtils.isHaveStorePermission(context) && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && !Environment.isExternalStorageRemovable()) {
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".DNUUID");
                    StorageUtils.writeFile(file.getAbsolutePath(), "UUID.txt", uuid);
                } else {
                    DnSpUtils.put(context, "MyUUID", uuid);
                }
            }

            LogUtils2.logDebug("MyUUID" + "的值：" + uuid);
        } catch (Throwable e) {
            // Any throw after the identifier was chosen, including one from the writes, discards
            // it and returns a new prefixed random UUID that this path never persists.
            try {
                uuid = "Acme" + UUID.randomUUID().toString();
            } catch (Throwable ex) {
                uuid = "Acme" + UUID.randomUUID().toString();
                LogUtils2.logDebug("acme uuid throw exception not get uuid");
            }
        }
        return uuid;
    }

    /**
     * Checks the network interfaces for a non-loopback address; always returns an empty string.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return "";
                    }
                }
            }
        } catch (Throwable e) {
            return "";
        }
        return "";
    }

    /**
     * The label is resolved through labelRes. When the label is a literal string rather than a
     * resource, labelRes is 0 and getString throws, so "" is returned.
     */
    public static String getAppName(Context context) {
        String appname = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int icon = packageInfo.applicationInfo.labelRes;
            appname = context.getResources().getString(icon);
        } catch (Throwable e) {
            return "";
        }

        return appname;
    }

    /**
     * 获取当前程序的版本名
     */
    public static String getAppVersionName(Context context) {
        // "1.0" is both the starting value and the result of any throw, so callers never see an
        // exception from the package lookup.
        String versionName = "1.0";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = "" + packageInfo.versionName;
        } catch (Throwable e) {
            return "1.0";
        }
        return versionName;
    }

    /**
     * 获取当前程序的版本号
     */
    public static String getAppVersionCode(Context context) {
        String versionCode = "1";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Reads the int versionCode field, which newer platforms deprecate in favour of a long
            // version code. Only the low 32 bits are reflected here.
            versionCode = "" + packageInfo.versionCode;
        } catch (Throwable e) {
            return "1";
        }

        return versionCode;
    }

    /**
     * 获取包名
     */
    public static String getPackageName(Context context) {
        // Looks up the calling package's own info, so the result matches context.getPackageName()
        // unless the lookup throws, in which case the literal "exception" comes back.
        String packageName = "exception";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            packageName = packageInfo.packageName;
        } catch (Throwable e) {
            return "exception";
        }

        return packageName;
    }

    /**
     * 获取当前设备ID
     */
    public static String getDeviceId(Context context) {
        // From API 29 the platform does not hand the device ID to ordinary apps, so "" is returned
        // without touching the cache. Below that level, a cached "phoneDeviceId" wins. Otherwise
        // the value is read only with phone permission and cached only when non-empty, so a miss
        // is retried on every later call.
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        } else {
            String phoneImei = AdCacheStore.get(context, "phoneDeviceId", "");
            if (TextUtils.isEmpty(phoneImei)) {
                phoneImei = "";
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String deviceId = "";
                try {
                    if (PermissionUtils.isHavePhonePermission(context)) {
                        deviceId = tm.getDeviceId();
                    }
                } catch (Throwable ignored) {

                }
                if (!TextUtils.isEmpty(deviceId)) {
                    phoneImei = deviceId;
                    AdCacheStore.put(context, "phoneDeviceId", deviceId);
                }
            }
            return phoneImei;
        }
    }

    /**
     * 获取手机ICCID
     */
    public static String getIccid(Context context) {
        // There is no API-level gate here, unlike getImei. On Android 10 and later the platform
        // refuses the SIM serial to ordinary apps, either by throwing or by returning null. Both
        // outcomes end in "".
        String phoneICCID = AdCacheStore.get(context, "phoneICCID", "");
        if (TextUtils.isEmpty(phoneICCID)) {
            phoneICCID = "";
            TelephonyManager telManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            try {
                if (PermissionUtils.isHavePhonePermission(context)) {
                    phoneICCID = telManager.getSimSerialNumber();
                }

                if (TextUtils.isEmpty(phoneICCID)) {
                    LogUtils2.logDebugIf(true, "APP获取权限 OS:10 iccid is 空:" + phoneICCID);
                    phoneICCID = "";
                } else {
                    LogUtils2.logDebugIf(true, "APP获取权限 iccid：" + phoneICCID);
                    AdCacheStore.put(context, "phoneICCID", phoneICCID);
                }
            } catch (Throwable e) {
                LogUtils2.logDebug(" app 获取不到 iccid（DeviceId）cause by no permission");
                // A throw returns "" and caches nothing, so a later call with permission granted
                // can still succeed.
                return "";
            }
        }
        return phoneICCID;
    }

    /**
     * 获取电池容量
     */
    public static int getBatteryCapacity(Context context) {
        // Returns the remaining charge percentage from BATTERY_PROPERTY_CAPACITY, but only above
        // LOLLIPOP, that is API 22 and later. Older releases and any throw give -1.
        int battery = -1;
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                BatteryManager mBatteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
                battery = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            }
        } catch (Throwable e) {
            battery = -1;
        }
        return battery;
    }

    /**
     * 获取IMEI
     */
    public static String getImei(Context context) {
        // Reads the same TelephonyManager.getDeviceId as getDeviceId but caches under "phoneIMEI".
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        } else {
            String phoneImei = AdCacheStore.get(context, "phoneIMEI", "");
            if (TextUtils.isEmpty(phoneImei)) {
                phoneImei = "";
                TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                try {
                    if (PermissionUtils.isHavePhonePermission(context)) {
                        String deviceId = tm.getDeviceId();
                        phoneImei = deviceId == null ? "" : deviceId;
                    }
                    // An empty result is stored too. The isEmpty check above treats it as missing,
                    // so the next call queries again.
                    AdCacheStore.put(context, "phoneIMEI", phoneImei);
                } catch (Throwable ignored) {
                    phoneImei = "";
                }
            }
            return phoneImei;
        }

    }

    /**
     * Normalizes a null Android ID to "", so callers can concatenate or compare without a null
     * check.
     */
    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(androidId)) {
                androidId = "";
            }
        } catch (Throwable e) {
            androidId = "";
            LogUtils2.logDebugIf(true, "AndroidID have no value cause by no permission!");
        }
        return androidId;
    }

    /**
     * 获取IMSI
     */
    public static String getImsi(Context context) {
        // Returns "" on API 29 and later. Below that level, any throw from obtaining
        // TelephonyManager or from getSubscriberId yields "" with nothing cached. Only a non-empty
        // IMSI is stored under "phoneIMSI".
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        } else {
            String phoneIMSI = AdCacheStore.get(context, "phoneIMSI", "");
            TelephonyManager tm;
            try {
                tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            } catch (Throwable e) {
                return "";
            }
            try {
                if (TextUtils.isEmpty(phoneIMSI)) {
                    phoneIMSI = tm.getSubscriberId();
                    if (TextUtils.isEmpty(phoneIMSI)) {
                        phoneIMSI = "";
                    } else {
                        AdCacheStore.put(context, "phoneIMSI", phoneIMSI);
                    }
                }
            } catch (Throwable ignored) {
                phoneIMSI = "";
            }
            return phoneIMSI;
        }

    }

    /**
     * 获取phoneUuid
     */
    public static String getDeviceUuid(Context context) {
        // Lookup order: a value under "SDCardSUUID" in DnSpUtils wins, then whatever
        // StorageUtils.getUuid finds. Only if both are empty is getUuid called, and it may persist
        // what it builds. getUuid writes DnSpUtils key "MyUUID", not "SDCardSUUID", so it never
        // feeds the first lookup here.
        String deviceUuid;
        //获取SDCard Uuid如果不存在新建保存并返回
        String sdCardUUID = (String) DnSpUtils.get(context, "SDCardSUUID", "");
        if (!TextUtils.isEmpty(sdCardUUID)) {
            LogUtils2.logDebugIf(true, "AcmeSDK SDCard UUID的值：" + sdCardUUID);
            deviceUuid = sdCardUUID;
            return deviceUuid;
        }

        //获取保存的Uuid
        deviceUuid = StorageUtils.getUuid(context);
        if (!TextUtils.isEmpty(deviceUuid)) {
            LogUtils2.logDebugIf(true, "AcmeSDK UUID的值：" + deviceUuid);
            return deviceUuid;
        }

        //新建uuid
        deviceUuid = getUuid(context);
        if (!TextUtils.isEmpty(deviceUuid)) {
            LogUtils2.logDebugIf(true, "AcmeSDK 新创建的UUID的值：" + deviceUuid);
        }

        return deviceUuid;
    }

    /**
     * 读取当前连接设备的IP地址
     *
     * @return 当前连接设备的IP地址
     */
    public static String getIpAddress(Context context) {
        // Mobile data takes precedence over Wi-Fi. With mobile connected, the result comes from
        // getLocalIpAddress. Otherwise a connected Wi-Fi supplies WifiInfo's int address,
        // formatted by formatIpAddress. With neither connected, or without phone permission, the
        // result stays "". On a device lacking a network type, getNetworkInfo can return null, and
        // the resulting throw is caught as "".
        String ipAddress = "";
        try {
            if (PermissionUtils.isHavePhonePermission(context)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo dataNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                if (dataNetwork.isConnected()) {
                    ipAddress = getLocalIpAddress();
                } else if (wifiNetwork.isConnected()) {
                    ipAddress = formatIpAddress(((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress());
                }
            }
        } catch (Throwable e) {
            LogUtils2.logDebugIf(true, "ip 地址 not get value cause by throwable");
            return "";
        }
        return ipAddress;
    }

    /**
     * Masks screenLayout down to its size bits. LARGE and XLARGE give "5", while UNDEFINED, SMALL
     * and NORMAL give "2".
     */
    public static String getScreenLayoutType(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "5" : "2";
    }


    public static String formatIpAddress(int ipAdress) {
        return (ipAdress & 0xFF) + "." +
                ((ipAdress >> 8) & 0xFF) + "." +
                ((ipAdress >> 16) & 0xFF) + "." +
                (ipAdress >> 24 & 0xFF);
    }

    /**
     * 返回 6.0以下 6.0-7.0 7.0+的 mac 地址
     */
    public static String getMacAddress(Context context) {
        // The source depends on platform level: below M, WifiInfo; from M up to N, the sysfs file;
        // from N on, the wlan0 interface. Only a non-empty result other than the placeholder that
        // readMacFromSys returns on failure is cached. Without phone permission nothing is read,
        // and the cached lookup's result comes back unchanged. A null from getWifiMacAddress is
        // returned as null. A throw keeps whatever mac held at that moment.
        String mac = AdCacheStore.get(context, "mac", "");
        try {
            if (TextUtils.isEmpty(mac)) {
                if (PermissionUtils.isHavePhonePermission(context)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        mac = getWifiMacAddress(context);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        mac = readMacFromSys();
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mac = getWlanMacAddress();
                    }

                    //不为空则缓存 mac 地址
                    if (!TextUtils.isEmpty(mac) && !"02:00:00:00:00:00".equals(mac)) {
                        AdCacheStore.put(context, "mac", mac);
                    }
                    LogUtils2.logDebugIf(true, "macId:" + mac);
                } else {
                    LogUtils2.logDebugIf(true, "没有权限 无法获取 macId:");
                }
            }
        } catch (Throwable e) {
            LogUtils2.logDebugIf(true, "obtain mac happen exception:" + StorageUtils.getStackTrace(e));
        }
        return mac;
    }

    /**
     * Android  6.0 前获取mac地址 仅供参考
     *
     * @param context
     * @return
     */
    public static String getWifiMacAddress(final Context context) {
        // 如果是6.0以下，直接通过wifimanager获取
        String mac = "";
        try {
            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = null;
            try {
                wifiInfo = wifiMgr.getConnectionInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (wifiInfo == null) {
                // Returns null, not "", when no connection info is available. getMacAddress passes
                // that null on to its caller.
                return null;
            }
            mac = wifiInfo.getMacAddress();
            if (!TextUtils.isEmpty(mac)) {
                // A fixed locale makes the upper-casing independent of the device language. The
                // result then matches the uppercase hex that getWlanMacAddress produces.
                mac = mac.toUpperCase(Locale.ENGLISH);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mac;
    }

    /**
     * Android  6.0-7.0 获取mac地址 仅供参考
     */
    public static String readMacFromSys() {
        // Reads only the first line of the interface address file. Any failure, including a
        // missing file, yields the placeholder default. An empty file makes readLine return null,
        // and that null is returned.
        String mac = "02:00:00:00:00:00";
        String strMacPath = "/sys/class/net/wlan0/address";
        try {
            BufferedReader reader = new BufferedReader(new FileReader(new File(strMacPath)));
            String nullByte = reader.readLine();
            reader.close();
            mac = nullByte;
        } catch (Throwable throwable) {
            mac = "02:00:00:00:00:00";
        }

        return mac;
    }

    /**
     * 通过网络接口取
     */
    public static String getWlanMacAddress() {
        // Scans the interfaces for one named exactly wlan0 and returns as soon as it is found.
        // With no wlan0 the result is "". Each byte becomes two uppercase hex digits plus a colon,
        // and the trailing colon is removed. For example, bytes 0A 1B 2C 3D 4E 5F give
        // 0A:1B:2C:3D:4E:5F. An empty hardware address gives "" because the trim is skipped.
        String macSerial = "";
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equals("wlan0")) {//wlan
                    continue;
                }

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("%02X:", b));
                }

                if (!TextUtils.isEmpty(res1)) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                macSerial = res1.toString();
                return macSerial;
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return macSerial;
    }

    /**
     * 获取 SIM 卡状态
     */
    public static String getSimStatus(Context context) {
        // Maps getSimState to a Chinese description. States outside the six handled cases, and any
        // throw, leave the initial unknown-state text.
        String simType = "未知状态";
        String simKey = "0";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            int simState = telephonyManager.getSimState();
            switch (simState) {
                case TelephonyManager.SIM_STATE_ABSENT:
                    simKey = "" + TelephonyManager.SIM_STATE_ABSENT;
                    simType = "卡不存在";
                    break;
                case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                    simKey = "" + TelephonyManager.SIM_STATE_NETWORK_LOCKED;
                    simType = "锁定状态，要网络的PIN码解";
                    break;
                case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                    simKey = "" + TelephonyManager.SIM_STATE_PIN_REQUIRED;
                    simType = "锁定状态，要用户的PIN码解";
                    break;
                case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                    simKey = "" + TelephonyManager.SIM_STATE_PUK_REQUIRED;
                    simType = "锁定状态，要用户的PUK码解";
                    break;
                case TelephonyManager.SIM_STATE_READY:
                    simKey = "" + TelephonyManager.SIM_STATE_READY;
                    simType = "就绪状态";
                    break;
                case TelephonyManager.SIM_STATE_UNKNOWN:
                    simKey = "" + TelephonyManager.SIM_STATE_UNKNOWN;
                    simType = "未知状态";
                    break;
            }
        } catch (Throwable e) {
            simType = "未知状态";
        }

        return simType;
    }

    /**
     * 获取手机密度
     */
    public static float getScreenDensity(Context context) {
        // Returns the logical density factor from the resources' metrics, for example 2.0 on a 320
        // dpi screen. 1 is the fallback on any throw.
        float density = 1;
        try {
            DisplayMetrics dm = new DisplayMetrics();
            dm = context.getResources().getDisplayMetrics();
            density = dm.density;
        } catch (Throwable e) {
            e.printStackTrace();
            density = 1;
        }
        return density;
    }

    /**
     * 获取手机屏幕宽
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        // The width is measured once and cached under "phone_width". Later calls return the cached
        // number even after a rotation, because only a cached 0 triggers a new measurement. This
        // uses Display.getWidth, whereas getScreenResolution uses getRealMetrics, so the two can
        // report different widths.
        int screenWidth = AdCacheStore.get(context, "phone_width", 0);
        if (screenWidth == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            screenWidth = display.getWidth();
            AdCacheStore.put(context, "phone_width", screenWidth);
        }
        return screenWidth;
    }

    /**
     * 获取手机屏幕高
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        // Same caching rule as getScreenWidth, under "phone_height". The first measurement fixes
        // the value for later calls.
        int screenHeight = AdCacheStore.get(context, "phone_height", 0);
        if (screenHeight == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            screenHeight = display.getHeight();
            AdCacheStore.put(context, "phone_height", screenHeight);
        }
        return screenHeight;
    }

    /**
     * Returns "width*height" in physical pixels from getRealMetrics, for example "1080*2340".
     * Below API 17 the metrics keep the new object's zero defaults, so the text is "0*0".
     */
    public static String getScreenResolution(Context context) {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            Context applicationContext = context.getApplicationContext();
            WindowManager windowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                windowManager.getDefaultDisplay().getRealMetrics(dm);
            }
            int pixHeight = dm.heightPixels;
            int pixWidth = dm.widthPixels;
            LogUtils2.logDebugIf(true, "屏幕：" + pixWidth + "*" + pixHeight);
            return pixWidth + "*" + pixHeight;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Returns "0" below API 17 or on any throw. Otherwise the double is turned into text by string
     * concatenation, so it keeps full Double precision.
     */
    public static String getScreenDiagonal(Context context) {

        try {
            int ver = Build.VERSION.SDK_INT;
            String screenInches = "0";
            if (ver >= 17) {
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                double x = dm.widthPixels;
                double y = dm.heightPixels;
                // 宽高像素之和的平方根（未除以dpi）
                double diagonal = Math.sqrt(y + x);
                screenInches = diagonal + "";
            }
            return screenInches;
        } catch (Throwable e) {
            e.printStackTrace();
            return "0";
        }

    }

    /**
     * Converts each side to inches with its own axis dpi and combines them by Pythagoras. Example:
     * 1080 px at 400 xdpi is 2.7 in, and 2400 px at 400 ydpi is 6.0 in, giving sqrt(7.29 + 36) ≈
     * 6.58 in. Unlike most methods here, it catches nothing.
     */
    public static float getScreenDiagonalInches(Context context) {

        float density = context.getResources().getDisplayMetrics().xdpi;
        float density1 = context.getResources().getDisplayMetrics().ydpi;
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        return (float) Math.sqrt((width / density) * (width / density) + (height / density1) * (height / density1));
    }

    /**
     * 获取系统版本号
     */
    public static String getOsVersion(Context context) {
        // Returns Build.VERSION.RELEASE, the user-visible release string, not the numeric API
        // level.
        try {
            return Build.VERSION.RELEASE;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取网络类型
     *
     * @param context
     * @return 1-wifi 2-3G 3-2G 4-others 5-4G
     */
    public static int getNetworkType(Context context) {
        // Returns 0 when there is no active network, or when its type is neither Wi-Fi nor mobile.
        // Mobile subtypes not listed fall to 4. getNetworkClass groups the subtypes identically
        // but swaps the codes for 3G and other, so results from the two must not be mixed.
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = manager.getActiveNetworkInfo();
        int type = 0;

        if (activeNetInfo != null) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                type = 1;
            }
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (activeNetInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_CDMA: {// 联通2g
                        type = 3;
                        break;
                    }
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B: { // 移动和联通3g
                        type = 2;
                        break;
                    }
                    case TelephonyManager.NETWORK_TYPE_LTE: // 4g
                        type = 5;
                        break;
                    default:
                        type = 4;
                }
            }
        }
        return type;
    }

    /**
     * A third, narrower scheme: "0" for no active network, "1" for Wi-Fi, and "2", "3" or "4" for
     * the listed 2G, 3G and LTE subtypes. Other mobile subtypes, such as HSPA or 1xRTT, and other
     * network types give "". Any throw also gives "", after a warning log.
     */
    public static String getNetworkTypeCode(Context context) {
        try {
            String net = "";
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();

            if (info == null) {
                net = "0";
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                net = "1";
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA: { // 联通2g
                        net = "2";
                        break;
                    }
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B: {// 移动和联通3g
                        net = "3";
                        break;
                    }
                    case TelephonyManager.NETWORK_TYPE_LTE: { // 4g
                        net = "4";
                        break;
                    }
                }
            }

            return net;
        } catch (Throwable e) {
            LogUtils2.logWarn("移动" + e.getMessage());
            return "";
        }

    }

    /**
     * A connected network that is neither Wi-Fi nor mobile, such as Ethernet, returns 0, the same
     * as having no network.
     */
    public static int getNetworkClass(Context context) {//1:wifi 2:others 3:2G 4:3G 5:4G
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = manager.getActiveNetworkInfo();
        int type = 0;

        if (activeNetInfo != null) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                type = 1;
            }
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (activeNetInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_CDMA: {// 联通2g
                        type = 3;
                        break;
                    }
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B: { // 移动和联通3g
                        type = 4;
                        break;
                    }
                    case TelephonyManager.NETWORK_TYPE_LTE: // 4g
                        type = 5;
                        break;
                    default:
                        type = 2;
                }
            }
        }
        return type;
    }

    /**
     * Fills a fixed browser template with the release, model and build ID. If any of the three is
     * empty, a fully fixed string is returned instead. getUserAgent uses this as its last
     * fallback.
     */
    public static String buildUserAgent() {

        String ua;
        String version = Build.VERSION.RELEASE;
        String model = Build.MODEL;
        String deviceId = Build.ID;
        if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty(model) && !TextUtils.isEmpty(deviceId)) {
            ua = "Mozilla/5.0 (Linux; Android "
                    + version
                    + "; "
                    + model
                    + " Build/"
                    + deviceId
                    + ") AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.133 Mobile Safari/535.19";
        } else {
            ua = "Mozilla/5.0 (Linux; Android 4.0.4; Galaxy Nexus Build/IMM76B) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.133 Mobile Safari/535.19";
        }
        return ua;
    }

    /**
     * Tries three sources in order until one is non-empty. First is
     * WebSettings.getDefaultUserAgent, on API 18 and later because the check is strictly above
     * JELLY_BEAN_MR1. Second is a WebSettings built through its declared (Context, WebView)
     * constructor via reflection. Third is buildUserAgent. The result is cached under "phoneUa",
     * so the chain runs only while the cache is empty.
     */
    public static String getUserAgent(Context context) {
        String ua = AdCacheStore.get(context, "phoneUa", "");
        if (TextUtils.isEmpty(ua)) {
            ua = "";
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                    ua = WebSettings.getDefaultUserAgent(context);//android 4.2之后才可以用此方法获取默认 UA
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            if (TextUtils.isEmpty(ua)) {
                try {
                    Constructor<WebSettings> constructor = WebSettings.class.getDeclaredConstructor(Context.class, WebView.class);
                    constructor.setAccessible(true);
                    WebSettings settings = constructor.newInstance(context, null);
                    constructor.setAccessible(false);

                    ua = settings.getUserAgentString();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            if (TextUtils.isEmpty(ua)) {
                ua = buildUserAgent();
            }
            AdCacheStore.put(context, "phoneUa", ua);
        }
        return ua;
    }

    /**
     * 判断手机是否有 SD 卡。
     *
     * @return 有 SD 卡返回 true，没有返回 false。
     */
    public static boolean isSdCardMounted() {
        // Returns true only when primary external storage is mounted and reported as not
        // removable. Mounted removable storage, an unmounted state and any throw all give false.
        // This is the same storage condition getUuid checks before writing its file below R.
        boolean isExt = false;
        try {
            isExt = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
            if (isExt && Environment.isExternalStorageRemovable()) {
                return false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }

        return isExt;
    }

    /**
     * Delegates to StorageUtils.getStoredUuid. Unlike getDeviceUuid, this method never builds a
     * new identifier itself.
     */
    public static String getDeviceCode(Context context) {
        return StorageUtils.getStoredUuid(context);
    }

    /**
     * Sets the static AdSdkConfig.sdkTag to a folder named acme under the StorageUtils cache path.
     * Code that reads sdkTag sees this path only after this call has run.
     */
    public static void initStorageDir(Context context) {
        AdSdkConfig.sdkTag = StorageUtils.getCachePath(context) + File.separator + "acme";
    }

    /**
     * Reads the first line of /proc/meminfo, which holds a label, a size in kilobytes and a unit;
     * after splitting on whitespace, the second field is the size. Example: "MemTotal: 3809572 kB"
     * gives 3,901,001,728 bytes, which Formatter shows as about 3.9 GB on platforms using
     * 1000-byte units. The 1024L literal makes the product long, so totals above 2 GB don't
     * overflow int. Any failure returns "0".
     */
    public static String getTotalMemory(Context context) {
        String memInfoPath = "/proc/meminfo";// 系统内存信息文件
        String firstLine;
        String[] parts;
        long initial_memory = 0;
        try {
            FileReader fileReader = new FileReader(memInfoPath);
            BufferedReader bufferedReader = new BufferedReader(
                    fileReader, 8192);
            firstLine = bufferedReader.readLine();// 读取meminfo第一行，系统总内存大小

            parts = firstLine.split("\\s+");
            for (String num : parts) {
                Log.i(firstLine, num + "\t");
            }

            initial_memory = Integer.valueOf(parts[1]).intValue() * 1024L;// 获得系统总内存，单位是KB，乘以1024转换为Byte
            bufferedReader.close();
            return Formatter.formatFileSize(context, initial_memory);// Byte转换为KB或者MB，内存大小规格化
        } catch (Throwable e) {
            return "0";
        }
    }

    /**
     * 可用内存
     */
    public static String getAvailableMemory(Context context) {// 获取android当前可用内存大小
        // availMem is the system-wide available memory in bytes as reported by ActivityManager,
        // not this app's own usage. It is formatted the same way as getTotalMemory, and any throw
        // gives "0".
        try {
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);

            return "" + Formatter.formatFileSize(context, mi.availMem);// 将获取的内存大小规格化
        } catch (Throwable e) {
            return "0";
        }
    }

    /**
     * Returns only the language code of the process default locale at call time, such as "en" or
     * "zh", without the region.
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
