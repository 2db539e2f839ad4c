package com.dn.sdk.utils;

import android.util.Log;

public class SdkLogUtils {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
