package com.obvadex.utilslibrary.utils;

/**
 * The signed-in user's token and id, as the login stored them ("" before any login).
 */
public class AppInfo {
    public static final String TOKEN = "token";
    public static final String USER_ID = "user_id";

    public static String getToken() {
        return SPUtils.getInformain(TOKEN, "");
    }

    public static String getUserId() {
        return SPUtils.getInformain(USER_ID, "");
    }
}
