/*
 * Drives the direct web activity's WebView. The activity's loading layout is shown when a page
 * starts and hidden when it finishes. http and https links stay inside the same WebView, and every
 * other scheme goes to the system as a browsable view intent.
 */
package com.lansalix.ad.replacelib.support

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import com.lansalix.ad.R
import com.lansalix.ad.ui.activity.SpeechWebActivityDirect

class DirectWebViewClient(private val activity: SpeechWebActivityDirect) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // This check stops the callback from changing views once the activity is finishing.
        if (!activity.isFinishing) {
            activity.findViewById<RelativeLayout>(R.id.loading).visibility = View.GONE
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (!activity.isFinishing) {
            activity.findViewById<RelativeLayout>(R.id.loading).visibility = View.VISIBLE
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        view?.settings?.javaScriptEnabled = true
        super.onReceivedSslError(view, handler, error)
    }


    /**
     * URLUtil.isNetworkUrl is false for null, so a null url falls to the intent branch and the !!
     * below cannot fail. Both branches return true, so the WebView's default handling never runs.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

        //处理http和https开头的url
        if (URLUtil.isNetworkUrl(url))
        {
            view?.loadUrl(url!!)
            // Returning true tells the WebView this load has already been handled here.
            return true
        }
        else
        {
            try
            {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // With component and selector cleared, the system picks the target only from the
                // action, the category and the URI.
                intent.component = null
                intent.selector = null
                activity.startActivity(intent)
            }
            catch (e: java.lang.Exception)
            {
                // A scheme with no app to open it throws ActivityNotFoundException, which is only
                // logged here. The WebView stays on its current page.
                e.printStackTrace()
            }

            return true
        }
    }
}
