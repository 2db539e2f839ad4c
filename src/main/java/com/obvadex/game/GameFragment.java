/*
 * Shows the game home screen as a lazily started fragment bound to GameViewModel. On first
 * visibility it attaches the level list adapter, schedules the GIF decorations half a second
 * later, and wires the play button to fade out three cloud images. When that fade ends, the clouds
 * are hidden and the Unity3D container is cleared and shown. exitUnity3D clears the same container
 * without hiding it.
 */
package com.obvadex.game;

import android.animation.Animator;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvadex.base.base.DataBindingVars;
import com.obvadex.base.fragment.MvvmLazyLiveDataFragment;
import com.obvadex.game.adapter.GameLevelAdapter;
import com.obvadex.game.bean.LevelBean;
import com.obvadex.game.databinding.GameFragmentBinding;
import com.obvadex.game.util.DouPainterAnimUtils;
import com.obvadex.game.viewmodel.GameViewModel;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

@Route(path = "/game/gameHomeFragment")
public class GameFragment extends MvvmLazyLiveDataFragment<GameFragmentBinding, GameViewModel> {
    /**
     * Created empty and passed as the adapter's data in onFragmentFirstVisible.
     */
    List<List<LevelBean.LevelData>> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.game_fragment;
    }

    @Override
    public DataBindingVars getBindingVariable() {
        // Registers mViewModel under BR.vm, id 65, which is the variable the layout reads it
        // through.
        return new DataBindingVars().addBindingParam(com.obvadex.game.BR.vm, mViewModel);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        mDataBinding.recycleView.setAdapter(new GameLevelAdapter(list));


        //加载GIF
        mDataBinding.recycleView.postDelayed(() -> loadGif(), 500);
        //点击去玩，加载3D大陆
        mDataBinding.stPlay.setOnClickListener(v -> loadUnity3D());
    }


    private void loadUnity3D() {
        //创建一切云的渐渐消失的动画
        DouPainterAnimUtils.cloudFadeIn(mDataBinding.ivCloud1, mDataBinding.ivCloud2, mDataBinding.ivCloud3, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The clouds are set to GONE only after the fade ends, so they stop taking layout
                // space just before the container appears.
                mDataBinding.ivCloud1.setVisibility(View.GONE);
                mDataBinding.ivCloud2.setVisibility(View.GONE);
                mDataBinding.ivCloud3.setVisibility(View.GONE);
                showUnity3D();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    //显示3D UI
    public void showUnity3D() {
        // With no host activity nothing happens; the host is MainActivity, which has no Unity player.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Clearing first means each show starts from an empty container, even if the play
            // button was pressed before.
            mDataBinding.flUnity3d.removeAllViews();
            mDataBinding.flUnity3d.setVisibility(View.VISIBLE);
        }
    }


    // 退出模拟3D
    public void exitUnity3D() {
        FragmentActivity activity = getActivity();
        // Only removes the child views; the container keeps whatever visibility showUnity3D gave
        // it.
        if (activity != null) {
            mDataBinding.flUnity3d.removeAllViews();
        }
    }


    /**
     * 加载GIF
     */
    private void loadGif() {
        // One try covers all three GIFs, so if decoding the first throws, the second and third are
        // never set, and the exception is dropped without logging.
        try {
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.mipmap.game_gif_draw_red_packet);
            mDataBinding.ivGifDrawRedPacket.setImageDrawable(gifDrawable);
            // Each GIF is paired with a rotation of its light image, started with no listener.
            DouPainterAnimUtils.rotateView(mDataBinding.ivLightDrawRedPacket, 5000, null);


            GifDrawable gifDrawable2 = new GifDrawable(getResources(), R.mipmap.game_gif_withdraw);
            mDataBinding.ivGifWithdraw.setImageDrawable(gifDrawable2);
            DouPainterAnimUtils.rotateView(mDataBinding.ivLightWithdraw, 5000, null);

            GifDrawable gifDrawable3 = new GifDrawable(getResources(), R.mipmap.game_gif_coupon_center);
            mDataBinding.ivGifGetCouponCenter.setImageDrawable(gifDrawable3);
            DouPainterAnimUtils.rotateView(mDataBinding.ivLightGetCouponCenter, 5000, null);
        } catch (Exception e) {

        }
    }
}
