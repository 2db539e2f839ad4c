package com.obvadex.main.bean;

import androidx.databinding.Bindable;

import com.obvadex.common.contract.BaseCustomViewModel;

/**
 * The newcomer's bonus: the gold it gives and whether a video is played for it.
 */
public class BonusBean extends BaseCustomViewModel {
    private int money;
    private boolean playVideo;

    @Bindable
    public int getMoney() {
        return money;
    }

    public boolean isPlayVideo() {
        return playVideo;
    }
}
