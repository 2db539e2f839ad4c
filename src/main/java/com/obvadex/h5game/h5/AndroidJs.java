/*
 * Exposes one JavaScript-callable method that lets the H5 page load a game address into the same
 * web view. An address is accepted only when its scheme is http or https, compared
 * case-insensitively; anything else, including null, is ignored.
 */
package com.obvadex.h5game.h5;

import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.obvadex.h5game.BuildConfig;
import com.obvadex.web.widget.X5WebView;

/**
 * H5与android交互
 */
public class AndroidJs {
    private static final String TAG = "h5Game";
    private X5WebView webView;

    public AndroidJs(X5WebView webView) {
        this.webView = webView;
    }


    /**
     * 打开游戏
     */
    @JavascriptInterface
    public void openH5Game(final String gameUrl, final boolean isLandscape) {
        if (!isWebUrl(gameUrl)) {
            return;
        }
        // JavaScript bridge calls run on a background thread, so the load is posted to the web
        // view's thread.
        this.webView.post(() -> {
            this.webView.loadUrl(gameUrl);
            if (BuildConfig.DEBUG){
                Log.i(TAG, "gameUrl: " + Thread.currentThread().getName() + "   ::  " + gameUrl);
            }
        });
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
