/*
 * Hosts the red-packet grid screen, reachable through the router path "/red/redPacket". In
 * initView it gives the view model its lifecycle owner, binding and activity. Lifecycle callbacks
 * then drive the view model: resume restarts the shake timer and tries one automatic open, while
 * pause and destroy stop the timer.
 */
package com.belvalix.packet.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.drouter.ARouteHelper;
import com.obvadex.base.activity.MvvmBaseLiveDataActivity;
import com.obvadex.base.base.DataBindingVars;
import com.belvalix.packet.R;
import com.belvalix.packet.databinding.ActivityWifiRedpackageBinding;
import com.belvalix.packet.viewmodel.WifiRedPacketViewModel;

@Route(path = "/red/redPacket")
public class WifiRedPacketActivity extends MvvmBaseLiveDataActivity<ActivityWifiRedpackageBinding, WifiRedPacketViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_redpackage;
    }

    @Override
    public void initView()
    {
        // The view model observes LiveData and reaches views through these three fields, so they
        // must be set before initData runs below.
        mViewModel.lifecycleOwner=this;
        mViewModel.mDataBinding=mDataBinding;
        mViewModel.activity=this;
        mDataBinding.titleBar.setTitleBarBackgroundColor("#00000000");
        mDataBinding.titleBar.setBackImageView(R.drawable.left_back_logo_write);
        mViewModel.initData();
        // Registers the view model under this key so other modules can reach it through the
        // router.
        ARouteHelper.bind("com.belvalix.packet.com.obvadex.gamehome.viewmodel.WifiRedPacketViewModel",mViewModel);
    }

    @Override
    protected DataBindingVars geDataBindingVars()
    {
        return null;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (mViewModel != null)
        {
            mViewModel.setOpenRedPacket();
            mViewModel.openRedPacketView();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if(mViewModel != null)
        {
            mViewModel.cancel();
        }
    }

    @Override
    protected void onDestroy()
    {
        if(mViewModel != null) {
            mViewModel.cancel();
        }
        // This key must match the key used in initView exactly, or the binding would stay
        // registered after the screen is gone.
        ARouteHelper.unBind("com.belvalix.packet.com.obvadex.gamehome.viewmodel.WifiRedPacketViewModel");
        super.onDestroy();
    }



}
