package com.obvadex.integral.util;

import android.util.Log;

import com.obvadex.integral.BuildConfig;

/**
 * The integral module's log, in debug builds.
 */
public class IntegralLogUtils {

    public static void i(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, Exception e) {
        if (BuildConfig.DEBUG) {
            Log.e(tag, String.valueOf(e.getMessage()), e);
        }
    }
}
