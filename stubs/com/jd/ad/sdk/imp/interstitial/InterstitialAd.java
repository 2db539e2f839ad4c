// Stand-in for the JD ad SDK (com.jd.ad.sdk), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.jd.ad.sdk.imp.interstitial;

import android.app.Activity;

import com.jd.ad.sdk.imp.JadAdStandIn;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.work.JadPlacementParams;

public class InterstitialAd extends JadAdStandIn {
    public InterstitialAd(Activity activity, JadPlacementParams params, JadListener listener) {
        super(activity, listener, true);
    }
}
