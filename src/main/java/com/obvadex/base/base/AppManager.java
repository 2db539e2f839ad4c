package com.obvadex.base.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of the app's open pages, so that exiting can close them all.
 */
public class AppManager {
    private final List<Activity> activityStack = new ArrayList<>();

    private static final class Holder {
        private static final AppManager instance = new AppManager();
    }

    public static AppManager getInstance() {
        return Holder.instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every open page.
     */
    public void AppExit() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
