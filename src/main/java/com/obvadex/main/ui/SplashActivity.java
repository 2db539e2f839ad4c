package com.obvadex.main.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.drouter.ARouteHelper;
import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.constant.AdIdConfig;
import com.dn.sdk.listener.IAdCallBack;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.main.R;
import com.obvadex.main.databinding.MainActivitySplashBinding;
import com.obvadex.main.databinding.MainDialogPeopleGuideBinding;
import com.obvadex.utilslibrary.utils.SPUtils;

/**
 * The launcher. On the first run (SPUtils "guide_page" not yet false) it asks for consent to the
 * user agreement and privacy policy, then opens the guide. Later runs show the splash ad in the
 * ad container and, when it closes or fails, open what the guide's last page opens: the game home,
 * or the WeChat login for a user without a WeChat openId.
 */
public class SplashActivity extends AppCompatActivity {
    static final String GUIDE_PAGE = "guide_page";
    private MainActivitySplashBinding binding;
    private boolean moved;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (SPUtils.getInformain(GUIDE_PAGE, true)) {
            showPeopleGuide();
        } else {
            showSplashAd();
        }
    }

    private void showPeopleGuide() {
        MainDialogPeopleGuideBinding guide = MainDialogPeopleGuideBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this, R.style.main_people_dialog);
        dialog.setContentView(guide.getRoot());
        dialog.setCancelable(false);
        guide.tvUserDeal.setOnClickListener(v -> openWeb("https://web.service.example/hlmyt/index.html#/SLAs", "用户协议"));
        guide.tvUserPolicy.setOnClickListener(v -> openWeb("https://web.service.example/hlmyt/index.html#/privacy", "隐私协议"));
        guide.tvAgree.setOnClickListener(v -> {
            dialog.dismiss();
            GuideActivity.start(this);
            finish();
        });
        guide.tvRefuse.setOnClickListener(v -> {
            guide.llGuide.setVisibility(View.GONE);
            guide.llRefuseHint.setVisibility(View.VISIBLE);
        });
        guide.tvLookGuide.setOnClickListener(v -> {
            guide.llRefuseHint.setVisibility(View.GONE);
            guide.llGuide.setVisibility(View.VISIBLE);
            guide.scrollViewDeal.scrollTo(0, 0);
        });
        guide.tvExit.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    private void openWeb(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        ARouteHelper.routeSkip("/web/webActivity", bundle);
    }

    private void showSplashAd() {
        RequestInfo info = new RequestInfo(AdIdConfig.SPLASH_ID);
        info.container = binding.adContainer;
        AdLoadManager.getInstance().loadSplash(this, info, new IAdCallBack() {
            @Override
            public void onError(String errMsg) {
                next();
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onClose() {
                next();
            }
        });
    }

    private void next() {
        if (moved) {
            return;
        }
        moved = true;
        UserInfoBean user = LoginHelp.getInstance().getUserInfoBean();
        if (user != null && user.getWechatExtra() != null && !TextUtils.isEmpty(user.getWechatExtra().getOpenId())) {
            ARouter.getInstance().build("/dou/douActivity").navigation(this);
        } else {
            ARouter.getInstance().build("/login/weChatLogin").navigation(this);
        }
        finish();
    }
}
