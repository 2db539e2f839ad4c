package com.obvadex.common.contract;

/**
 * The WeChat account bound to the user.
 */
public class WeChatBean extends BaseCustomViewModel {
    private String openId;

    public String getOpenId() {
        return openId;
    }
}
