/*
 * Gives other modules, through an ARouter provider, a way to open this module's ad page, reward
 * dialog and red packet handling without referring to those classes directly. Each method hands
 * its arguments on unchanged to AdStartActivity, GoldRewardDialog or the RedPacketManager
 * singleton. The three red packet methods all reach the same manager instance.
 */
package com.obvadex.dialog.provider;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.obvadex.dialog.AdStartActivity;
import com.obvadex.dialog.GoldRewardDialog;
import com.obvadex.dialog.manager.RedPacketManager;
import com.obvadex.utilslibrary.utils.LogUtil;

@Route(path = "/dialog/dialogPage")
public class DialogProvider implements IProvider {

    /**
     * Nothing is set up here, so each method below behaves the same whether or not ARouter has
     * called init.
     */
    @Override
    public void init(Context context) {

    }

    public void getPageFragmentTwo(int type, Activity baseActivity,
                                   String money, int couponNum,
                                   int taskId, String multiple, String onEventData) {
        LogUtil.d("getPageFragmentTwo" + type + "==" + couponNum + "=" + taskId);
        AdStartActivity.onStartActivity(baseActivity, money, couponNum, taskId, type, multiple, onEventData);
    }

    /**
     * The activity must be a FragmentActivity; any other Activity fails the cast with a
     * ClassCastException before the dialog is built.
     */
    public void showGoldRewardDialog(Activity activity, int goldNum) {
        GoldRewardDialog.showDialog(((FragmentActivity) activity), goldNum);
    }

    public void onRequestAdVideo(Activity activity, int status, int reward, int taskId, String onEventData) {
        AdStartActivity.onRequestVideo(activity, status, reward, taskId, onEventData);
    }

    public void redPacket(Activity activity) {
        RedPacketManager.getInstance().init(activity);
    }

    public void onRedPacketPause() {
        RedPacketManager.getInstance().onRedPacketPause();
    }

    public void onRedPacketResume() {
        RedPacketManager.getInstance().onRedPacketResume();
    }
}
