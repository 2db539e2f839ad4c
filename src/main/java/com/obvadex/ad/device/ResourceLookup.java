/*
 * Resolves resource ids by name and type through Resources.getIdentifier, searching the given
 * context's own package each time. Each id getter returns 0 when no resource of that name and type
 * exists.
 */
package com.obvadex.ad.device;

import android.content.Context;

/**
 * 按名称在应用包名下查找资源
 *
 */
public class ResourceLookup {

    /**
     * Type names passed to getIdentifier, one for each kind of resource looked up below.
     */
    private static final String ID_TYPE = "id";
    private static final String LAYOUT_TYPE = "layout";
    private static final String DRAWABLE_TYPE = "drawable";
    private static final String STYLE_TYPE = "style";
    private static final String STRING_TYPE = "string";
    private static final String COLOR_TYPE = "color";

    public static int getColorId(String idName, Context context) {
        return context.getResources().getIdentifier(idName, COLOR_TYPE, context.getPackageName());
    }

    public static int getDrawableId(String idName, Context context) {
        return context.getResources().getIdentifier(idName, DRAWABLE_TYPE, context.getPackageName());
    }

    public static int getLayoutId(String idName, Context context) {
        return context.getResources().getIdentifier(idName, LAYOUT_TYPE, context.getPackageName());
    }

    public static int getViewId(String idName, Context context) {
        return context.getResources().getIdentifier(idName, ID_TYPE, context.getPackageName());
    }

    public static String getString(String idName, Context context) {
        // An unknown name gives id 0, and for that id Resources.getString throws
        // Resources.NotFoundException rather than returning null.
        return context.getResources().getString(getStringId(idName, context));
    }

    private static int getStringId(String idName, Context context) {
        return context.getResources().getIdentifier(idName, STRING_TYPE, context.getPackageName());
    }

    public static int getStyleId(String idName, Context context) {
        return context.getResources().getIdentifier(idName, STYLE_TYPE, context.getPackageName());
    }
}
