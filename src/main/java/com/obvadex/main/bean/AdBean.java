/*
 * Holds ad slot identifiers read from JSON by Gson. Each private field is tied by @SerializedName
 * to a snake_case key, so renaming a Java field leaves the parsing unchanged, but editing an
 * annotation string changes which key is read. A key absent from the JSON leaves its field null.
 * The getters and setters only read and write the fields, and toString joins all six values.
 */
package com.obvadex.main.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 广告AdBean
 */

public class AdBean {
    /**
     * Gson fills this field from the key reward_video_ad_id, whatever the Java field is called.
     */
    @SerializedName("reward_video_ad_id")
    private String rewardVideoAdId;

    /**
     * Read from draw_video_ad_id. It stays null when that key is missing.
     */
    @SerializedName("draw_video_ad_id")
    private String drawVideoAdId;

    //新闻信息流广告
    @SerializedName("news_feed_ad_id")
    private String newsFeedAdId;

    //快手app id
    @SerializedName("ks_app_id")
    private String ksAppId;

    //快手信息流
    @SerializedName("ks_feed_video_id")
    private String ksFeedVideoId;

    //快手全屏视频
    @SerializedName("ks_full_video_id")
    private String ksFullVideoId;


    public String getRewardVideoAdId() {
        return rewardVideoAdId;
    }

    public void setRewardVideoAdId(String rewardVideoAdId) {
        this.rewardVideoAdId = rewardVideoAdId;
    }

    public String getDrawVideoAdId() {
        return drawVideoAdId;
    }

    public void setDrawVideoAdId(String drawVideoAdId) {
        this.drawVideoAdId = drawVideoAdId;
    }

    public String getNewsFeedAdId() {
        return newsFeedAdId;
    }

    public void setNewsFeedAdId(String newsFeedAdId) {
        this.newsFeedAdId = newsFeedAdId;
    }

    public String getKsAppId() {
        return ksAppId;
    }

    public void setKsAppId(String ksAppId) {
        this.ksAppId = ksAppId;
    }

    public String getKsFeedVideoId() {
        return ksFeedVideoId;
    }

    public void setKsFeedVideoId(String ksFeedVideoId) {
        this.ksFeedVideoId = ksFeedVideoId;
    }

    public String getKsFullVideoId() {
        return ksFullVideoId;
    }

    public void setKsFullVideoId(String ksFullVideoId) {
        this.ksFullVideoId = ksFullVideoId;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the text null, so an unset ID shows up as
        // 'null' inside the quotes.
        return "AdBean{" +
                "rewardVideoAdId='" + rewardVideoAdId + '\'' +
                ", drawVideoAdId='" + drawVideoAdId + '\'' +
                ", newsFeedAdId='" + newsFeedAdId + '\'' +
                ", ksAppId='" + ksAppId + '\'' +
                ", ksFeedVideoId='" + ksFeedVideoId + '\'' +
                ", ksFullVideoId='" + ksFullVideoId + '\'' +
                '}';
    }
}
