package com.obvadex.utilslibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvadex.utilslibrary.base.UtilsConfig;

/**
 * The app's settings file: a value is stored under its key with its own type.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp() {
        return UtilsConfig.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setInformain(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static String getInformain(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static boolean getInformain(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static long getLongInformain(String key, long defValue) {
        return sp().getLong(key, defValue);
    }
}
