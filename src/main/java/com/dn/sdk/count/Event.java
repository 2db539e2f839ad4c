/*
 * Names for reported ad events, covering activity, loading, click, show, close, completion, reward
 * check and download finishing.
 */
package com.dn.sdk.count;

public interface Event {

    String AD_ACTIVITY = "adActivity";
    String AD_LOADING = "adLoading";
    String AD_CLICK = "adClick";
    String AD_SHOW = "adShow";
    String AD_CLOSE = "adClose";
    String AD_COMPLETE = "adComplete";
    String AD_REWARD_VERIFY = "video_conduct";
    String AD_DOWNLOAD_FINISHED = "adDownload";

}
