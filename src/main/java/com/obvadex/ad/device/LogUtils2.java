/*
 * Routes SDK log messages to Android Log or to JNILibs.print according to fields of the
 * AdSdkConfig singleton, which are read anew on each call. With printLogType 1 the message is
 * written between two dashed lines through Log. With printLogType 2 it is forwarded to
 * JNILibs.print, but only when debugMode is set, and any other printLogType value prints nothing.
 * Error output is gated by enableFeatureFlag, warnings print whenever the message is non-empty,
 * and the two debug methods apply their own rules built on openLog and openSdkLog.
 */
package com.obvadex.ad.device;

import android.text.TextUtils;
import android.util.Log;

import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.sdk.JNILibs;

/**
 * 提供 log 的工具类
 *
 */
public final class LogUtils2 {

    /**
     * Used for every JNILibs.print call, including the one in logErrorWithTag, where only Log.e
     * uses the tag argument.
     */
    private static final String TAG = "DnLogMsg";

    //用于提供打印日志功能
    public static void logErrorWithTag(String tag, String msg) {
        if (AdSdkConfig.getInstance().enableFeatureFlag) {
            if (AdSdkConfig.getInstance().printLogType == 1) {
                if (!TextUtils.isEmpty(msg)) {
                    Log.e(tag, "-------------------------------");
                    Log.e(tag, msg);
                    Log.e(tag, "-------------------------------\n");
                }
            } else if (AdSdkConfig.getInstance().printLogType == 2) {
                if (AdSdkConfig.getInstance().debugMode) {
                    try {
                        // Catching Throwable means errors from the native call, including linkage
                        // errors, are printed and not rethrown to the caller.
                        JNILibs.print(2,TAG,msg);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }

        }

    }

    //用于提供打印日志功能
    public static void logError(String msg) {
        if (AdSdkConfig.getInstance().enableFeatureFlag) {
           if (!TextUtils.isEmpty(msg)) {
                if (AdSdkConfig.getInstance().printLogType == 1) {
                    Log.e(TAG, "-------------------------------");
                    Log.e(TAG, msg);
                    Log.e(TAG, "-------------------------------\n");
               } else if (AdSdkConfig.getInstance().printLogType == 2) {
                    if (AdSdkConfig.getInstance().debugMode) {
                        try {
                            JNILibs.print(2,TAG,msg);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }
    }

    //用于提供打印日志功能
    public static void logWarn(String msg) {
        // Ignores AdSdkConfig entirely; only an empty or null msg suppresses output.
        if (!TextUtils.isEmpty(msg)) {
            Log.w(TAG, "-------------------------------");
            Log.w(TAG, msg);
            Log.w(TAG, "-------------------------------\n");
        }
    }

    //用于提供打印日志功能
    public static void logWarnWithTag(String tag, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Log.w(tag, "-------------------------------");
            Log.w(tag, msg);
            Log.w(tag, "-------------------------------\n");
        }
    }

    /**
     * 打印 DEBUG 级别的log 信息
     */
    public static void logDebug(String msg) {
        // Three exclusive tiers are checked in order. With openLog 1, output also needs openSdkLog
        // to be true; otherwise openSdkLog alone enables output; otherwise enableFeatureFlag does.
        // For example, openLog 1 with openSdkLog false prints nothing, even when enableFeatureFlag
        // is true, because the first tier has already been taken.
        if (AdSdkConfig.getInstance().openLog == 1) {//打开全部日志,不符合要求则直接返回
            /**
             * 依据规则；打开全部日志；
             * 打开SDK日志是否打印（false,不打印，true:打印）
             * 当日志内容不为空时，则打印出来
             */
            if (AdSdkConfig.getInstance().openSdkLog && !TextUtils.isEmpty(msg) && !TextUtils.isEmpty(msg)) {
                if (AdSdkConfig.getInstance().printLogType == 1) {
                    Log.d(TAG, "-------------------------------");
                    Log.d(TAG, msg);
                    Log.d(TAG, "-------------------------------\n");
                } else if (AdSdkConfig.getInstance().printLogType == 2) {
                    if (AdSdkConfig.getInstance().debugMode) {
                        try {
                            JNILibs.print(0,TAG,msg);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (AdSdkConfig.getInstance().openSdkLog) {//不打开全部日志;SDK日志打印开关（关闭则不打印SDK相关日志）
            if (!TextUtils.isEmpty(msg)) {
                if (AdSdkConfig.getInstance().printLogType == 1) {
                    Log.d(TAG, "-------------------------------");
                    Log.d(TAG, msg);
                    Log.d(TAG, "-------------------------------\n");
                } else if (AdSdkConfig.getInstance().printLogType == 2) {
                    if (AdSdkConfig.getInstance().debugMode) {
                        try {
                            JNILibs.print(0,TAG,msg);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (AdSdkConfig.getInstance().enableFeatureFlag) {//不打开全部日志，也不打开SDK日志时，按功能开关打印
            // In this tier the empty-message check applies only to printLogType 1; with type 2 the
            // message goes to JNILibs.print even when it is empty.
            if (AdSdkConfig.getInstance().printLogType == 1 && !TextUtils.isEmpty(msg)) {
                Log.d(TAG, "-------------------------------");
                Log.d(TAG, msg);
                Log.d(TAG, "-------------------------------\n");
            } else if (AdSdkConfig.getInstance().printLogType == 2) {
                if (AdSdkConfig.getInstance().debugMode) {
                    try {
                        JNILibs.print(0,TAG,msg);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /*
     * 打印 Log 信息
     * */
    public static void logDebugIf(boolean condition, String msg) {
        // Whether anything prints depends only on AdSdkConfig and msg. openLog 1 prints without
        // looking at openSdkLog, openLog 0 requires openSdkLog, and any other openLog value prints
        // nothing. enableFeatureFlag plays no part here.
        if (AdSdkConfig.getInstance().openLog == 1) {//打开全部日志
            if (!TextUtils.isEmpty(msg)) {
                if (AdSdkConfig.getInstance().printLogType == 1) {
                    Log.d(TAG, "-------------------------------");
                    Log.d(TAG, msg);
                    Log.d(TAG, "-------------------------------\n");
                } else if (AdSdkConfig.getInstance().printLogType == 2) {
                    if (AdSdkConfig.getInstance().debugMode) {
                        try {
                            JNILibs.print(0,TAG,msg);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (AdSdkConfig.getInstance().openLog == 0) {//不打印所有
            if (AdSdkConfig.getInstance().openSdkLog) {//但是打印SDK日志
                if (!TextUtils.isEmpty(msg)) {
                    if (!TextUtils.isEmpty(msg)) {
                        if (AdSdkConfig.getInstance().printLogType == 1) {
                            Log.d(TAG, "-------------------------------");
                            Log.d(TAG, msg);
                            Log.d(TAG, "-------------------------------\n");
                        } else if (AdSdkConfig.getInstance().printLogType == 2) {
                            if (AdSdkConfig.getInstance().debugMode) {
                                try {
                                    JNILibs.print(0,TAG,msg);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
