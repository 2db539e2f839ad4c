/*
 * Red packet "shield" dialog, parallel to RedPacketDialog but with its own layout and a video
 * request of 15. Tapping the red background goes through RedPacketManager.onHeartList, whose
 * callback requests the video and dismisses. The close icon dismisses and then calls
 * RedPacketManager.update. A banner ad fills bottomRedLayout, and showRedPacketDialog adds the
 * dialog under the tag "redPacketShield".
 */
package com.obvadex.dialog;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.dialog.databinding.CommonRedShieldLayoutBinding;
import com.obvadex.dialog.manager.RedPacketManager;

public class RedPacketShieldDialog extends AbstractFragmentDialog<CommonRedShieldLayoutBinding> {


    private FragmentActivity activity;
    public RedPacketShieldDialog() {
        super(false, false);
    }


    public static void showRedPacketDialog(FragmentActivity activity){

        RedPacketShieldDialog dialog=new RedPacketShieldDialog().setActivity(activity);

        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog,"redPacketShield")
                .commitAllowingStateLoss();
    }

    public  RedPacketShieldDialog setActivity(FragmentActivity activity){
        this.activity=activity;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_red_shield_layout;
    }

    @Override
    protected void initView() {
        // Uses the host activity if setActivity was never called, so the ad calls get a context.
        if (activity == null) activity = getActivity();

        dataBinding.iconRedBg.setOnClickListener((v)->{

            RedPacketManager.getInstance().onHeartList(() -> {

                // Runs only when onHeartList invokes the callback; this dialog passes 15 where
                // RedPacketDialog passes 5.
                AdStartActivity.onRequestVideo(activity,15,0,0,"");
                disMissDialog();
            });
        });

        dataBinding.iconCloseImage.setOnClickListener(v->{
            // Close path only: it dismisses first, then notifies the manager through update.
            disMissDialog();
            RedPacketManager.getInstance().update();
        });
        AdStartActivity.onRequestBanner(activity,dataBinding.bottomRedLayout);
    }

    @Override protected boolean isUseDataBinding() {
        return true;
    }
}
