/*
 * Handler that passes each message to a listener only while its activity is still reachable
 * through a weak reference.
 */
package com.lansalix.ad.replacelib.support;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakActivityHandler extends Handler {
    
    /**
     * The weak reference lets the activity be garbage collected even while messages are still
     * queued.
     */
    public final WeakReference<Activity> activityRef;
    
    public MessageListener listener;
    
    public WeakActivityHandler(Activity activity, MessageListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
    }
    
    /**
     * Once the activity has been collected, messages are dropped silently. A null listener also
     * drops them.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Activity act = activityRef.get();
        if (act != null) {
            if (listener != null) {
                listener.onMessage(msg);
            }
        }
    }
    
    /**
     * 处理handler消息listener
     */
    public interface MessageListener {
        void onMessage(Message msg);
    }
}
