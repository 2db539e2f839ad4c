package com.obvadex.common.download;

/**
 * What a DownloadManager reports, on the main thread.
 */
public interface DownloadListener {
    void updateProgress(int progress);

    void downloadComplete(String pkName, String path);

    void downloadError(String error);
}
