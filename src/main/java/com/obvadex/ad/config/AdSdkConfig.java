/*
 * Holds the SDK's process-wide settings in one lazily created singleton: endpoint URLs, tuning
 * values pushed by the server, and device and app details collected at start-up.
 * initWithEnvironment runs first. It picks the endpoint set from the environment flag and the OS
 * level, then calls loadCachedConfig to bring back the values persisted last time, then fills the
 * device fields. applyServerConfig takes a server JSON object, merges it into the same fields and
 * writes them back to preferences under the same keys that loadCachedConfig reads, so a value set
 * once is still there after a restart. reportGlobalData sends the collected oaid and device UUID
 * on to ADSDK.
 */
package com.obvadex.ad.config;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obvadex.ad.device.AppInfoHelper;
import com.obvadex.ad.device.DeviceInfo;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.utils.DnSpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 全局配置信息
 */
public class AdSdkConfig {
    /**
     * HTTPS collect endpoint. initWithEnvironment assigns it to collectUrl only in the formal
     * environment on API levels above 20.
     */
    public static final String carrierPigeonUrl = "https://collect.example/col";

    public static String sdkTag = "";
    public static double defaultScale = 6;

    /**
     * Fixed endpoint table. initWithEnvironment picks one entry per endpoint using two switches:
     * formal or test environment, and HTTP for API 20 and below versus HTTPS above it. Keep
     * matching HTTP and HTTPS pairs in step when changing a host.
     */
    public static final String g1HttpUrl = "http://api.example";
    public static final String g1DevHttpUrl = "http://api-dev.example";
    public static final String carrierPigeonHttpUrl = "http://collect.example/col";

    /**
     * Formal ad-log endpoints. The test pair below differs only by the "-test" suffix on the path.
     */
    public static final String adLogHttpUrl = "http://adlog.example/ad-behavior/v1/p2n4n7osvqsgttuw";
    public static final String adLogHttpsUrl = "https://adlog.example/ad-behavior/v1/p2n4n7osvqsgttuw";

    public static final String carrierPigeonDevHttpUrl = "http://collect-dev.example/col";
    public static final String carrierPigeonDevHttpsUrl = "https://collect-dev.example/col";

    public static final String adLogTestHttpUrl = "http://adlog.example/ad-behavior/v1/p2n4n7osvqsgttuw-test";
    public static final String adLogTestHttpsUrl = "https://adlog.example/ad-behavior/v1/p2n4n7osvqsgttuw-test";

    public static final String g1DevHttpsUrl = "https://api-dev.example";
    public static final String g1HttpsUrl = "https://api.example";
    /**
     * Built once when the class is first loaded, as the external storage root plus a dot-prefixed
     * file name. Later changes to the storage root are not seen by this field.
     */
    public static String uuidFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() +
        File.separator + ".DNUUID";

    /**
     * Per-ad-object string lookups keyed by ObvaDexAdNative instance. These are plain HashMaps
     * with no locking of their own, so callers on different threads must coordinate writes.
     */
    public static Map<ObvaDexAdNative, String> adNativeTagMap = new HashMap<>();
    public static Map<ObvaDexAdNative, String> adNativeValueMap = new HashMap<>();
    public static Map<String, String> stringCache = new HashMap<>();

    /**
     * The reward completion URL is the same host and path for both environments.
     * initWithEnvironment only chooses between this HTTPS form and the HTTP form below based on
     * API level.
     */
    public static String rewardVideoCompleteUrl = "https://reward.example/incentive/video/v2/complete/play";

    public static String rewardVideoCompleteHttpUrl = "http://reward.example/incentive/video/v2/complete/play";

    /**
     * Returns the single shared instance. Every static method in this class reads and writes
     * through this call, so all of them see and change the same fields.
     */
    public static AdSdkConfig getInstance() {
        return AdSdkConfig.SingletonHolder.instance;
    }

    /**
     * Integer switch. loadCachedConfig restores it from preferences. applyServerConfig resets it
     * to 0 whenever the server JSON leaves out "openLog".
     */
    public int openLog = 0;

    public String oaid = "";

    public int dnAdWidth = 8;

    public int uploadLog = 0;

    public int openWindow = 0;

    /**
     * Default 30. applyServerConfig treats a server value of 0 as "not sent" and keeps the current
     * value, so this field can never be set to 0 from the server.
     */
    public int splashSkipTop = 30;

    /**
     * 并行请求广告最大等待时间
     */
    public int parallelTimeout = 3500;

    /**
     * Free-form strings with no default content. None of the methods in this class fill them.
     */
    public String extraParams = "";

    public String extraData = "";
    public int splashSkipRight = 30;
    public boolean enableFeatureFlag = true;
    public boolean openIntOpt = true;
    /**
     * Overwritten in initWithEnvironment from the "isFirstRunning" preference, with true used when
     * nothing has been stored yet.
     */
    public boolean isFirstRunning = true;
    public String appListCache = "";
    public boolean debugMode = false;
    /**
     * Preference keys shared by loadCachedConfig (read) and applyServerConfig (write). Renaming
     * one means values already stored under the old key are no longer found, and the field falls
     * back to its compiled default on the next start.
     */
    public String openLogKey = "openLog";
    public String useCacheKey = "useCache";
    public String uploadLogKey = "uploadLog";
    public String dnAdWidthKey = "dnAdWidth";
    public String openWindowKey = "openWindow";
    public String openIntOptKey = "openIntOpt";
    public String openSdkLogKey = "openSdkLog";
    /**
     * Stored under "regGdtIntKey", while the server JSON field is read as "regGdtInt". The
     * preference key and the JSON key are separate names and need not match.
     */
    public String regGdtIntKey = "regGdtIntKey";
    public String gdtInstiMaskKey = "gdtInstiMask";
    public String printLogTypeKey = "printLogType";
    public String initGetValueKey = "initGetValue";
    public String useCacheTimeKey = "useCacheTime";
    public String splashSkipTopKey = "splashSkipTop";
    public String splashSkipRightKey = "splashSkipRight";
    /**
     * Capital P here matches the JSON field name "ParallelTimeout" that applyServerConfig reads,
     * and is the name used for storage as well.
     */
    public String parallelTimeoutKey = "ParallelTimeout";
    public String initGetValueHashKey = "initGetValueHash";
    public String deleteCacheTimeKey = "deleteCacheTime";
    public String videoCacheMaxNumKey = "videoCacheMaxNum";
    public String requestAdTimeOutKey = "requestAdTimeOut";
    public String supportDeepLinkKey = "supportDeepLink";
    public String rewardVideoWidthPKey = "rewardVideoWidthP";
    public String obtainAppListTimeKey = "obtainAppListTime";
    public String rewardVideoWidthLKey = "rewardVideoWidthL";
    public String baiduScreenTimeOutKey = "baiduScreenTimeOut";
    public String httpConnectTimeOutKey = "httpConnectTimeOut";
    public String rewardVideoHeightLKey = "rewardVideoHeightL";
    public String rewardVideoHeightPKey = "rewardVideoHeightP";
    public String videoCacheDeleteNumKey = "videoCacheDeleteNum";
    public String gdtSplashAdLogoOpenKey = "gdtSplashAdLogoOpen";
    public String mtgSplashLoadTimeOutKey = "mtgSplashLoadTimeOut";
    public String sigMobFetchDelayTimeKey = "sigMobFetchDelayTime";
    /**
     * The preference key includes the "Key" suffix, unlike the JSON field "openUploadPhoneInfo"
     * that applyServerConfig reads.
     */
    public String openUploadPhoneInfoKey = "openUploadPhoneInfoKey";
    public String ttSplashRequestTimeOutKey = "ttSplashRequestTimeOut";
    public String gdtSplashRequestTimeOutKey = "gdtSplashRequestTimeOut";
    public String supportCSJMultiProcessKey = "supportCSJMultiProcess";
    public String gdtSplashAdLogoPositionHKey = "gdtSplashAdLogoPositionH";
    public String isShowPageWhenScreenLockKey = "isShowPageWhenScreenLock";
    public String rewardVideoDelayInitTimeKey = "rewardVideoDelayInitTime";
    public String gdtSplashAdLogoPositionGKey = "gdtSplashAdLogoPositionG";
    public String rewardVideoExpressVideSizeV1Key = "rewardVideoExpressVideSizeV1";
    public String rewardVideoExpressVideSizeV2Key = "rewardVideoExpressVideSizeV2";

    public String extraConfig = "";
    /**
     * Starts at 1. applyServerConfig only replaces it when the server sends a non-zero value.
     */
    public int printLogType = 1;

    /**
     * Both video cache counts use keep-on-zero merging in applyServerConfig. A missing or 0 value
     * leaves 20 and 10 (or the cached values) in place.
     */
    public int videoCacheMaxNum = 20;

    public boolean regGdtInt = false;

    /**
     * 是否打印SDK日志
     */
    public boolean openSdkLog = false;

    /**
     * 请求数据的超时时间
     */
    public int requestAdTimeOut = 5000;

    /**
     * 清除缓存的时间（秒）
     */
    public int deleteCacheTime = 24 * 3600;

    public boolean gdtInstiMask = false;

    public int videoCacheDeleteNum = 10;

    /**
     * Like the other numeric tuning fields below, this default survives only until a non-zero
     * server value or a cached value replaces it.
     */
    public int sigMobFetchDelayTime = 5;

    public int rewardVideoWidthL = 1920;
    public int rewardVideoWidthP = 1080;
    public int baiduScreenTimeOut = 3000;
    public int mtgSplashLoadTimeOut = 5;

    /**
     * 3600 * 12 = 43200 seconds. The server sends this in hours, and applyServerConfig converts it
     * the same way as deleteCacheTime.
     */
    public int obtainAppListTime = 3600 * 12;
    public int rewardVideoHeightP = 1920;
    public int rewardVideoHeightL = 1080;
    public int httpConnectTimeOut = 10000;

    /**
     * 是否深拉起
     */
    public boolean supportDeepLink = true;
    public int ttSplashRequestTimeOut = 3000;
    public int gdtSplashRequestTimeOut = 3000;
    public int gdtSplashAdLogoPositionG = 100;
    public int gdtSplashAdLogoPositionH = 100;

    /**
     * Used with keep-on-zero merging, so the server cannot set it to 0.
     */
    public int rewardVideoDelayInitTime = 2000;

    /**
     * 广点通开屏logo是否显示
     */
    public boolean gdtSplashAdLogoOpen = false;

    /**
     * 是否上报用户信息
     */
    public boolean openUploadPhoneInfo = false;

    public int rewardVideoExpressVideSizeV1 = 500;
    public int rewardVideoExpressVideSizeV2 = 500;
    /**
     * Defaults to true. applyServerConfig only copies a true from the server, so a false or
     * missing value there leaves the current value in place.
     */
    public boolean isShowPageWhenScreenLock = true;
    /**
     * 穿山甲适配多进程
     */
    public boolean supportCSJMultiProcess = false;
    /**
     * Per-ad-object enable flags keyed by ObvaDexAdNative instance. This is a plain HashMap, with
     * the same threading rule as the static maps above.
     */
    public Map<ObvaDexAdNative, Boolean> adNativeEnabledMap = new HashMap<>();


    /**
     * initWithEnvironment sets this to the same init host in both environments, changing only
     * between HTTP and HTTPS by API level.
     */
    public String adoptSdkInitUrl = "https://init.example/sdk/v1/init";

    /**
     * 聚合策略请求URL
     */
    public String aggregationPath = "/v3/ad/aggregation";
    /**
     * Placeholder screen and network values. initWithEnvironment replaces most of them with values
     * read from DeviceInfo and Build.
     */
    public String screenResolution = "1920*1280"; // 屏幕分辨率
    public String extraDeviceInfo = "";
    public String deviceManufacturer = "";

    public String networkType = "4G";
    public String carrierCode = "0";
    public String deviceExtraInfo = "";
    public boolean isSdkEnabled = true;
    public String networkOperator = "";
    public String connectionType = "1";
    public String macAddress = "";
    public String screenSize = "0*0";
    public String hardware = ""; // 硬件
    public float density = 3.0f; // 屏幕密度
    public String cpuCores = "0";
    public String product = "";
    public String ssid = "";
    public String serialNumber = "";
    public String language = "zh"; // 采集设备语言
    /**
     * Default portrait-shaped size, 1280 wide by 1920 high. Replaced by DeviceInfo.getScreenWidth
     * and getScreenHeight during initWithEnvironment.
     */
    public int screenWidth = 1280;
    public int screenHeight = 1920;
    public int appVersionCode = 2;
    public String brand = "";
    public String model = "";
    public String deviceUuid = "";
    public String appVersion = "1"; // 应用版本号 (versionCode)
    public final Object configLock = new Object();
    public double screenInches = 56.8;
    public String imsi = "";
    public String deviceId = "";
    public String buildId = "";
    public double ratioLow = 0.67;
    public double ratioMid = 1.67;
    public double ratioHigh = 0.16;
    public String appKeyEncoded = "NkYxRkJGNTlCQUYwRjExNg==";

    /**
     * Created together with the singleton and bound to the main looper, so anything posted to it
     * runs on the UI thread whichever thread posts it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public String strategyCloseUrl = "https://api.example/v2/strategy/close";

    public String appSecretEncoded = "ZUhkJHNkWWVBMjBM";

    /**
     * Defaults to the formal HTTPS base. initWithEnvironment overwrites this and the URL fields
     * below on every call.
     */
    public String g1BaseUrl = "https://api.example";
    /**
     * Until initWithEnvironment runs, this holds the test-environment HTTPS collect URL, while
     * g1BaseUrl starts on the formal one.
     */
    public String collectUrl = "https://collect-dev.example/col";
    /**
     * Starts as the formal HTTP ad-log URL. On API levels above 20, initWithEnvironment replaces
     * it with the HTTPS form.
     */
    public String adLogUrl = "http://adlog.example/ad-behavior/v1/p2n4n7osvqsgttuw";
    public String rewardVideoCompleteDefaultUrl = "https://reward.example/incentive/video/v2/complete/play";
    public String encodedSecret = "REH9EDofPKiQVOyPUVONMpfIFtsBNXI0UwdvHSQ5OBW=";

    /**
     * Private so that the only instance is the one built by SingletonHolder.
     */
    private AdSdkConfig() {
    }

    /**
     * Start-up entry point. It sets endpoints first, then restores cached tuning values, then
     * gathers device and app data into the singleton. NumberFormatException from the two parse
     * calls below is not caught and leaves the method before the remaining fields and the app-list
     * step run.
     */
    public static void initWithEnvironment(Context context, boolean formalEnvironment) {
        if (formalEnvironment) {
            LogUtils2.logDebug("SDK is 正式环境URL");
            // API 20 and below get HTTP URLs, higher levels get HTTPS. For example, a device on
            // API 19 in the formal environment gets g1HttpUrl, and one on API 21 gets g1HttpsUrl.
            if (Build.VERSION.SDK_INT <= 20) {
                AdSdkConfig.getInstance().g1BaseUrl = g1HttpUrl;
                AdSdkConfig.getInstance().adLogUrl = adLogHttpUrl;
                AdSdkConfig.getInstance().rewardVideoCompleteDefaultUrl = rewardVideoCompleteHttpUrl;
                AdSdkConfig.getInstance().collectUrl = carrierPigeonHttpUrl;
                AdSdkConfig.getInstance().adoptSdkInitUrl = "http://init.example/sdk/v1/init";
                // strategyCloseUrl is rebuilt from the chosen base plus a fixed path, so it always
                // shares scheme and host with g1BaseUrl.
                AdSdkConfig.getInstance().strategyCloseUrl = AdSdkConfig.g1HttpUrl + "/v2/strategy/close";
            } else {
                AdSdkConfig.getInstance().g1BaseUrl = g1HttpsUrl;
                AdSdkConfig.getInstance().adLogUrl = adLogHttpsUrl;
                AdSdkConfig.getInstance().rewardVideoCompleteDefaultUrl = rewardVideoCompleteUrl;
                AdSdkConfig.getInstance().collectUrl = carrierPigeonUrl;
                AdSdkConfig.getInstance().adoptSdkInitUrl = "https://init.example/sdk/v1/init";
                AdSdkConfig.getInstance().strategyCloseUrl = AdSdkConfig.g1HttpsUrl + "/v2/strategy/close";
            }
        } else {
            // Test branch: same layout as the formal branch, but every endpoint except the init
            // and reward URLs points at the dev or test variant.
            LogUtils2.logDebug("SDK is 测试环境URL");
            if (Build.VERSION.SDK_INT <= 20) {
                AdSdkConfig.getInstance().g1BaseUrl = g1DevHttpUrl;
                AdSdkConfig.getInstance().adLogUrl = adLogTestHttpUrl;
                AdSdkConfig.getInstance().rewardVideoCompleteDefaultUrl = rewardVideoCompleteHttpUrl;
                AdSdkConfig.getInstance().collectUrl = carrierPigeonDevHttpUrl;
                AdSdkConfig.getInstance().adoptSdkInitUrl = "http://init.example/sdk/v1/init";
                AdSdkConfig.getInstance().strategyCloseUrl = AdSdkConfig.g1DevHttpUrl + "/v2/strategy/close";
            } else {
                AdSdkConfig.getInstance().g1BaseUrl = g1DevHttpsUrl;
                AdSdkConfig.getInstance().adLogUrl = adLogTestHttpsUrl;
                AdSdkConfig.getInstance().rewardVideoCompleteDefaultUrl = rewardVideoCompleteUrl;
                AdSdkConfig.getInstance().collectUrl = carrierPigeonDevHttpsUrl;
                AdSdkConfig.getInstance().adoptSdkInitUrl = "https://init.example/sdk/v1/init";
                AdSdkConfig.getInstance().strategyCloseUrl = g1DevHttpsUrl + "/v2/strategy/close";
            }
        }
        // Runs after the URLs are set and before device data is gathered. It replaces the compiled
        // defaults with whatever the last applyServerConfig persisted.
        loadCachedConfig(context);
        try {
            // A failure while setting up the storage directory is logged and swallowed, so
            // start-up goes on to the device fields.
            DeviceInfo.initStorageDir(context);
        } catch (Throwable e) {
            LogUtils2.logDebugIf(true, "获取文件存储路径异常!");
        }
        // 设备信息
        AdSdkConfig.getInstance().deviceUuid = DeviceInfo.getDeviceUuid(context) + "";
        // Runs after deviceUuid is set, ahead of the Build and DeviceInfo reads below.
        StorageUtils.cacheDeviceInfo(context);

        AdSdkConfig.getInstance().buildId = Build.ID;
        AdSdkConfig.getInstance().model = Build.MODEL;
        AdSdkConfig.getInstance().brand = Build.BRAND;
        AdSdkConfig.getInstance().product = Build.PRODUCT;
        AdSdkConfig.getInstance().hardware = Build.HARDWARE;
        AdSdkConfig.getInstance().language = DeviceInfo.getLanguage();
        AdSdkConfig.getInstance().deviceManufacturer = Build.MANUFACTURER;
        // deviceId receives DeviceInfo.getOsVersion's result as text.
        AdSdkConfig.getInstance().deviceId = DeviceInfo.getOsVersion(context) + "";
        AdSdkConfig.getInstance().density = DeviceInfo.getScreenDensity(context);
        AdSdkConfig.getInstance().connectionType = DeviceInfo.getNetworkTypeCode(context);
        AdSdkConfig.getInstance().screenResolution = DeviceInfo.getScreenResolution(context);
        AdSdkConfig.getInstance().networkOperator = DeviceInfo.getSimStatus(context);
        AdSdkConfig.getInstance().screenWidth = DeviceInfo.getScreenWidth(context);
        AdSdkConfig.getInstance().screenHeight = DeviceInfo.getScreenHeight(context);
        // The field names below do not match their sources: ssid gets the app name, imsi the local
        // IP address, cpuCores the battery capacity, screenSize the diagonal in inches, macAddress
        // the Android ID, and deviceExtraInfo the package name.
        AdSdkConfig.getInstance().ssid = DeviceInfo.getAppName(context) + "";
        AdSdkConfig.getInstance().imsi = DeviceInfo.getLocalIpAddress() + "";
        AdSdkConfig.getInstance().cpuCores = DeviceInfo.getBatteryCapacity(context) + "";
        AdSdkConfig.getInstance().screenSize = DeviceInfo.getScreenDiagonalInches(context) + "";
        AdSdkConfig.getInstance().macAddress = DeviceInfo.getAndroidId(context) + "";
        AdSdkConfig.getInstance().deviceExtraInfo = DeviceInfo.getPackageName(context) + "";

        // Parses DeviceInfo.getScreenDiagonal as a double. A null string throws
        // NullPointerException, and non-numeric text throws NumberFormatException, outside any try
        // block.
        AdSdkConfig.getInstance().screenInches = Double.parseDouble(DeviceInfo.getScreenDiagonal(context));
        // serialNumber holds the app version name, and appVersion holds the app version code
        // string.
        AdSdkConfig.getInstance().serialNumber = DeviceInfo.getAppVersionName(context) + "";
        AdSdkConfig.getInstance().appVersion = DeviceInfo.getAppVersionCode(context);
        // appVersionCode is filled from the screen layout type parsed as an int. For example, "2"
        // becomes 2. Non-numeric text throws NumberFormatException.
        String screenCode = DeviceInfo.getScreenLayoutType(context);
        AdSdkConfig.getInstance().appVersionCode = Integer.parseInt(screenCode);

        // The cast to boolean unboxes whatever DnSpUtils returns. It works only if the stored
        // value, or the default true, is a Boolean.
        AdSdkConfig.getInstance().isFirstRunning = (boolean) DnSpUtils.get(context, "isFirstRunning", true);
        String appListJson = (String) DnSpUtils.get(context, "appList", "");
        // With no stored app list yet, the installed apps are saved fresh. Otherwise the existing
        // list is refreshed.
        if (TextUtils.isEmpty(appListJson)) {
            AppInfoHelper.getInstance().saveInstalledApps(context);
        } else {
            AppInfoHelper.getInstance().refreshAppList(context);
        }
    }

    /**
     * Reads each persisted tuning value, passing the field's current value as the fallback, so on
     * a first run with nothing stored every field keeps its compiled default. Each cast requires
     * the stored value to have the same boxed type as that default, or it throws
     * ClassCastException.
     */
    public static void loadCachedConfig(Context context) {
        // Each read is followed by a log line of the loaded value, so the start-up log shows the
        // effective settings in this order.
        AdSdkConfig.getInstance().openLog = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().openLogKey, AdSdkConfig.getInstance().openLog);
        LogUtils2.logDebugIf(true, "Init openLog: " + AdSdkConfig.getInstance().openLog);
        AdSdkConfig.getInstance().printLogType = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().printLogTypeKey, AdSdkConfig.getInstance().printLogType);
        LogUtils2.logDebugIf(true, "Init printLogType: " + AdSdkConfig.getInstance().printLogType);
        AdSdkConfig.getInstance().uploadLog = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().uploadLogKey, AdSdkConfig.getInstance().uploadLog);
        LogUtils2.logDebugIf(true, "Init uploadLog: " + AdSdkConfig.getInstance().uploadLog);
        AdSdkConfig.getInstance().openWindow = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().openWindowKey, AdSdkConfig.getInstance().openWindow);
        LogUtils2.logDebugIf(true, "Init openWindow: " + AdSdkConfig.getInstance().openWindow);
        AdSdkConfig.getInstance().regGdtInt = (boolean) DnSpUtils.get(context, AdSdkConfig.getInstance().regGdtIntKey, AdSdkConfig.getInstance().regGdtInt);
        LogUtils2.logDebugIf(true, "Init regGdtInt: " + AdSdkConfig.getInstance().regGdtInt);
        AdSdkConfig.getInstance().openIntOpt = (boolean) DnSpUtils.get(context, AdSdkConfig.getInstance().openIntOptKey, AdSdkConfig.getInstance().openIntOpt);
        LogUtils2.logDebugIf(true, "Init openIntOpt: " + AdSdkConfig.getInstance().openIntOpt);
        AdSdkConfig.getInstance().openSdkLog = (boolean) DnSpUtils.get(context, AdSdkConfig.getInstance().openSdkLogKey, AdSdkConfig.getInstance().openSdkLog);
        LogUtils2.logDebugIf(true, "Init openSdkLog: " + AdSdkConfig.getInstance().openSdkLog);
        AdSdkConfig.getInstance().splashSkipTop = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().splashSkipTopKey, AdSdkConfig.getInstance().splashSkipTop);
        LogUtils2.logDebugIf(true, "Init splashSkipTop: " + AdSdkConfig.getInstance().splashSkipTop);
        AdSdkConfig.getInstance().gdtInstiMask = (boolean) DnSpUtils.get(context, AdSdkConfig.getInstance().gdtInstiMaskKey, AdSdkConfig.getInstance().gdtInstiMask);
        LogUtils2.logDebugIf(true, "Init gdtInstiMask: " + AdSdkConfig.getInstance().gdtInstiMask);
        AdSdkConfig.getInstance().splashSkipRight = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().splashSkipRightKey, AdSdkConfig.getInstance().splashSkipRight);
        LogUtils2.logDebugIf(true, "Init splashSkipRight: " + AdSdkConfig.getInstance().splashSkipRight);
        AdSdkConfig.getInstance().parallelTimeout = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().parallelTimeoutKey, AdSdkConfig.getInstance().parallelTimeout);
        LogUtils2.logDebugIf(true, "Init ParallelTimeout: " + AdSdkConfig.getInstance().parallelTimeout);
        // deleteCacheTime comes back already in seconds because applyServerConfig stores the
        // converted value. No hours-to-seconds step is needed here.
        AdSdkConfig.getInstance().deleteCacheTime = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().deleteCacheTimeKey, AdSdkConfig.getInstance().deleteCacheTime);
        LogUtils2.logDebugIf(true, "Init deleteCacheTime: " + AdSdkConfig.getInstance().deleteCacheTime);
        AdSdkConfig.getInstance().requestAdTimeOut = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().requestAdTimeOutKey, AdSdkConfig.getInstance().requestAdTimeOut);
        LogUtils2.logDebugIf(true, "Init requestAdTimeOut: " + AdSdkConfig.getInstance().requestAdTimeOut);
        AdSdkConfig.getInstance().videoCacheMaxNum = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().videoCacheMaxNumKey, AdSdkConfig.getInstance().videoCacheMaxNum);
        LogUtils2.logDebugIf(true, "Init videoCacheMaxNum: " + AdSdkConfig.getInstance().videoCacheMaxNum);
        AdSdkConfig.getInstance().supportDeepLink = (boolean) DnSpUtils.get(context, AdSdkConfig.getInstance().supportDeepLinkKey, AdSdkConfig.getInstance().supportDeepLink);
        LogUtils2.logDebugIf(true, "Init supportDeepLink: " + AdSdkConfig.getInstance().supportDeepLink);
        AdSdkConfig.getInstance().dnAdWidth = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().dnAdWidthKey, AdSdkConfig.getInstance().dnAdWidth);
        LogUtils2.logDebugIf(true, "Init dnAdWidth: " + AdSdkConfig.getInstance().dnAdWidth);
        AdSdkConfig.getInstance().rewardVideoWidthP = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().rewardVideoWidthPKey, AdSdkConfig.getInstance().rewardVideoWidthP);
        LogUtils2.logDebugIf(true, "Init rewardVideoWidthP: " + AdSdkConfig.getInstance().rewardVideoWidthP);
        // obtainAppListTime is likewise stored in seconds after conversion, so the cached 43200 is
        // read back as 43200.
        AdSdkConfig.getInstance().obtainAppListTime = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().obtainAppListTimeKey, AdSdkConfig.getInstance().obtainAppListTime);
        LogUtils2.logDebugIf(true, "Init obtainAppListTime: " + AdSdkConfig.getInstance().obtainAppListTime);
        AdSdkConfig.getInstance().rewardVideoWidthL = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().rewardVideoWidthLKey, AdSdkConfig.getInstance().rewardVideoWidthL);
        LogUtils2.logDebugIf(true, "Init rewardVideoWidthL: " + AdSdkConfig.getInstance().rewardVideoWidthL);
        AdSdkConfig.getInstance().baiduScreenTimeOut = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().baiduScreenTimeOutKey, AdSdkConfig.getInstance().baiduScreenTimeOut);
        LogUtils2.logDebugIf(true, "Init baiduScreenTimeOut: " + AdSdkConfig.getInstance().baiduScreenTimeOut);
        AdSdkConfig.getInstance().rewardVideoHeightP = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().rewardVideoHeightPKey, AdSdkConfig.getInstance().rewardVideoHeightP);
        LogUtils2.logDebugIf(true, "Init rewardVideoHeightP: " + AdSdkConfig.getInstance().rewardVideoHeightP);
        AdSdkConfig.getInstance().httpConnectTimeOut = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().httpConnectTimeOutKey, AdSdkConfig.getInstance().httpConnectTimeOut);
        LogUtils2.logDebugIf(true, "Init httpConnectTimeOut: " + AdSdkConfig.getInstance().httpConnectTimeOut);
        AdSdkConfig.getInstance().rewardVideoHeightL = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().rewardVideoHeightLKey, AdSdkConfig.getInstance().rewardVideoHeightL);
        LogUtils2.logDebugIf(true, "Init rewardVideoHeightL: " + AdSdkConfig.getInstance().rewardVideoHeightL);
        AdSdkConfig.getInstance().videoCacheDeleteNum = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().videoCacheDeleteNumKey, AdSdkConfig.getInstance().videoCacheDeleteNum);
        LogUtils2.logDebugIf(true, "Init videoCacheDeleteNum: " + AdSdkConfig.getInstance().videoCacheDeleteNum);
        AdSdkConfig.getInstance().sigMobFetchDelayTime = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().sigMobFetchDelayTimeKey, AdSdkConfig.getInstance().sigMobFetchDelayTime);
        LogUtils2.logDebugIf(true, "Init sigMobFetchDelayTime: " + AdSdkConfig.getInstance().sigMobFetchDelayTime);
        AdSdkConfig.getInstance().mtgSplashLoadTimeOut = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().mtgSplashLoadTimeOutKey, AdSdkConfig.getInstance().mtgSplashLoadTimeOut);
        LogUtils2.logDebugIf(true, "Init mtgSplashLoadTimeOut: " + AdSdkConfig.getInstance().mtgSplashLoadTimeOut);
        // The read key here is openUploadPhoneInfoKey's value, not the JSON field name, which
        // matches what applyServerConfig writes.
        AdSdkConfig.getInstance().openUploadPhoneInfo = (boolean) DnSpUtils.get(context, AdSdkConfig.getInstance().openUploadPhoneInfoKey, AdSdkConfig.getInstance().openUploadPhoneInfo);
        LogUtils2.logDebugIf(true, "Init openUploadPhoneInfo: " + AdSdkConfig.getInstance().openUploadPhoneInfo);
        AdSdkConfig.getInstance().gdtSplashAdLogoOpen = (boolean) DnSpUtils.get(context, AdSdkConfig.getInstance().gdtSplashAdLogoOpenKey, AdSdkConfig.getInstance().gdtSplashAdLogoOpen);
        LogUtils2.logDebugIf(true, "Init gdtSplashAdLogoOpen: " + AdSdkConfig.getInstance().gdtSplashAdLogoOpen);
        AdSdkConfig.getInstance().ttSplashRequestTimeOut = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().ttSplashRequestTimeOutKey, AdSdkConfig.getInstance().ttSplashRequestTimeOut);
        LogUtils2.logDebugIf(true, "Init ttSplashRequestTimeOut: " + AdSdkConfig.getInstance().ttSplashRequestTimeOut);
        AdSdkConfig.getInstance().gdtSplashRequestTimeOut = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().gdtSplashRequestTimeOutKey, AdSdkConfig.getInstance().gdtSplashRequestTimeOut);
        LogUtils2.logDebugIf(true, "Init gdtSplashRequestTimeOut: " + AdSdkConfig.getInstance().gdtSplashRequestTimeOut);
        AdSdkConfig.getInstance().rewardVideoDelayInitTime = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().rewardVideoDelayInitTimeKey, AdSdkConfig.getInstance().rewardVideoDelayInitTime);
        LogUtils2.logDebugIf(true, "Init rewardVideoDelayInitTime: " + AdSdkConfig.getInstance().rewardVideoDelayInitTime);
        AdSdkConfig.getInstance().gdtSplashAdLogoPositionG = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().gdtSplashAdLogoPositionGKey, AdSdkConfig.getInstance().gdtSplashAdLogoPositionG);
        LogUtils2.logDebugIf(true, "Init gdtSplashAdLogoPositionG: " + AdSdkConfig.getInstance().gdtSplashAdLogoPositionG);
        AdSdkConfig.getInstance().gdtSplashAdLogoPositionH = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().gdtSplashAdLogoPositionHKey, AdSdkConfig.getInstance().gdtSplashAdLogoPositionH);
        LogUtils2.logDebugIf(true, "Init gdtSplashAdLogoPositionH: " + AdSdkConfig.getInstance().gdtSplashAdLogoPositionH);
        AdSdkConfig.getInstance().isShowPageWhenScreenLock = (boolean) DnSpUtils.get(context, AdSdkConfig.getInstance().isShowPageWhenScreenLockKey, AdSdkConfig.getInstance().isShowPageWhenScreenLock);
        LogUtils2.logDebugIf(true, "Init isShowPageWhenScreenLock: " + AdSdkConfig.getInstance().isShowPageWhenScreenLock);
        AdSdkConfig.getInstance().supportCSJMultiProcess = (boolean) DnSpUtils.get(context, AdSdkConfig.getInstance().supportCSJMultiProcessKey, AdSdkConfig.getInstance().supportCSJMultiProcess);
        LogUtils2.logDebugIf(true, "Init supportCSJMultiProcess: " + AdSdkConfig.getInstance().supportCSJMultiProcess);
        AdSdkConfig.getInstance().rewardVideoExpressVideSizeV1 = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().rewardVideoExpressVideSizeV1Key, AdSdkConfig.getInstance().rewardVideoExpressVideSizeV1);
        LogUtils2.logDebugIf(true, "Init rewardVideoExpressVideSizeV1: " + AdSdkConfig.getInstance().rewardVideoExpressVideSizeV1);
        AdSdkConfig.getInstance().rewardVideoExpressVideSizeV2 = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().rewardVideoExpressVideSizeV2Key, AdSdkConfig.getInstance().rewardVideoExpressVideSizeV2);
        LogUtils2.logDebugIf(true, "Init rewardVideoExpressVideSizeV2: " + AdSdkConfig.getInstance().rewardVideoExpressVideSizeV2);
    }

    /**
     * Sends a two-field JSON object of oaid and deviceUuid (under the name "suuid") to
     * ADSDK.setGlobalData. Call it after initWithEnvironment, otherwise suuid is still the empty
     * default.
     */
    public static void reportGlobalData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("oaid", AdSdkConfig.getInstance().oaid);
            jsonObject.put("suuid", AdSdkConfig.getInstance().deviceUuid);
            ADSDK.setGlobalData(jsonObject.toString());
            LogUtils2.logDebugIf(true, "opt setGlobalData" + jsonObject.toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges one server JSON object into the singleton and then persists the result. Three rules
     * apply. Direct fields take optInt or optBoolean with a default of 0 or false, so a missing
     * key resets them. Keep-on-zero fields change only for a non-zero value. Hour fields are
     * multiplied by 3600 before storing.
     */
    public static void applyServerConfig(Context context, JSONObject jsonObject) {
        // Direct assignment: a JSON object with no "openLog" sets it to 0, and uploadLog,
        // openWindow and regGdtInt behave the same way.
        AdSdkConfig.getInstance().openLog = jsonObject.optInt("openLog", 0);
        LogUtils2.logDebugIf(true, "setInitValue openLog: " + AdSdkConfig.getInstance().openLog);
        AdSdkConfig.getInstance().uploadLog = jsonObject.optInt("uploadLog", 0);
        LogUtils2.logDebugIf(true, "setInitValue uploadLog: " + AdSdkConfig.getInstance().uploadLog);
        AdSdkConfig.getInstance().openWindow = jsonObject.optInt("openWindow", 0);
        LogUtils2.logDebugIf(true, "setInitValue  openWindow: " + AdSdkConfig.getInstance().openWindow);
        AdSdkConfig.getInstance().regGdtInt = jsonObject.optBoolean("regGdtInt", false);
        LogUtils2.logDebugIf(true, "setInitValue  regGdtInt: " + AdSdkConfig.getInstance().regGdtInt);
        // Keep-on-zero pattern. A missing key or an explicit 0 leaves the current value in place
        // (for example the default 1), and only a non-zero value replaces it. The later numeric
        // blocks follow the same rule.
        int printLogType = jsonObject.optInt("printLogType", 0);
        if (printLogType != 0) {
            AdSdkConfig.getInstance().printLogType = printLogType;
            LogUtils2.logDebugIf(true, "setInitValue printLogType: " + printLogType);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue printLogType1: " + AdSdkConfig.getInstance().printLogType);
        }

        // Default here is false even though the field starts as true, so a server JSON without
        // "openIntOpt" turns it off and persists false.
        AdSdkConfig.getInstance().openIntOpt = jsonObject.optBoolean("openIntOpt", false);
        LogUtils2.logDebugIf(true, "setInitValue openIntOpt: " + AdSdkConfig.getInstance().openIntOpt);
        AdSdkConfig.getInstance().openSdkLog = jsonObject.optBoolean("openSdkLog", false);
        LogUtils2.logDebugIf(true, "setInitValue openSdkLog: " + AdSdkConfig.getInstance().openSdkLog);
        int splashSkipTop = jsonObject.optInt("splashSkipTop", 0);
        if (splashSkipTop != 0) {
            AdSdkConfig.getInstance().splashSkipTop = splashSkipTop;
            LogUtils2.logDebugIf(true, "setInitValue splashSkipTop: " + splashSkipTop);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue splashSkipTop1: " + AdSdkConfig.getInstance().splashSkipTop);
        }

        AdSdkConfig.getInstance().gdtInstiMask = jsonObject.optBoolean("gdtInstiMask", false);
        LogUtils2.logDebugIf(true, "setInitValue gdtInstiMask: " + AdSdkConfig.getInstance().gdtInstiMask);

        int splashSkipRight = jsonObject.optInt("splashSkipRight", 0);
        if (splashSkipRight != 0) {
            AdSdkConfig.getInstance().splashSkipRight = splashSkipRight;
            LogUtils2.logDebugIf(true, "setInitValue splashSkipRight: " + splashSkipRight);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue splashSkipRight1: " + AdSdkConfig.getInstance().splashSkipRight);
        }

        int videoCacheMaxNum = jsonObject.optInt("videoCacheMaxNum", 0);
        if (videoCacheMaxNum != 0) {
            AdSdkConfig.getInstance().videoCacheMaxNum = videoCacheMaxNum;
            LogUtils2.logDebugIf(true, "setInitValue videoCacheMaxNum: " + videoCacheMaxNum);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue videoCacheMaxNum1: " + AdSdkConfig.getInstance().videoCacheMaxNum);
        }

        int requestAdTimeOut = jsonObject.optInt("requestAdTimeOut", 0);
        if (requestAdTimeOut != 0) {
            AdSdkConfig.getInstance().requestAdTimeOut = requestAdTimeOut;
            LogUtils2.logDebugIf(true, "setInitValue requestAdTimeOut: " + requestAdTimeOut);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue requestAdTimeOut1: " + AdSdkConfig.getInstance().requestAdTimeOut);
        }

        int rewardVideoWidthL = jsonObject.optInt("rewardVideoWidthL", 0);
        if (rewardVideoWidthL != 0) {
            AdSdkConfig.getInstance().rewardVideoWidthL = rewardVideoWidthL;
            LogUtils2.logDebugIf(true, "setInitValue rewardVideoWidthL: " + rewardVideoWidthL);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue rewardVideoWidthL1: " + AdSdkConfig.getInstance().rewardVideoWidthL);
        }

        // Both flags use direct assignment with a false default. supportDeepLink, which starts as
        // true, is switched off when the key is missing.
        AdSdkConfig.getInstance().supportDeepLink = jsonObject.optBoolean("supportDeepLink", false);
        LogUtils2.logDebugIf(true, "setInitValue supportDeepLink: " + AdSdkConfig.getInstance().supportDeepLink);
        AdSdkConfig.getInstance().supportCSJMultiProcess = jsonObject.optBoolean("supportCSJMultiProcess", false);
        LogUtils2.logDebugIf(true, "setInitValue supportCSJMultiProcess: " + AdSdkConfig.getInstance().supportCSJMultiProcess);

        int rewardVideoWidthP = jsonObject.optInt("rewardVideoWidthP", 0);
        if (rewardVideoWidthP != 0) {
            AdSdkConfig.getInstance().rewardVideoWidthP = rewardVideoWidthP;
            LogUtils2.logDebugIf(true, "setInitValue rewardVideoWidthP: " + rewardVideoWidthP);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue rewardVideoWidthP1: " + AdSdkConfig.getInstance().rewardVideoWidthP);
        }

        int baiduScreenTimeOut = jsonObject.optInt("baiduScreenTimeOut", 0);
        if (baiduScreenTimeOut != 0) {
            AdSdkConfig.getInstance().baiduScreenTimeOut = baiduScreenTimeOut;
            LogUtils2.logDebugIf(true, "setInitValue baiduScreenTimeOut: " + baiduScreenTimeOut);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue baiduScreenTimeOut1: " + AdSdkConfig.getInstance().baiduScreenTimeOut);
        }

        int rewardVideoHeightP = jsonObject.optInt("rewardVideoHeightP", 0);
        if (rewardVideoHeightP != 0) {
            AdSdkConfig.getInstance().rewardVideoHeightP = rewardVideoHeightP;
            LogUtils2.logDebugIf(true, "setInitValue rewardVideoHeightP: " + rewardVideoHeightP);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue rewardVideoHeightP1: " + AdSdkConfig.getInstance().rewardVideoHeightP);
        }

        int rewardVideoHeightL = jsonObject.optInt("rewardVideoHeightL", 0);
        if (rewardVideoHeightL != 0) {
            AdSdkConfig.getInstance().rewardVideoHeightL = rewardVideoHeightL;
            LogUtils2.logDebugIf(true, "setInitValue rewardVideoHeightL: " + rewardVideoHeightL);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue rewardVideoHeightL1: " + AdSdkConfig.getInstance().rewardVideoHeightL);
        }

        int httpConnectTimeOut = jsonObject.optInt("httpConnectTimeOut", 0);
        if (httpConnectTimeOut != 0) {
            AdSdkConfig.getInstance().httpConnectTimeOut = httpConnectTimeOut;
            LogUtils2.logDebugIf(true, "setInitValue httpConnectTimeOut: " + httpConnectTimeOut);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue httpConnectTimeOut1: " + AdSdkConfig.getInstance().httpConnectTimeOut);
        }
        // 服务端下发的单位为小时，这里转换为秒
        int deleteCacheTime = jsonObject.optInt("deleteCacheTime", 0);
        if (deleteCacheTime != 0) {
            // Only the converted seconds value is stored in the field, while the log line shows
            // the raw hours.
            AdSdkConfig.getInstance().deleteCacheTime = deleteCacheTime * 3600;
            LogUtils2.logDebugIf(true, "setInitValue deleteCacheTime: " + deleteCacheTime);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue deleteCacheTime1: " + AdSdkConfig.getInstance().deleteCacheTime);
        }

        int videoCacheDeleteNum = jsonObject.optInt("videoCacheDeleteNum", 0);
        if (videoCacheDeleteNum != 0) {
            AdSdkConfig.getInstance().videoCacheDeleteNum = videoCacheDeleteNum;
            LogUtils2.logDebugIf(true, "setInitValue videoCacheDeleteNum: " + videoCacheDeleteNum);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue videoCacheDeleteNum1: " + AdSdkConfig.getInstance().videoCacheDeleteNum);
        }

        int sigMobFetchDelayTime = jsonObject.optInt("sigMobFetchDelayTime", 0);
        if (sigMobFetchDelayTime != 0) {
            AdSdkConfig.getInstance().sigMobFetchDelayTime = sigMobFetchDelayTime;
            LogUtils2.logDebugIf(true, "setInitValue sigMobFetchDelayTime: " + sigMobFetchDelayTime);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue sigMobFetchDelayTime1: " + AdSdkConfig.getInstance().sigMobFetchDelayTime);
        }

        int mtgSplashLoadTimeOut = jsonObject.optInt("mtgSplashLoadTimeOut", 0);
        if (mtgSplashLoadTimeOut != 0) {
            AdSdkConfig.getInstance().mtgSplashLoadTimeOut = mtgSplashLoadTimeOut;
            LogUtils2.logDebugIf(true, "setInitValue mtgSplashLoadTimeOut: " + mtgSplashLoadTimeOut);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue mtgSplashLoadTimeOut1: " + AdSdkConfig.getInstance().mtgSplashLoadTimeOut);
        }

        int obtainAppListTime = jsonObject.optInt("obtainAppListTime", 0);
        if (obtainAppListTime != 0) {
            // Same hours-to-seconds step as deleteCacheTime. For example, 12 becomes 43200, and
            // the same int overflow limit applies.
            AdSdkConfig.getInstance().obtainAppListTime = obtainAppListTime * 3600;
            LogUtils2.logDebugIf(true, "setInitValue obtainAppListTime: " + obtainAppListTime);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue obtainAppListTime1: " + AdSdkConfig.getInstance().obtainAppListTime);
        }

        // Both flags are directly assigned with a false default, so they are off unless the server
        // sends true each time.
        AdSdkConfig.getInstance().gdtSplashAdLogoOpen = jsonObject.optBoolean("gdtSplashAdLogoOpen", false);
        LogUtils2.logDebugIf(true, "setInitValue gdtSplashAdLogoOpen: " + AdSdkConfig.getInstance().gdtSplashAdLogoOpen);

        AdSdkConfig.getInstance().openUploadPhoneInfo = jsonObject.optBoolean("openUploadPhoneInfo", false);
        LogUtils2.logDebugIf(true, "setInitValue openUploadPhoneInfo: " + AdSdkConfig.getInstance().openUploadPhoneInfo);

        int dnAdWidth = jsonObject.optInt("dnAdWidth", 0);
        if (dnAdWidth != 0) {
            AdSdkConfig.getInstance().dnAdWidth = dnAdWidth;
            LogUtils2.logDebugIf(true, "setInitValue dnAdWidth: " + dnAdWidth);
        } else {
            // Unlike the other keep-on-zero branches, this log line uses the same label as the
            // success case, so only the value tells the two apart.
            LogUtils2.logDebugIf(true, "setInitValue dnAdWidth: " + AdSdkConfig.getInstance().dnAdWidth);
        }

        int ttSplashRequestTimeOut = jsonObject.optInt("ttSplashRequestTimeOut", 0);
        if (ttSplashRequestTimeOut != 0) {
            AdSdkConfig.getInstance().ttSplashRequestTimeOut = ttSplashRequestTimeOut;
            LogUtils2.logDebugIf(true, "setInitValue ttSplashRequestTimeOut: " + ttSplashRequestTimeOut);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue ttSplashRequestTimeOut1: " + AdSdkConfig.getInstance().ttSplashRequestTimeOut);
        }

        int gdtSplashRequestTimeOut = jsonObject.optInt("gdtSplashRequestTimeOut", 0);
        if (gdtSplashRequestTimeOut != 0) {
            AdSdkConfig.getInstance().gdtSplashRequestTimeOut = gdtSplashRequestTimeOut;
            LogUtils2.logDebugIf(true, "setInitValue gdtSplashRequestTimeOut: " + gdtSplashRequestTimeOut);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue gdtSplashRequestTimeOut1: " + AdSdkConfig.getInstance().gdtSplashRequestTimeOut);
        }

        int rewardVideoDelayInitTime = jsonObject.optInt("rewardVideoDelayInitTime", 0);
        if (rewardVideoDelayInitTime != 0) {
            AdSdkConfig.getInstance().rewardVideoDelayInitTime = rewardVideoDelayInitTime;
            LogUtils2.logDebugIf(true, "setInitValue rewardVideoDelayInitTime: " + rewardVideoDelayInitTime);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue rewardVideoDelayInitTime1: " + AdSdkConfig.getInstance().rewardVideoDelayInitTime);
        }

        int gdtSplashAdLogoPositionG = jsonObject.optInt("gdtSplashAdLogoPositionG", 0);
        if (gdtSplashAdLogoPositionG != 0) {
            AdSdkConfig.getInstance().gdtSplashAdLogoPositionG = gdtSplashAdLogoPositionG;
            LogUtils2.logDebugIf(true, "setInitValue gdtSplashAdLogoPositionG: " + gdtSplashAdLogoPositionG);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue gdtSplashAdLogoPositionG1: " + AdSdkConfig.getInstance().gdtSplashAdLogoPositionG);
        }

        int gdtSplashAdLogoPositionH = jsonObject.optInt("gdtSplashAdLogoPositionH", 0);
        if (gdtSplashAdLogoPositionH != 0) {
            AdSdkConfig.getInstance().gdtSplashAdLogoPositionH = gdtSplashAdLogoPositionH;
            LogUtils2.logDebugIf(true, "setInitValue gdtSplashAdLogoPositionH: " + gdtSplashAdLogoPositionH);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue gdtSplashAdLogoPositionH1: " + AdSdkConfig.getInstance().gdtSplashAdLogoPositionH);
        }

        // Only a true from the server is copied. False or missing leaves the current value, so
        // this method can turn the flag on but never off.
        boolean isShowPageWhenScreenLock = jsonObject.optBoolean("isShowPageWhenScreenLock", false);
        if (isShowPageWhenScreenLock == true) {
            AdSdkConfig.getInstance().isShowPageWhenScreenLock = isShowPageWhenScreenLock;
            LogUtils2.logDebugIf(true, "setInitValue isShowPageWhenScreenLock: " + isShowPageWhenScreenLock);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue isShowPageWhenScreenLock1: " + AdSdkConfig.getInstance().isShowPageWhenScreenLock);
        }

        int rewardVideoExpressVideSizeV1 = jsonObject.optInt("rewardVideoExpressVideSizeV1", 0);
        if (rewardVideoExpressVideSizeV1 != 0) {
            AdSdkConfig.getInstance().rewardVideoExpressVideSizeV1 = rewardVideoExpressVideSizeV1;
            LogUtils2.logDebugIf(true, "setInitValue rewardVideoExpressVideSizeV1: " + rewardVideoExpressVideSizeV1);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue rewardVideoExpressVideSizeV11: " + AdSdkConfig.getInstance().rewardVideoExpressVideSizeV1);
        }

        int rewardVideoExpressVideSizeV2 = jsonObject.optInt("rewardVideoExpressVideSizeV2", 0);
        if (rewardVideoExpressVideSizeV2 != 0) {
            AdSdkConfig.getInstance().rewardVideoExpressVideSizeV2 = rewardVideoExpressVideSizeV2;
            LogUtils2.logDebugIf(true, "setInitValue rewardVideoExpressVideSizeV2: " + rewardVideoExpressVideSizeV2);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue rewardVideoExpressVideSizeV21: " + AdSdkConfig.getInstance().rewardVideoExpressVideSizeV2);
        }

        // The JSON key is capitalised "ParallelTimeout", matching parallelTimeoutKey, while the
        // field is parallelTimeout.
        int ParallelTimeout = jsonObject.optInt("ParallelTimeout", 0);
        if (ParallelTimeout != 0) {
            AdSdkConfig.getInstance().parallelTimeout = ParallelTimeout;
            LogUtils2.logDebugIf(true, "setInitValue ParallelTimeout: " + ParallelTimeout);
        } else {
            LogUtils2.logDebugIf(true, "setInitValue ParallelTimeout1: " + AdSdkConfig.getInstance().parallelTimeout);
        }


        // Persists every merged field under the same keys loadCachedConfig reads, so the next
        // initWithEnvironment restores exactly what was just applied. The stored values are the
        // final field values after the keep-on-zero and hours-to-seconds rules.
        DnSpUtils.put(context, AdSdkConfig.getInstance().openLogKey, AdSdkConfig.getInstance().openLog);
        DnSpUtils.put(context, AdSdkConfig.getInstance().dnAdWidthKey, AdSdkConfig.getInstance().dnAdWidth);
        DnSpUtils.put(context, AdSdkConfig.getInstance().uploadLogKey, AdSdkConfig.getInstance().uploadLog);
        DnSpUtils.put(context, AdSdkConfig.getInstance().regGdtIntKey, AdSdkConfig.getInstance().regGdtInt);
        DnSpUtils.put(context, AdSdkConfig.getInstance().openWindowKey, AdSdkConfig.getInstance().openWindow);
        DnSpUtils.put(context, AdSdkConfig.getInstance().openIntOptKey, AdSdkConfig.getInstance().openIntOpt);
        DnSpUtils.put(context, AdSdkConfig.getInstance().openSdkLogKey, AdSdkConfig.getInstance().openSdkLog);
        DnSpUtils.put(context, AdSdkConfig.getInstance().printLogTypeKey, AdSdkConfig.getInstance().printLogType);
        DnSpUtils.put(context, AdSdkConfig.getInstance().gdtInstiMaskKey, AdSdkConfig.getInstance().gdtInstiMask);
        DnSpUtils.put(context, AdSdkConfig.getInstance().splashSkipTopKey, AdSdkConfig.getInstance().splashSkipTop);
        DnSpUtils.put(context, AdSdkConfig.getInstance().parallelTimeoutKey, AdSdkConfig.getInstance().parallelTimeout);
        DnSpUtils.put(context, AdSdkConfig.getInstance().supportDeepLinkKey, AdSdkConfig.getInstance().supportDeepLink);
        DnSpUtils.put(context, AdSdkConfig.getInstance().splashSkipRightKey, AdSdkConfig.getInstance().splashSkipRight);
        DnSpUtils.put(context, AdSdkConfig.getInstance().deleteCacheTimeKey, AdSdkConfig.getInstance().deleteCacheTime);
        DnSpUtils.put(context, AdSdkConfig.getInstance().videoCacheMaxNumKey, AdSdkConfig.getInstance().videoCacheMaxNum);
        DnSpUtils.put(context, AdSdkConfig.getInstance().requestAdTimeOutKey, AdSdkConfig.getInstance().requestAdTimeOut);
        DnSpUtils.put(context, AdSdkConfig.getInstance().obtainAppListTimeKey, AdSdkConfig.getInstance().obtainAppListTime);
        DnSpUtils.put(context, AdSdkConfig.getInstance().rewardVideoWidthPKey, AdSdkConfig.getInstance().rewardVideoWidthP);
        DnSpUtils.put(context, AdSdkConfig.getInstance().baiduScreenTimeOutKey, AdSdkConfig.getInstance().baiduScreenTimeOut);
        DnSpUtils.put(context, AdSdkConfig.getInstance().rewardVideoWidthLKey, AdSdkConfig.getInstance().rewardVideoWidthL);
        DnSpUtils.put(context, AdSdkConfig.getInstance().rewardVideoHeightPKey, AdSdkConfig.getInstance().rewardVideoHeightP);
        DnSpUtils.put(context, AdSdkConfig.getInstance().rewardVideoHeightLKey, AdSdkConfig.getInstance().rewardVideoHeightL);
        DnSpUtils.put(context, AdSdkConfig.getInstance().httpConnectTimeOutKey, AdSdkConfig.getInstance().httpConnectTimeOut);
        DnSpUtils.put(context, AdSdkConfig.getInstance().gdtSplashAdLogoOpenKey, AdSdkConfig.getInstance().gdtSplashAdLogoOpen);
        DnSpUtils.put(context, AdSdkConfig.getInstance().openUploadPhoneInfoKey, AdSdkConfig.getInstance().openUploadPhoneInfo);
        DnSpUtils.put(context, AdSdkConfig.getInstance().videoCacheDeleteNumKey, AdSdkConfig.getInstance().videoCacheDeleteNum);
        DnSpUtils.put(context, AdSdkConfig.getInstance().sigMobFetchDelayTimeKey, AdSdkConfig.getInstance().sigMobFetchDelayTime);
        DnSpUtils.put(context, AdSdkConfig.getInstance().mtgSplashLoadTimeOutKey, AdSdkConfig.getInstance().mtgSplashLoadTimeOut);

        // The rest of the fields are written the same way. A key added to loadCachedConfig also
        // needs a matching put here, or the cached read always falls back to the default.
        DnSpUtils.put(context, AdSdkConfig.getInstance().ttSplashRequestTimeOutKey, AdSdkConfig.getInstance().ttSplashRequestTimeOut);
        DnSpUtils.put(context, AdSdkConfig.getInstance().supportCSJMultiProcessKey, AdSdkConfig.getInstance().supportCSJMultiProcess);
        DnSpUtils.put(context, AdSdkConfig.getInstance().gdtSplashRequestTimeOutKey, AdSdkConfig.getInstance().gdtSplashRequestTimeOut);
        DnSpUtils.put(context, AdSdkConfig.getInstance().isShowPageWhenScreenLockKey, AdSdkConfig.getInstance().isShowPageWhenScreenLock);
        DnSpUtils.put(context, AdSdkConfig.getInstance().rewardVideoDelayInitTimeKey, AdSdkConfig.getInstance().rewardVideoDelayInitTime);
        DnSpUtils.put(context, AdSdkConfig.getInstance().gdtSplashAdLogoPositionGKey, AdSdkConfig.getInstance().gdtSplashAdLogoPositionG);
        DnSpUtils.put(context, AdSdkConfig.getInstance().gdtSplashAdLogoPositionHKey, AdSdkConfig.getInstance().gdtSplashAdLogoPositionH);
        DnSpUtils.put(context, AdSdkConfig.getInstance().rewardVideoExpressVideSizeV1Key, AdSdkConfig.getInstance().rewardVideoExpressVideSizeV1);
        DnSpUtils.put(context, AdSdkConfig.getInstance().rewardVideoExpressVideSizeV2Key, AdSdkConfig.getInstance().rewardVideoExpressVideSizeV2);
    }


    /**
     * Holder idiom: the JVM builds instance when SingletonHolder is first used, which is the first
     * getInstance call, and class initialization keeps that to one instance even with concurrent
     * first calls.
     */
    private static class SingletonHolder {
        private static final AdSdkConfig instance = new AdSdkConfig();
    }
}
