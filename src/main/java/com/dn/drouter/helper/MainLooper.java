package com.dn.drouter.helper;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs code on the main thread: at once when already there, else posted.
 */
public class MainLooper {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
