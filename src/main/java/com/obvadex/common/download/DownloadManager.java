package com.obvadex.common.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obvadex.network.EasyHttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one APK on a background thread into DownloadHelper's folder, reporting the percentage
 * as it grows; with setImmInstall(true) the installer opens when it is done. A URL already
 * downloaded completes at once.
 */
public class DownloadManager {
    private final Context context;
    private final String packageName;
    private final String url;
    private final DownloadListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean immInstall;

    public DownloadManager(Context context, String packageName, String url, DownloadListener listener) {
        this.context = context.getApplicationContext();
        this.packageName = packageName;
        this.url = url;
        this.listener = listener;
    }

    public void setImmInstall(boolean immInstall) {
        this.immInstall = immInstall;
    }

    public void start() {
        if (DownloadHelper.isDownloadComplete(url)) {
            complete(DownloadHelper.getDownloadCompletePath(url));
            return;
        }
        new Thread(this::download, "apk-download").start();
    }

    private void download() {
        File target = DownloadHelper.apkFile(url);
        File part = new File(target.getPath() + ".part");
        try (Response response = EasyHttp.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                main.post(() -> listener.downloadError("HTTP " + response.code()));
                return;
            }
            long total = body.contentLength();
            long done = 0;
            int last = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    done += n;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != last) {
                        last = progress;
                        main.post(() -> listener.updateProgress(progress));
                    }
                }
            }
            if (!part.renameTo(target)) {
                throw new IOException("cannot keep " + target);
            }
            main.post(() -> complete(target.getAbsolutePath()));
        } catch (IOException | IllegalArgumentException e) {
            part.delete();
            main.post(() -> listener.downloadError(String.valueOf(e.getMessage())));
        }
    }

    private void complete(String path) {
        listener.downloadComplete(packageName, path);
        if (immInstall) {
            DownloadHelper.installApp(context, path);
        }
    }
}
