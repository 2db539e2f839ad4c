/*
 * Supplies request URLs. The login URL is read at run time by reflection from a static field of a
 * class named only by a string, so this module has no compile-time reference to that class.
 */
package com.obvadex.main.api;

import com.obvadex.main.BuildConfig;

import java.lang.reflect.Field;

/**
 * 需要动态获取的URL路径
 */
public class SplashApi {
    /**
     * 登录接口所在类的路径
     */
    private static final String BASE_URL_CLASS_PATH = "com.obvadex.login.com.obvadex.gamehome.api.LoginApi";

    /**
     * 登录地址
     */
    public static String LOGIN() {
        Object obj = getStaticFiledContent(BASE_URL_CLASS_PATH, "LOGIN");
        // A failed lookup yields the empty string, so callers get "" rather than null; a field
        // value that is not a String would throw ClassCastException here.
        return (String) obj;
    }

    /**
     * 获取红包
     */
    public static final String BOUNS = BuildConfig.HTTP_AWARD + "award/v1/get/bonus";

    /**
     * 通过反射读取类的静态字段，失败时返回空字符串
     */
    private static Object getStaticFiledContent(String classPath, String filedName) {
        Class classType = null;
        Object object = "";
        try {
            classType = Class.forName(classPath);
            Field field = classType.getDeclaredField(filedName);
            // setAccessible lets a private field be read, and get(null) works because the field is
            // expected to be static.
            field.setAccessible(true);
            object = field.get(null);
        } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
        return object;
    }
}
