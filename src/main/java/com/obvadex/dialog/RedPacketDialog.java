/*
 * Red packet dialog. Tapping the red background goes through RedPacketManager.onHeartList; its
 * callback requests video reward 5 through AdStartActivity and then dismisses. The close icon
 * dismisses and then calls RedPacketManager.update. A banner ad is loaded into bottomRedLayout
 * when the view is set up. showRedPacketDialog adds a new instance under the tag "redPacket".
 */
package com.obvadex.dialog;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.dialog.databinding.CommonRedDialogLayoutBinding;
import com.obvadex.dialog.manager.RedPacketManager;

public class RedPacketDialog extends AbstractFragmentDialog<CommonRedDialogLayoutBinding>{


    FragmentActivity activity;
    public RedPacketDialog() {
        super(false, false);
    }


    public static void showRedPacketDialog(FragmentActivity activity){

        RedPacketDialog dialog=new RedPacketDialog().setActivity(activity);

        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog,"redPacket")
                .commitAllowingStateLoss();
    }

    public  RedPacketDialog setActivity(FragmentActivity activity){
        this.activity=activity;
        return this;
    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_red_dialog_layout;
    }

    @Override
    protected void initView() {
        // Falls back to the host activity when setActivity was not called, since the ad requests
        // below need it.
        if (activity == null) activity = getActivity();

        dataBinding.iconRedBg.setOnClickListener((v)->{

            // Video request and dismissal run only inside the callback passed to onHeartList, not
            // directly on click.
            RedPacketManager.getInstance().onHeartList(() -> {

                AdStartActivity.onRequestVideo(activity,5,0,0,"");
                disMissDialog();
            });
        });

        dataBinding.iconCloseImage.setOnClickListener(v->{
            disMissDialog();
            // The manager is updated after the dialog is dismissed, and only on close, not on the
            // video path.
            RedPacketManager.getInstance().update();
        });
        AdStartActivity.onRequestBanner(activity,dataBinding.bottomRedLayout);
    }

    @Override
    public void disMissDialog() {
        super.disMissDialog();
    }

    @Override
    public void onBackPressDismissBefore() {

    }


}
