/*
 * Gives the UI the H5 game ad-control config by forwarding to the H5GameModel built in
 * createModel; each call starts a new request and returns a new LiveData.
 */
package com.obvadex.h5game.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.h5game.bean.H5AdConfigBean;
import com.obvadex.h5game.model.H5GameModel;

public class H5GameViewModel extends BaseLiveDataViewModel<H5GameModel> {
    @Override
    public H5GameModel createModel() {
        return new H5GameModel();
    }

    /**
     * 获取游戏H5广告配置信息
     *
     * @return 广告设置规则
     */
    public MutableLiveData<H5AdConfigBean> getAdControlConfig() {
        return mModel.getAdControlConfig();
    }
}
