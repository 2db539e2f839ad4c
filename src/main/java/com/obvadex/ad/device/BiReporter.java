/*
 * Uploads BI log files cached under the directory AdSdkConfig.sdkTag + "/DNBI" and removes them.
 * Each non-empty file is read whole and posted through HttpReporter.requestAsync to adLogUrl. Only
 * the success callback deletes that file, so a failed upload leaves it for the next call. Empty
 * files are deleted straight away. Any error is printed and swallowed, so callers never see an
 * exception.
 */
package com.obvadex.ad.device;

import android.text.TextUtils;

import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.admediation.interfaces.DnHttpServerCallBack;

import java.io.File;

/**
 * bi 上报相关(从本地取出缓存并上报)
 */
public class BiReporter {

    //上传保存到本地的bi日志，上传后删除本地文件
    public static void reportCachedBi() {
        LogUtils2.logDebugIf(true, "BI save 路径：" + AdSdkConfig.sdkTag + "/DNBI");
        // With an empty tag the path would be just "/DNBI", and with a null tag it would be
        // "null/DNBI"; both cases return here instead.
        if (TextUtils.isEmpty(AdSdkConfig.sdkTag)) {
            return;
        }
        try {
            File dnBiDir = new File(AdSdkConfig.sdkTag + "/DNBI");
            //判断是否有本地的bi缓存文件
            if (dnBiDir.exists()) {
                // listFiles gives null when the path is not a directory or cannot be read, and
                // that case falls to the else branch below.
                File[] biFiles = dnBiDir.listFiles();
                if (biFiles != null) {
                    for (int i = 0; i < biFiles.length; i++) {
                        String cache = StorageUtils.readTextFile(biFiles[i]);
                        // A final copy lets the anonymous callback, which may run after the loop
                        // has moved on, delete this exact file.
                        final File biFile = biFiles[i];
                        Object[] mCallbackParams = new Object[]{cache};
                        if (!TextUtils.isEmpty(cache)) {
                            HttpReporter.requestAsync(
                                    AdSdkConfig.getInstance().adLogUrl,
                                    "" + cache,
                                    "",
                                    new DnHttpServerCallBack() {
                                        @Override
                                        public void onError(String oldUrl, int forwardTo, int errCode, Object[] params, String errMsg) {
                                            // The file is kept on disk, so the next call to
                                            // reportCachedBi tries to send it again.
                                            LogUtils2.logError("excute:try report again BI fail ");
                                        }

                                        @Override
                                        public void onSuccess(String oldUrl, int forwardTo, Object[] params, String retContent) {
                                            LogUtils2.logDebug("excute:try report again  BI success ");
                                            biFile.delete();
                                        }
                                    },
                                    mCallbackParams,
                                    "");
                        } else {
                            try {
                                // Only empty files are removed here; sent files are removed in
                                // onSuccess. delete() reports failure by returning false, not by throwing.
                                biFiles[i].delete();
                                LogUtils2.logDebugIf(true, "delete BI success");
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    LogUtils2.logDebugIf(true, "DnSdk have not  BiData to report ");
                }
            } else {
                LogUtils2.logDebugIf(true, "DnSdk have not BiData  to report ");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
