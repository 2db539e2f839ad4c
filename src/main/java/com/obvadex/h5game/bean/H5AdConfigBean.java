package com.obvadex.h5game.bean;

import com.dn.sdk.bean.AdConfigBean;

import java.util.List;

/**
 * 游戏H5广告配置（hlmyt-game-adControl-prod）：激励视频和插屏各自的广告位，条目与广告SDK的 AdConfigBean.AdID 相同。
 */
public class H5AdConfigBean {
    public List<AdID> video;
    public List<AdID> interstitial;

    public static class AdID extends AdConfigBean.AdID {
        public AdID(String id, String sdkType) {
            super(id, sdkType);
        }
    }
}
