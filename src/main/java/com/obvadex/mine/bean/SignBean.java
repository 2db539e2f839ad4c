package com.obvadex.mine.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

/**
 * The sign reminder of the settings page (xtasks/sign/query): sign_title.remind is 1 while it is on.
 */
public class SignBean extends BaseCustomViewModel {
    private SignTitle sign_title;

    public SignTitle getSign_title() {
        return sign_title;
    }

    /**
     * The reminder's switch: on while remind is 1.
     */
    public boolean isSwitchs() {
        return sign_title != null && sign_title.getRemind() == 1;
    }

    public static class SignTitle {
        private int remind;

        public int getRemind() {
            return remind;
        }

        public void setRemind(int remind) {
            this.remind = remind;
        }
    }
}
