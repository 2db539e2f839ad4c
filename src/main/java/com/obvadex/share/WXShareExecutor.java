package com.obvadex.share;

import android.app.Activity;

import com.obvadex.utilslibrary.utils.BaseToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * 分享到微信：cmd 为微信场景（0 好友会话，1 朋友圈），图片为 ShareItem 的本地图片路径，结果以提示告诉用户。
 */
public class WXShareExecutor {
    private final Activity activity;

    public WXShareExecutor(Activity activity) {
        this.activity = activity;
    }

    public void onShareImage(int cmd, ShareItem shareItem) {
        byte[] image;
        try {
            image = Files.readAllBytes(new File(shareItem.getImageUrl()).toPath());
        } catch (IOException | RuntimeException e) {
            BaseToast.makeToast(activity).setToastLongText("图片不存在").showToast();
            return;
        }
        WXHolderHelp.shareImage(cmd, image, new ISWXSuccessCallBack() {
            @Override
            public void onSuccess(int state, String code) {
                BaseToast.makeToast(activity).setToastLongText("分享成功").showToast();
            }

            @Override
            public void onFailed(String msg) {
                BaseToast.makeToast(activity).setToastLongText(msg).showToast();
            }
        });
    }
}
