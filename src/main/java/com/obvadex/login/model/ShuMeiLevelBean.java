package com.obvadex.login.model;

import com.obvadex.common.contract.BaseCustomViewModel;

/**
 * 数美设备风险等级
 */
public class ShuMeiLevelBean extends BaseCustomViewModel {
    public int level;
}
