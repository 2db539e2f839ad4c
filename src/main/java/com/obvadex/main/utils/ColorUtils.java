/*
 * Resolves a color resource id to a packed color int for the given context by passing both
 * straight to ContextCompat.getColor.
 */
package com.obvadex.main.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ColorUtils {
    public static int getColor(Context context, int colorId){
        return ContextCompat.getColor(context, colorId);
    }
}
