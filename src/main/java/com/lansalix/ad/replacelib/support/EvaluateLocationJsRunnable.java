/*
 * Same call-building runnable as the one for SpeechWebActivity, but it targets
 * SpeechWebLocationActivity and takes its prefix from that activity's jsPrefix field.
 */
package com.lansalix.ad.replacelib.support;

import com.lansalix.ad.R;
import com.lansalix.ad.ui.activity.SpeechWebLocationActivity;
import com.lansalix.ad.ui.custom.LollipopFixedWebView;

public final class EvaluateLocationJsRunnable implements Runnable {
    
    public final SpeechWebLocationActivity activity;
    
    public final String functionName;
    
    public final String argument;
    
    @Override
    public final void run() {
        final StringBuilder lolillipopJsProxy = new StringBuilder();
        lolillipopJsProxy.append(activity.jsPrefix).append(functionName);
        lolillipopJsProxy.append("(");
        if (argument != null)
            lolillipopJsProxy.append("\"" + argument + "\"");
        lolillipopJsProxy.append(")");
        VoiceUtils.logDebug("download evaluateJavascript string = " + lolillipopJsProxy);
        ((LollipopFixedWebView) activity.findViewById(R.id.web_view)).evaluateJavascript(lolillipopJsProxy.toString(), null);
    }
    
    public EvaluateLocationJsRunnable(SpeechWebLocationActivity activity, String functionName, String argument) {
        this.activity = activity;
        this.functionName = functionName;
        this.argument = argument;
    }
}
