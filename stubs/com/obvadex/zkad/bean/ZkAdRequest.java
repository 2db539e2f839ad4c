// Stand-in for the in-house "ZK" (直客) ad SDK (com.obvadex.zkad, ad_from 0), whose code the tree lacks: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.obvadex.zkad.bean;

import android.view.View;
import android.view.ViewGroup;

public class ZkAdRequest {
    public final ViewGroup view;
    public final int count;

    ZkAdRequest(Builder b) {
        view = b.view;
        count = b.count;
    }

    public static class Builder {
        private ViewGroup view;
        private int count = 1;

        public Builder setView(ViewGroup view) {
            this.view = view;
            return this;
        }

        public Builder setSkipView(View view) {
            return this;
        }

        public Builder setPositionId(String positionId) {
            return this;
        }

        public Builder setAnnotation(String annotation) {
            return this;
        }

        public Builder setExpressViewWidth(float width) {
            return this;
        }

        public Builder setExpressViewHeight(float height) {
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public ZkAdRequest build() {
            return new ZkAdRequest(this);
        }
    }
}
