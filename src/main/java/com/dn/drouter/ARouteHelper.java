package com.dn.drouter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.drouter.annotation.DNMethodRoute;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Calls between modules that don't know each other, over ARouter:
 * - objects bound under a key (their class name by default) take invoke(key, method, args);
 * - their @DNMethodRoute methods, and those of route providers bound by path, take build(route).invoke(args);
 * - routeAccessService calls a method of the provider at an ARouter path; routeSkip opens a page.
 * A key, route or path that nothing has bound does nothing and gives null.
 */
public class ARouteHelper {
    private static final String TAG = "ARouteHelper";
    private static final Map<String, Object> BOUND = new LinkedHashMap<>();
    private static final Map<String, List<Target>> METHOD_ROUTES = new LinkedHashMap<>();

    private static final class Target {
        final Object object;
        final Method method;

        Target(Object object, Method method) {
            this.object = object;
            this.method = method;
        }
    }

    public static void bind(Object object) {
        if (object != null) {
            bind(object.getClass().getName(), object);
        }
    }

    public static synchronized void bind(String key, Object object) {
        if (key == null || object == null) {
            return;
        }
        unBind(key);
        BOUND.put(key, object);
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                DNMethodRoute route = m.getAnnotation(DNMethodRoute.class);
                if (route != null) {
                    m.setAccessible(true);
                    List<Target> targets = METHOD_ROUTES.get(route.value());
                    if (targets == null) {
                        targets = new ArrayList<>();
                        METHOD_ROUTES.put(route.value(), targets);
                    }
                    targets.add(new Target(object, m));
                }
            }
        }
    }

    public static synchronized void unBind(Object object) {
        if (object instanceof String) {
            unBind((String) object);
            return;
        }
        for (Iterator<Map.Entry<String, Object>> it = BOUND.entrySet().iterator(); it.hasNext(); ) {
            if (it.next().getValue() == object) {
                it.remove();
            }
        }
        dropRoutesOf(object);
    }

    public static synchronized void unBind(String key) {
        Object object = BOUND.remove(key);
        if (object != null && !BOUND.containsValue(object)) {
            dropRoutesOf(object);
        }
    }

    private static void dropRoutesOf(Object object) {
        for (Iterator<List<Target>> it = METHOD_ROUTES.values().iterator(); it.hasNext(); ) {
            List<Target> targets = it.next();
            targets.removeIf(t -> t.object == object);
            if (targets.isEmpty()) {
                it.remove();
            }
        }
    }

    /**
     * Binds the provider at an ARouter path under that path, with its @DNMethodRoute methods.
     */
    public static void bindRouteProvider(String path) {
        Object provider = ARouter.getInstance().build(path).navigation();
        if (provider != null) {
            bind(path, provider);
        }
    }

    public static void unBindRouteProvider(String path) {
        unBind(path);
    }

    public static MethodRoute build(String route) {
        return new MethodRoute(route);
    }

    /**
     * A @DNMethodRoute name; invoke calls every bound method of that name.
     */
    public static final class MethodRoute {
        private final String route;

        MethodRoute(String route) {
            this.route = route;
        }

        public Object invoke(Object... args) {
            List<Target> targets;
            synchronized (ARouteHelper.class) {
                List<Target> found = METHOD_ROUTES.get(route);
                targets = found == null ? new ArrayList<>() : new ArrayList<>(found);
            }
            if (targets.isEmpty()) {
                Log.d(TAG, "no method bound to " + route);
            }
            Object result = null;
            for (Target t : targets) {
                result = call(t.object, t.method, args);
            }
            return result;
        }
    }

    /**
     * Calls the named public method of the object bound under key.
     */
    public static Object invoke(String key, String methodName, Object... args) {
        Object object;
        synchronized (ARouteHelper.class) {
            object = BOUND.get(key);
        }
        if (object == null) {
            Log.d(TAG, "nothing bound to " + key);
            return null;
        }
        return callByName(object, methodName, args);
    }

    public static void routeAccessService(String path, String methodName) {
        routeAccessServiceForResult(path, methodName, null);
    }

    /**
     * Calls a method of the provider at path; arg is its one argument, or an Object[] of them, or null for none.
     */
    public static Object routeAccessServiceForResult(String path, String methodName, Object arg) {
        Object provider = ARouter.getInstance().build(path).navigation();
        if (provider == null) {
            return null;
        }
        Object[] args = arg == null ? new Object[0] : arg instanceof Object[] ? (Object[]) arg : new Object[]{arg};
        return callByName(provider, methodName, args);
    }

    public static void routeSkip(String path) {
        routeSkip(path, null);
    }

    public static void routeSkip(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    public static void routeSkipForResult(Activity activity, String path, Bundle bundle, int requestCode) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode);
    }

    private static Object callByName(Object object, String methodName, Object[] args) {
        Object[] a = args == null ? new Object[0] : args;
        for (Method m : object.getClass().getMethods()) {
            if (m.getName().equals(methodName) && m.getParameterTypes().length == a.length && fits(m.getParameterTypes(), a)) {
                return call(object, m, a);
            }
        }
        Log.d(TAG, object.getClass().getName() + " has no method " + methodName + " for " + a.length + " arguments");
        return null;
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            Object v = args[i];
            if (v == null) {
                if (t.isPrimitive()) {
                    return false;
                }
            } else if (t.isPrimitive()) {
                if (!widens(t, v)) {
                    return false;
                }
            } else if (!t.isInstance(v)) {
                return false;
            }
        }
        return true;
    }

    private static boolean widens(Class<?> t, Object v) {
        if (t == boolean.class) {
            return v instanceof Boolean;
        }
        if (t == char.class) {
            return v instanceof Character;
        }
        int from = v instanceof Byte ? 1 : v instanceof Short ? 2 : (v instanceof Character || v instanceof Integer) ? 3
                : v instanceof Long ? 4 : v instanceof Float ? 5 : v instanceof Double ? 6 : 0;
        int to = t == byte.class ? 1 : t == short.class ? 2 : t == int.class ? 3 : t == long.class ? 4 : t == float.class ? 5 : 6;
        return from != 0 && from <= to;
    }

    private static Object call(Object object, Method method, Object[] args) {
        try {
            return method.invoke(object, args == null ? new Object[0] : args);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            Log.w(TAG, "cannot call " + method + ": " + e);
            return null;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
