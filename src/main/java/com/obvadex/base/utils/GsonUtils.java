package com.obvadex.base.utils;

import com.google.gson.Gson;

/**
 * One shared Gson for reading local JSON into beans.
 */
public class GsonUtils {
    private static final Gson localGson = new Gson();

    public static Gson getLocalGson() {
        return localGson;
    }

    public static <T> T fromLocalJson(String json, Class<T> clazz) {
        return localGson.fromJson(json, clazz);
    }
}
