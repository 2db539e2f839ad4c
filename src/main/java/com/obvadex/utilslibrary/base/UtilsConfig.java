package com.obvadex.utilslibrary.base;

import android.app.Application;

/**
 * Holds the Application for the utils that need a context; set once at the app's start.
 */
public class UtilsConfig {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
