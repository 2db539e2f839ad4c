/*
 * Builds the launch address for an external H5 game page. The address carries the channel, the
 * stored user id and the device OAID, plus an MD5 token signed over those same values and a fixed
 * key pair.
 */
package com.obvadex.h5game;

import com.obvadex.network.down.MD5Util;
import com.obvadex.utilslibrary.utils.AppInfo;
import com.obvadex.utilslibrary.utils.DeviceUtils;

public class H5GameManager {

    public static String getH5GameUrl() {
        String channel = "1100";//渠道号
        String userId = AppInfo.getUserId();
        String oaid = DeviceUtils.getOaid();
        String key = "ptype=SIGN_KEY_PLACEHOLDER";//签名密钥
        String shaparam = "channelId=" + channel + "&channelUid=" + userId + "&deviceId=" + oaid + "&" + key;
        // The signed string lists channelId, channelUid and deviceId, then the key pair. The query
        // repeats those three values but sends the token in place of the key, so changing their
        // order or values changes the token.
        String token = MD5Util.MD5(shaparam);
        String url = "https://smart.xijiuyou.com/#/?ptype=2&channelId=" + channel + "&channelUid=" + userId + "&deviceId=" + oaid + "&token=" + token;
        return url;
    }
}
