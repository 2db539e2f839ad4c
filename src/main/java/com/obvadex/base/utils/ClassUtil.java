package com.obvadex.base.utils;

import androidx.lifecycle.ViewModel;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the view model class from a page's type arguments (the second one of the base page).
 */
public class ClassUtil {

    /**
     * The concrete view model class of page, or null when the type argument is abstract or absent.
     */
    @SuppressWarnings("unchecked")
    public static Class<? extends ViewModel> getViewModelClass(Class<?> page, Class<?> basePage) {
        Class<?> c = page;
        while (c != null && c != Object.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == basePage) {
                Type vm = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (vm instanceof ParameterizedType) {
                    vm = ((ParameterizedType) vm).getRawType();
                }
                if (vm instanceof Class && ViewModel.class.isAssignableFrom((Class<?>) vm)
                        && !Modifier.isAbstract(((Class<?>) vm).getModifiers())) {
                    return (Class<? extends ViewModel>) vm;
                }
                return null;
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
