package com.obvadex.utilslibrary.analysis;

import android.content.Context;

/**
 * Analytics events, plain or with the ad that caused them.
 */
public class AnalysisHelp {
    public static void onEvent(Context context, String eventId) {
        AnalysisUtils.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, String sdk, String adType, String id, String requestId) {
        AnalysisUtils.onEvent(context, eventId + " sdk=" + sdk + " adType=" + adType + " id=" + id + " requestId=" + requestId);
    }
}
