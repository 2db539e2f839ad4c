/*
 * Process-wide registry, reached through getInstance, that tracks download URLs in progress, one
 * saved APK path per package and one install listener per package. Path and listener lookups
 * remove the entry, so each is handed out once.
 */
package com.obvadex.integral.manager;

import com.obvadex.integral.listener.InstallListener;

import java.util.HashMap;

public class AppMonitor {
    // 按包名保存的安装监听
    public HashMap<String, InstallListener> installListener = new HashMap<>();

    // 保存安装包路径
    public HashMap<String, String> installPackageHashMap = new HashMap<>();

    // 正在下载的地址
    private HashMap<String,Integer> downControl = new HashMap<>();

    public static AppMonitor getInstance() {
        return Holder.sInstance;
    }

    public void setApkInstallPath(String pkName, String path) {
        installPackageHashMap.put(pkName, path);
    }

    public String getInstallPath(String pkName) {
        return installPackageHashMap.remove(pkName);
    }

    /**
     * The first listener registered for a package stays, and later ones are ignored until
     * getInstallListener removes it.
     */
    public void registerInstallListener(String pkName, InstallListener listener) {
        if (installListener.containsKey(pkName)) {
            return;
        }

        installListener.put(pkName, listener);
    }

    public InstallListener getInstallListener(String pkName) {
        return installListener.remove(pkName);
    }

    public boolean isDownloadIng(String downloadUrl) {
        return downControl.containsKey(downloadUrl);
    }

    public void setDownloadUrl(String downloadUrl) {
        downControl.put(downloadUrl, 0);
    }

    public void removeDownLoadUrl(String downLoadUrl) {
        downControl.remove(downLoadUrl);
    }

    /**
     * sInstance is created when Holder first loads, on the first getInstance call.
     */
    private static final class Holder {
        private static final AppMonitor sInstance = new AppMonitor();
    }
}
