package com.obvadex.share;

/**
 * 一次分享的内容：cmd 为分享到的微信场景，imageUrl 为要分享的图片路径。
 */
public class ShareItem {
    private int cmd;
    private String imageUrl;

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
