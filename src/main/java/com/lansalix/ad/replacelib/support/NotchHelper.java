package com.lansalix.ad.replacelib.support;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * Keeps a screen's content clear of a display cutout: the content view is padded by the cutout's
 * top inset once the insets are known.
 */
public class NotchHelper implements View.OnApplyWindowInsetsListener {

    public static boolean hasNotch(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false;
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    public NotchHelper(View view) {
        view.setOnApplyWindowInsetsListener(this);
        view.requestApplyInsets();
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout cutout = insets.getDisplayCutout();
            if (cutout != null) {
                v.setPadding(v.getPaddingLeft(), cutout.getSafeInsetTop(), v.getPaddingRight(), v.getPaddingBottom());
            }
        }
        return insets;
    }
}
