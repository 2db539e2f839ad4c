package com.obvadex.b.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class ReflectUtils {

    public static boolean classIsExist(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** Sets a declared field, private or not, of the given class on target. */
    public static void setField(Class<?> cls, Object target, String name, Object value) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** Creates an instance through the declared constructor with these parameter types; null on failure. */
    public static Object invokeConstructor(Class<?> cls, Class<?>[] types, Object... args) {
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor(types);
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
