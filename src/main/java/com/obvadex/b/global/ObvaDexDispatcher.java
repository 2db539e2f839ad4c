package com.obvadex.b.global;

import android.util.Log;

import com.obvadex.b.start.IEvent;

/**
 * Starts an event: a new instance of the class runs excute(class name, args). A class that cannot
 * be created, or an event that throws, is logged and the caller goes on.
 */
public class ObvaDexDispatcher {
    private static final String TAG = "ObvaDexDispatcher";

    public static void dispatcher(Class<? extends IEvent> cls, Object args) {
        try {
            IEvent event = cls.getDeclaredConstructor().newInstance();
            event.excute(cls.getName(), args);
        } catch (Throwable e) {
            Log.e(TAG, "dispatch " + cls.getName() + " failed", e);
        }
    }
}
