// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.kwad.sdk.api;

public class KsImage {
    public String getImageUrl() {
        return "";
    }
}
