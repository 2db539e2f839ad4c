/*
 * Runnable that calls one JavaScript function in the WebView of a SpeechWebActivity. It is built
 * with a function name and an optional string argument; when run, it assembles the call text, logs
 * it, and passes it to evaluateJavascript.
 */
package com.lansalix.ad.replacelib.support;

import com.lansalix.ad.R;
import com.lansalix.ad.ui.activity.SpeechWebActivity;
import com.lansalix.ad.ui.custom.LollipopFixedWebView;

public final class EvaluateJsRunnable implements Runnable {
    
    public final SpeechWebActivity activity;
    
    public final String functionName;
    
    public final String argument;
    
    @Override
    public final void run() {
        final StringBuilder lolillipopJsProxy = new StringBuilder();
        lolillipopJsProxy.append(activity.javascriptPrefix).append(functionName);
        lolillipopJsProxy.append("(");
        if (argument != null)
            lolillipopJsProxy.append("\"" + argument + "\"");
        lolillipopJsProxy.append(")");
        VoiceUtils.logDebug("download evaluateJavascript string = " + lolillipopJsProxy);
        ((LollipopFixedWebView) activity.findViewById(R.id.web_view)).evaluateJavascript(lolillipopJsProxy.toString(), null);
    }
    
    public EvaluateJsRunnable(SpeechWebActivity activity, String functionName, String argument) {
        this.activity = activity;
        this.functionName = functionName;
        this.argument = argument;
    }
}
