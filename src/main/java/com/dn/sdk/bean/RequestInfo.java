package com.dn.sdk.bean;

import android.view.ViewGroup;

import com.dn.sdk.constant.AdType;
import com.dn.sdk.lib.SDKType;

/**
 * One ad request of the app: the ad position id, the size and container of an ad shown in place,
 * the format, and which SDK loads it. requestId is set by the facade for each load.
 */
public class RequestInfo {
    public String id;
    public float width;
    public float height;
    public ViewGroup container;
    public AdType adType;
    public SDKType sdkType = SDKType.OBVADEX;
    /** The id was passed on purpose: the ad config does not replace it. */
    public boolean usePassId;
    public String requestId = "";

    public RequestInfo(String id) {
        this.id = id;
    }

    public RequestInfo(String id, float width, float height) {
        this(id);
        this.width = width;
        this.height = height;
    }

    public RequestInfo(String id, float width, float height, ViewGroup container) {
        this(id, width, height);
        this.container = container;
    }

    public SDKType getSdkType() {
        return sdkType;
    }
}
