/*
 * Shows a swipeable onboarding sequence built from local drawables, then routes the user onward.
 * initView builds one inflated page per image, attaches an adapter that serves those prebuilt
 * views, and records in preferences that the guide was shown. Selecting the last page posts goMain
 * one second later. goMain picks the destination from the stored user's openId.
 */
package com.obvadex.main.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvadex.base.activity.MvvmBaseLiveDataActivity;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.common.utils.DensityUtils;
import com.obvadex.main.R;
import com.obvadex.main.databinding.MainGuideActivityBinding;
import com.obvadex.main.viewmodel.GuideViewModel;
import com.obvadex.utilslibrary.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * app新手引导界面
 *
 */
public class GuideActivity extends MvvmBaseLiveDataActivity<MainGuideActivityBinding, GuideViewModel> {
    /**
     * Page order follows this array, and its last entry is the page whose selection triggers
     * navigation.
     */
    private int[] images = new int[]{R.drawable.main_guide_1, R.drawable.main_guide_2,
            R.drawable.main_guide_3, R.drawable.main_guide_4};
    /**
     * Set by the page-change listener and read by refreshIndicator to choose the highlighted dot.
     */
    private int indicatorPosition = 0;

    private List<View> views = new ArrayList<>();
    private List<String> picList;

    //入口
    public static void start(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_guide_activity;
    }

    @Override
    public void initView() {
        guideView(images);
        //引导页完成设置
        SPUtils.setInformain("guide_page", false);
    }

    private void guideView(@NonNull int[] pics) {
        for (int i = 0; i < pics.length; i++) {
            // The view is inflated with a null parent, so the layout's root params are dropped.
            // MATCH_PARENT params are set below so that each page fills the pager.
            View view = LayoutInflater.from(this).inflate(R.layout.mian_guide_view, null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
            ImageView imageView = view.findViewById(R.id.iv_guide);
            imageView.setImageResource(pics[i]);
            views.add(view);
        }
        mDataBinding.viewPage.setAdapter(new GuideActivity.MyViewPageAdapter());
        mDataBinding.viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indicatorPosition = position;
                // With four images the last index is 3. Each selection of page 3 schedules another
                // goMain call one second later on the pager's handler.
                if (position == pics.length - 1) {
                    mDataBinding.viewPage.postDelayed(() -> goMain(), 1000);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Opens the main route only when user info exists, has a getWechatExtra() object and a
     * non-empty openId. If any of these is missing, the user goes to the login route instead.
     */
    private void goMain() {
        UserInfoBean userInfoBean = LoginHelp.getInstance().getUserInfoBean();
        if (userInfoBean != null && userInfoBean.getWechatExtra() != null && !TextUtils.isEmpty(userInfoBean.getWechatExtra().getOpenId())) {
            ARouter.getInstance().build("/dou/douActivity").navigation(GuideActivity.this);
        } else {
            ARouter.getInstance().build("/login/weChatLogin").navigation();
        }
    }

    private class MyViewPageAdapter extends PagerAdapter {
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so an identity check matches a page to
            // its key.
            return view == object;
        }
        //返回要显示的内容
        @NonNull
        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            View view = views.get(position);
            // Views are reused from the list, so destroyItem must remove each one before it is
            // added again. Adding a view that still has a parent throws.
            container.addView(view);
            return view;
        }
        //销毁选项卡
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(views.get(position));
        }
        //返回项卡总数方法
        @Override
        public int getCount() {
            return views.size();
        }
    }

    /**
     * Rebuilds the dot row from scratch: num dots of 7dp, each after the first with a 15dp left
     * margin. For num 4 and indicatorPosition 2, the third dot is drawn as selected.
     */
    private void refreshIndicator(int num) {
        mDataBinding.llIndicator.removeAllViews();
        for (int i = 0; i < num; i++) {
            View view = new View(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dip2px(7), DensityUtils.dip2px(7));
            if (i > 0) {
                lp.leftMargin = DensityUtils.dip2px(15);
            }
            view.setBackgroundResource(i == indicatorPosition ? R.drawable.main_indicator_select : R.drawable.main_indicator_normal);
            view.setLayoutParams(lp);
            mDataBinding.llIndicator.addView(view);
        }
    }
}
