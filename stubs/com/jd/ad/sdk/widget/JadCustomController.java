// Stand-in for the JD ad SDK (com.jd.ad.sdk), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.jd.ad.sdk.widget;

public abstract class JadCustomController {
    public String getOaid() {
        return "";
    }
}
