/*
 * Hosts the main screen: a view pager of route-created fragments bound to a bottom navigation bar,
 * plus the startup side effects. onCreate scales the screen, styles the status bar, builds the
 * fragments and then the pager. It then runs network setup, the red-packet dialog service,
 * reward-video precaching and an update check. Resume and pause forward events to the dialog
 * service, and resume may open the new-user award screen. The app status is set to 2 here and to
 * -1 on exit or destroy.
 */
package com.obvadex.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.drouter.ARouteHelper;
import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.obvadex.base.activity.MvvmBaseActivity;
import com.obvadex.base.base.AppManager;
import com.obvadex.base.base.AppStatusManager;
import com.obvadex.base.storage.MmkvHelper;
import com.obvadex.base.viewmodel.IMvvmBaseViewModel;
import com.obvadex.common.adapter.ScreenAutoAdapter;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.updatedialog.UpdateManager;
import com.obvadex.integral.IntegralManager;
import com.obvadex.main.R;
import com.obvadex.main.adapter.MainPageAdapter;
import com.obvadex.main.common.CommonParams;
import com.obvadex.main.databinding.MainActivityMainBinding;
import com.obvadex.utilslibrary.analysis.AnalysisHelp;
import com.obvadex.utilslibrary.analysis.AnalysisParam;
import com.obvadex.utilslibrary.analysis.AnalysisUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

@Route(path = "/main/Main")
public class MainActivity extends MvvmBaseActivity<MainActivityMainBinding, IMvvmBaseViewModel> {
    /**
     * Pager pages in tab order; index 0 is the walk fragment obtained through ARouter.
     */
    private List<Fragment> fragments;
    private MainPageAdapter adapter;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it is 0 before the
     * first press.
     */
    private long mInterval = 0;
    private NavigationController mNavigationController;

    public static void start(Context context) {
        // Stores false under the MMKV key "first" before the activity is launched.
        MmkvHelper.getInstance().getMmkv().encode("first", false);
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so the 375-wide design scale is applied before the base
        // class sets up the screen.
        ScreenAutoAdapter.match(this, 375f);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_them)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        // initFragment must run first, because initView gives the pager the adapter that
        // initFragment creates; in the reverse order the pager would get a null adapter.
        initFragment();
        initView(0);
        CommonParams.setNetWork();
        CommonParams.getCommonNetWork();
        //ARouter注册
        ARouteHelper.bind(MainActivity.class.getName(), this);
        //启动页面触发抽红包
        ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "redPacket", this);

        //预缓存激励视频
        AdLoadManager.getInstance().cacheRewardVideo(this, new RequestInfo("88130"), null);
        //检测升级
        UpdateManager.getInstance().checkUpdate(this, false);
    }

    /**
     * Builds a one-item bottom bar and binds it to the pager, so tab taps and swipes stay in step.
     * It then opens on itemId, and the tab listener recolours the status bar for each index.
     */
    private void initView(int itemId) {
        int checkColor = getResources().getColor(R.color.common_them);
        int isCheckColor = getResources().getColor(R.color.common_AEAEAE);

        mNavigationController = viewDataBinding.bottomView.material()
                .addItem(R.drawable.main_home, "走路", checkColor)
                .setDefaultColor(isCheckColor)
                .enableAnimateLayoutChanges()
                .build();

        mNavigationController.showBottomLayout();
        viewDataBinding.cvContentView.setOffscreenPageLimit(1);
        viewDataBinding.cvContentView.setAdapter(adapter);
        mNavigationController.setupWithViewPager(viewDataBinding.cvContentView);
        viewDataBinding.cvContentView.setCurrentItem(itemId);
        mNavigationController.addSimpleTabItemSelectedListener(new SimpleTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                toggleStatusBar(index);
            }
        });
        //设置成主页
        AppStatusManager.getInstance().setAppStatus(2);
    }

    /**
     * Indexes 0 and 3 use the theme colour with auto dark mode. Index 1 uses the challenge colour
     * and logs an analytics event. Index 2 uses the coupon colour with auto dark mode off. Only
     * index 0 shows the integral dialog, and other indexes leave the bar unchanged.
     */
    private void toggleStatusBar(int selectedPosition) {
        switch (selectedPosition) {
            case 0:
                //走路
                ImmersionBar.with(this).statusBarColor(R.color.common_them)
                        .navigationBarColor(R.color.white)
                        .fitsSystemWindows(true)
                        .autoDarkModeEnable(true)
                        .init();
                IntegralManager.getInstance().showIntegralDialog(this, null);
                break;
            case 1:
                //挑战
                AnalysisHelp.onEvent(this, AnalysisParam.TO_BENEFIT_BOTTOM_NAV);
                ImmersionBar.with(this).statusBarColor(R.color.change_top_color)
                        .navigationBarColor(R.color.white)
                        .fitsSystemWindows(true)
                        .autoDarkModeEnable(true)
                        .init();
                break;
            case 2:
                //省好省
                ImmersionBar.with(this).statusBarColor(R.color.coupon_theme)
                        .navigationBarColor(R.color.white)
                        .fitsSystemWindows(true)
                        .autoDarkModeEnable(false)
                        .init();
                break;
            case 3:
                //我的
                ImmersionBar.with(this).statusBarColor(R.color.common_them)
                        .navigationBarColor(R.color.white)
                        .fitsSystemWindows(true)
                        .autoDarkModeEnable(true)
                        .init();
                break;

        }
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        //走路
        Fragment walkFragment = (Fragment) ARouter.getInstance()
                .build("/game/gameHomeFragment")
                .navigation();
        fragments.add(walkFragment);

        adapter = new MainPageAdapter(getSupportFragmentManager(), 0);
        adapter.setData(fragments);
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // Returns null because the screen uses no view model, and getBindingVariable returns 0 to
        // match.
        return null;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_main;
    }

    /**
     * These three methods switch the pager to pages 2, 1 and 0. Each returns quietly if the
     * binding or pager is not yet available.
     */
    public void onWelfareItemView() {
        if (viewDataBinding == null) {
            return;
        }
        if (viewDataBinding.cvContentView != null) {
            viewDataBinding.cvContentView.setCurrentItem(2);
        }
    }

    public void onChallengeItemView() {
        if (viewDataBinding == null) {
            return;
        }
        if (viewDataBinding.cvContentView != null) {
            viewDataBinding.cvContentView.setCurrentItem(1);
        }
    }

    public void onHomeItemView() {
        if (viewDataBinding == null) {
            return;
        }
        if (viewDataBinding.cvContentView != null) {
            viewDataBinding.cvContentView.setCurrentItem(0);
        }
    }


    @Override
    public void onBackPressed() {
        // A first press at time t shows the toast and stores t. A second press before t+2000 ms
        // exits: it marks the status -1, logs shutdown, closes the app's activities and finishes
        // this one. A press at or after t+2000 shows the toast again and starts a new window.
        long mDiffTime = 2000;
        if ((System.currentTimeMillis() - mInterval) < mDiffTime) {
            //退出程序
            AppStatusManager.getInstance().setAppStatus(-1);
            AnalysisUtils.onEvent(this, AnalysisParam.SHUTDOWN);
            AppManager.getInstance().AppExit();
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "再按一次退出！", Toast.LENGTH_SHORT).show();
            mInterval = System.currentTimeMillis();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tells the dialog service to pause its red-packet handling while this screen is hidden;
        // onResume resumes it.
        ARouteHelper.routeAccessService("/dialog/dialogPage", "onRedPacketPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        ARouteHelper.routeAccessService("/dialog/dialogPage", "onRedPacketResume");
        // Checked on every resume, so the award screen opens each time the user returns while
        // logged out and flagged new. ReceiveAwardsModel clears that flag after a successful
        // claim.
        newcomerWelfare();
    }

    /**
     * 新手福利弹窗
     */
    public void newcomerWelfare() {
        if (!LoginHelp.getInstance().isLogin() && LoginHelp.getInstance().getUserInfoBean().isIsNew()) {
            Intent intent = new Intent(this, ReceiveAwardsActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the route registration made in onCreate before the base class tears down.
        ARouteHelper.unBind(MainActivity.class.getName());
        ImmersionBar.destroy(this, null);
        AppStatusManager.getInstance().setAppStatus(-1);
        super.onDestroy();
    }
}
