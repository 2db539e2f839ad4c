// Stand-in for the JD ad SDK (com.jd.ad.sdk), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.jd.ad.sdk.core.an;

import java.util.Collections;
import java.util.List;

public class JadMaterialData {
    public String getAdTitle() {
        return "Ad";
    }

    public String getAdDescription() {
        return "Ad";
    }

    public List<String> getAdImages() {
        return Collections.emptyList();
    }
}
