package com.obvadex.base.base;

/**
 * Where the app stands: 2 once the home page is up, -1 after it has gone.
 */
public class AppStatusManager {
    private int appStatus = -1;

    private static final class Holder {
        private static final AppStatusManager instance = new AppStatusManager();
    }

    public static AppStatusManager getInstance() {
        return Holder.instance;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public int getAppStatus() {
        return appStatus;
    }
}
