package com.obvadex.b.main.info;

import android.view.View;
import android.view.ViewGroup;

/**
 * One ad request as the app describes it: the position id, the container for the ads that are
 * shown in place, sizes, count and the reward fields. Built with ObvaDexAD.Builder.
 */
public class ObvaDexAD {
    private String positionid;
    private String appid;
    private ViewGroup view;
    private View skipView;
    private String extendExtra;
    private String annotation;
    private int count = 1;
    private float expressViewWidth;
    private float expressViewHeight;
    private int orientation;
    private String userID;
    private int rewardAmount;
    private String rewardName;

    private ObvaDexAD(Builder builder) {
        positionid = builder.positionid;
        appid = builder.appid;
        view = builder.view;
        skipView = builder.skipView;
        extendExtra = builder.extendExtra;
        annotation = builder.annotation;
        count = builder.count;
        expressViewWidth = builder.expressViewWidth;
        expressViewHeight = builder.expressViewHeight;
        orientation = builder.orientation;
        userID = builder.userID;
        rewardAmount = builder.rewardAmount;
        rewardName = builder.rewardName;
    }

    public String getPositionid() {
        return positionid;
    }

    public String getAppid() {
        return appid;
    }

    public ViewGroup getView() {
        return view;
    }

    public View getSkipView() {
        return skipView;
    }

    public String getExtendExtra() {
        return extendExtra;
    }

    public String getAnnotation() {
        return annotation;
    }

    public int getCount() {
        return count;
    }

    public float getExpressViewWidth() {
        return expressViewWidth;
    }

    public float getExpressViewHeight() {
        return expressViewHeight;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getUserID() {
        return userID;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public static class Builder {
        private String positionid;
        private String appid;
        private ViewGroup view;
        private View skipView;
        private String extendExtra;
        private String annotation;
        private int count = 1;
        private float expressViewWidth;
        private float expressViewHeight;
        private int orientation;
        private String userID;
        private int rewardAmount;
        private String rewardName;

        public Builder setPositionid(String positionid) {
            this.positionid = positionid;
            return this;
        }

        public Builder setAppid(String appid) {
            this.appid = appid;
            return this;
        }

        public Builder setView(ViewGroup view) {
            this.view = view;
            return this;
        }

        public Builder setSkipView(View skipView) {
            this.skipView = skipView;
            return this;
        }

        public Builder setExtendExtra(String extendExtra) {
            this.extendExtra = extendExtra;
            return this;
        }

        public Builder setAnnotation(String annotation) {
            this.annotation = annotation;
            return this;
        }

        public Builder setAdCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setExpressViewWidth(float expressViewWidth) {
            this.expressViewWidth = expressViewWidth;
            return this;
        }

        public Builder setExpressViewHeight(float expressViewHeight) {
            this.expressViewHeight = expressViewHeight;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public ObvaDexAD build() {
            return new ObvaDexAD(this);
        }
    }
}
