package com.obvadex.common.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.obvadex.network.down.MD5Util;
import com.obvadex.utilslibrary.base.UtilsConfig;

import java.io.File;

/**
 * Where downloaded APKs are kept (one file per URL) and how one is installed.
 */
public class DownloadHelper {

    static File apkDir() {
        File dir = new File(UtilsConfig.getApplication().getFilesDir(), "apk");
        dir.mkdirs();
        return dir;
    }

    /**
     * The finished file for url (it exists only once the download completed).
     */
    static File apkFile(String url) {
        return new File(apkDir(), MD5Util.MD5(url) + ".apk");
    }

    public static boolean isDownloadComplete(String url) {
        return url != null && apkFile(url).isFile();
    }

    public static String getDownloadCompletePath(String url) {
        return apkFile(url).getAbsolutePath();
    }

    /**
     * Opens the system installer for the APK at path.
     */
    public static void installApp(Context context, String path) {
        File apk = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".common.fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
