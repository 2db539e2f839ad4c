/*
 * Shows a sign-in screen where the user must accept the service and privacy terms, which appear as
 * clickable links inside one text. While setting up the layout, it scales the screen to a 375-unit
 * design width and styles the system bars. initView hands the binding, lifecycle owner and context
 * to the view model, which handles the taps. It also binds the activity to ARouteHelper so
 * weChatBindFail and onWeChatLoading can be invoked by path from elsewhere. onDestroy reverses
 * that binding and clears the view model.
 */
package com.obvadex.login.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.drouter.ARouteHelper;
import com.dn.drouter.annotation.DNMethodRoute;
import com.obvadex.base.activity.MvvmBaseLiveDataActivity;
import com.obvadex.common.adapter.ScreenAutoAdapter;
import com.obvadex.login.R;
import com.obvadex.login.databinding.LoginWeChatActivityBinding;
import com.obvadex.login.view.BindWXFailDialog;
import com.obvadex.login.viewmodel.LoginWeChatViewModel;
import com.obvadex.utilslibrary.analysis.AnalysisParam;
import com.obvadex.utilslibrary.analysis.AnalysisUtils;
import com.obvadex.utilslibrary.utils.LogUtil;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/login/weChatLogin")
public class LoginWeChatActivity extends MvvmBaseLiveDataActivity<LoginWeChatActivityBinding, LoginWeChatViewModel> {

    /**
     * Returns the app's visible label, or null when context is null or the lookup throws. The
     * label fills the placeholder in the terms text.
     */
    public static String getAppName(Context context){
        if(context == null) return null;
        try {
            PackageManager packageManager = context.getPackageManager();
            return String.valueOf(packageManager.getApplicationLabel(context.getApplicationInfo()));
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    protected int getLayoutId() {
        ScreenAutoAdapter.match(this, 375);

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        return R.layout.login_we_chat_activity;
    }

    @Override
    public void initView() {
        mDataBinding.setViewModel(mViewModel);
        mDataBinding.loginTvXie.setText(getDealSpan());
        // Without LinkMovementMethod, the ClickableSpans would be drawn but would not respond to
        // taps.
        mDataBinding.loginTvXie.setMovementMethod(LinkMovementMethod.getInstance());
        mViewModel.mDataBinding = mDataBinding;
        mViewModel.lifecycleOwner = this;
        mViewModel.mContext = this;
        // Registers this instance so its @DNMethodRoute methods can be reached by route path. It
        // is paired with unBind in onDestroy.
        ARouteHelper.bind(this);
    }

    private boolean isOk;

    private SpannableString getDealSpan(){
        //源标题
        String useDealDescription = getString(R.string.login_xie_tv,getAppName(this));

        final String xie = "《服务协议》";
        // Each span covers the marker itself. "《服务协议》" is 6 characters, so if it starts at 10 the
        // span runs from 10 up to, but not including, 16.
        int index = useDealDescription.indexOf(xie);
        int endIndex = index + xie.length();
        final String xie2 = "《隐私条款》";
        int index2 = useDealDescription.indexOf(xie2);
        int endIndex2 = index2 + xie2.length();
        SpannableString spanStr = new SpannableString(useDealDescription);
        spanStr.setSpan(new ClickableSpan(){
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://web.service.example/hlmyt/index.html#/SLAs");
                bundle.putString("title","用户协议");
                ARouteHelper.routeSkip("/web/webActivity", bundle);
                // Clearing the highlight color stops the tapped link from staying shaded after the
                // click.
                mDataBinding.loginTvXie.setHighlightColor(0);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in red bold with no underline, replacing the default link style.
                ds.setColor(Color.parseColor("#FF5B58"));
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);
            }
        }, index, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ClickableSpan(){
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://web.service.example/hlmyt/index.html#/privacy");
                bundle.putString("title","隐私协议");
                ARouteHelper.routeSkip("/web/webActivity", bundle);
                mDataBinding.loginTvXie.setHighlightColor(0);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FF5B58"));
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);
            }
        }, index2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    @DNMethodRoute("/login/wxBindFail")
    public void weChatBindFail() {
        // Route target used when binding fails. It shows a dialog over this screen instead of
        // leaving it.
        BindWXFailDialog.showDialog(this);
    }

    @DNMethodRoute("/login/loginSuccess")
    public void onWeChatLoading() {
        LogUtil.d("onWeChatLoading");
        // The next screen is opened and the bind event is logged before finish removes this
        // sign-in screen from the back stack.
        ARouter.getInstance().build("/dou/douActivity").navigation();
        AnalysisUtils.onEvent(this, AnalysisParam.WE_CHAT_BIND);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding stops routed calls from reaching this destroyed activity.
        ARouteHelper.unBind(this);
        mViewModel.onCleared();
    }
}
