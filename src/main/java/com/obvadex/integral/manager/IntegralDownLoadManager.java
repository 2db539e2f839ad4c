/*
 * Starts an APK download for an ad entry, at most once per URL at a time, using AppMonitor as the
 * shared record of running downloads. On completion it stores the file path under the package name
 * in AppMonitor and clears the URL so it can be downloaded again, then reports with status 3. On
 * error it only clears the URL. The shorter overloads default the listener to null and immInstall
 * to true.
 */
package com.obvadex.integral.manager;

import com.obvadex.common.download.DownloadListener;
import com.obvadex.common.download.DownloadManager;
import com.obvadex.integral.api.IntegralHttp;
import com.obvadex.integral.bean.IntegralBean;
import com.obvadex.utilslibrary.base.UtilsConfig;

public class IntegralDownLoadManager {
    public synchronized void downLoadApk(IntegralBean.DataBean dataBean) {
        downLoadApk(dataBean, null, true);
    }

    public synchronized void downLoadApk(IntegralBean.DataBean dataBean, DownloadListener downloadListener) {
        downLoadApk(dataBean, downloadListener, true);
    }

    public synchronized void downLoadApk(IntegralBean.DataBean dataBean, boolean immInstall) {
        downLoadApk(dataBean, null, immInstall);
    }


    public synchronized void downLoadApk(IntegralBean.DataBean dataBean, DownloadListener downloadListener, boolean immInstall) {
        // A URL already marked in AppMonitor makes the call a no-op, so a second request during a
        // download starts nothing and its listener is never called.
        if (AppMonitor.getInstance().isDownloadIng(dataBean.downloadUrl)) {
            return;
        }
        AppMonitor.getInstance().setDownloadUrl(dataBean.downloadUrl);
        DownloadManager downloadManager = new DownloadManager(UtilsConfig.getApplication(), dataBean.pkg, dataBean.downloadUrl
                , new DownloadListener() {

            @Override
            public void updateProgress(int progress) {
            }

            @Override
            public void downloadComplete(String pkName, String path) {
                if (downloadListener != null) {
                    downloadListener.downloadComplete(pkName, path);
                }
                AppMonitor.getInstance().setApkInstallPath(pkName, path);
                // Clearing the URL here and in downloadError is what lets the same entry be
                // downloaded again later.
                AppMonitor.getInstance().removeDownLoadUrl(dataBean.downloadUrl);
                intervalReport(dataBean, 3);
            }

            @Override
            public void downloadError(String msg) {
                AppMonitor.getInstance().removeDownLoadUrl(dataBean.downloadUrl);
            }
        });
        downloadManager.setImmInstall(immInstall);
        downloadManager.start();
    }

    /**
     * A null entry sends nothing. Otherwise the activation report goes out first, then the HTTP
     * report with the given status and the entry's fields.
     */
    private synchronized static void intervalReport(IntegralBean.DataBean dataBean, int status) {
        if (dataBean == null) {
            return;
        }

        IntegralDataSupply.getInstance().appActivateReport(dataBean);

        IntegralHttp.intervalReport(dataBean.pkg, dataBean.name, dataBean.downloadUrl, dataBean.deepLink, dataBean.appIcon, status, dataBean.type, dataBean.text, dataBean.desc);
    }
}
