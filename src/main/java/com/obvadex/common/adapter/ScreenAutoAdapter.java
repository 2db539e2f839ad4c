package com.obvadex.common.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen adaptation: scales the page's density so that the screen is designWidthDp dp wide, as
 * in the designs (375). Call before the page inflates its layout.
 */
public class ScreenAutoAdapter {

    public static void match(Activity activity, float designWidthDp) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        float density = dm.widthPixels / designWidthDp;
        float scaledDensity = density * (system.scaledDensity / system.density);
        dm.density = density;
        dm.scaledDensity = scaledDensity;
        dm.densityDpi = (int) (160 * density);
    }
}
