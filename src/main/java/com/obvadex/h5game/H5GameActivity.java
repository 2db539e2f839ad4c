package com.obvadex.h5game;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvadex.base.activity.MvvmBaseLiveDataActivity;
import com.obvadex.h5game.databinding.H5gameHomeBinding;
import com.obvadex.h5game.h5.AndroidJs;
import com.obvadex.h5game.h5.XiJiuAndroidJs;
import com.obvadex.h5game.viewmodel.H5GameViewModel;
import com.obvadex.web.widget.X5WebView;

/**
 * 西九游H5游戏页：游戏大厅的入口打开它，网页里的两个 JS 接口在这里注册，广告配置取回后交给西九游的广告接口。
 */
@Route(path = "/h5game/h5GameActivity")
public class H5GameActivity extends MvvmBaseLiveDataActivity<H5gameHomeBinding, H5GameViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.h5game_home;
    }

    @Override
    public void initView() {
        mDataBinding.titleBar.setTitle(getString(R.string.h5game_title));
        X5WebView webView = mDataBinding.webView;
        XiJiuAndroidJs xiJiuAndroidJs = new XiJiuAndroidJs(this, webView);
        webView.addJavascriptInterface(new AndroidJs(webView), "AndroidJs");
        webView.addJavascriptInterface(xiJiuAndroidJs, "XiJiuAndroidJs");
        mViewModel.getAdControlConfig().observe(this, xiJiuAndroidJs::setAdConfigBean);
        webView.loadUrl(H5GameManager.getH5GameUrl());
    }
}
