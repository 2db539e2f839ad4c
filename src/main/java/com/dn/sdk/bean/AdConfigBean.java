package com.dn.sdk.bean;

import com.dn.sdk.lib.SDKType;

import java.util.ArrayList;
import java.util.List;

/** The app's ad config: for each format, the ad ids to try in order, each with the SDK that serves it. */
public class AdConfigBean {
    public List<AdID> splash = new ArrayList<>();
    public List<AdID> rewardVideo = new ArrayList<>();
    public List<AdID> interstitial = new ArrayList<>();
    public List<AdID> banner = new ArrayList<>();
    public List<AdID> newsFeedTemplate = new ArrayList<>();

    public static class AdID {
        public String id;
        public String sdkType;

        public AdID(String id, String sdkType) {
            this.id = id;
            this.sdkType = sdkType;
        }

        public SDKType getSdkType() {
            return SDKType.of(sdkType);
        }
    }
}
