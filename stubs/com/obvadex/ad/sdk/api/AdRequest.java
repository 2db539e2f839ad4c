// Stand-in for the in-house "Opt" ad SDK (com.obvadex.ad.sdk: ADSDK, ad_from 11 and 12), whose code the tree lacks: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.obvadex.ad.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdRequest {
    final Context context;
    final String codeId;
    final String adData;
    final ViewGroup container;
    /** The ad the SDK loaded for this request and has not shown yet. */
    boolean loaded;

    AdRequest(Builder b) {
        context = b.context;
        codeId = b.codeId;
        adData = b.adData;
        container = b.container;
    }

    public static class Builder {
        private final Context context;
        private String codeId;
        private String adData;
        private ViewGroup container;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setAdData(String adData) {
            this.adData = adData;
            return this;
        }

        public Builder setAdContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        public Builder setSplashAdSkipView(View view) {
            return this;
        }

        public Builder setRewardAmount(int amount) {
            return this;
        }

        public Builder setRewardName(String name) {
            return this;
        }

        public Builder setRewardUserID(String userId) {
            return this;
        }

        public Builder setRewardExtra(String extra) {
            return this;
        }

        public Builder setRewardOrientation(int orientation) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
