package com.obvadex.utilslibrary.analysis;

import android.content.Context;

import com.obvadex.utilslibrary.utils.LogUtil;

/**
 * Records an analytics event. No analytics service is linked into this build: events go to the log.
 */
public class AnalysisUtils {
    public static void onEvent(Context context, String eventId) {
        LogUtil.d("event: " + eventId);
    }
}
