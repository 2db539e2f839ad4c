/*
 * Shows the about page: it sets the title bar text and makes two text views open the privacy
 * policy and the user agreement. Each opens the web activity through a route, passing a url and a
 * title in a Bundle. onCreate makes the status and navigation bars white, with automatic dark mode
 * and fitted system windows, before building the view. start launches the page from any Context.
 */
package com.obvadex.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dn.drouter.ARouteHelper;
import com.obvadex.base.activity.MvvmBaseLiveDataActivity;
import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.mine.R;
import com.obvadex.mine.databinding.MineActivityAboutMineBinding;
import com.gyf.immersionbar.ImmersionBar;

public class AboutActivity extends MvvmBaseLiveDataActivity<MineActivityAboutMineBinding
        , BaseLiveDataViewModel> {
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_about_mine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true).autoDarkModeEnable(true).init();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initData is called on each onStart, so anything it loads is reloaded whenever the page
        // comes back to the foreground.
        initData();
    }

    private void initData() {

    }

    @Override
    public void initView() {
        mDataBinding.titleBar.setTitle("关于我们");
        // Both handlers use the same route path and Bundle keys and differ only in the url and
        // title values.
        mDataBinding.tvPrivacy.setOnClickListener((view) -> {
            Bundle bundle = new Bundle();
            bundle.putString("url","https://recharge-privacy.example/#/privacy?authorization=hlmyt");
            bundle.putString("title","隐私政策");
            ARouteHelper.routeSkip("/web/webActivity",bundle);
        });
        mDataBinding.tvSlas.setOnClickListener((view) -> {
            Bundle bundle = new Bundle();
            bundle.putString("url","https://recharge-privacy.example/#/slas?authorization=hlmyt");
            bundle.putString("title","用户协议");
            ARouteHelper.routeSkip("/web/webActivity",bundle);
        });
    }
}
