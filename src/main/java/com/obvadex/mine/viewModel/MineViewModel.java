package com.obvadex.mine.viewModel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.drouter.ARouteHelper;
import com.obvadex.base.activity.IBaseView;
import com.obvadex.base.model.BaseModel;
import com.obvadex.base.model.IModelListener;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.base.viewmodel.MvmBaseViewModel;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.mine.bean.QueryBean;
import com.obvadex.mine.databinding.MineFragmentBinding;
import com.obvadex.mine.model.MineModel;
import com.obvadex.mine.ui.AboutActivity;

/**
 * The mine tab: the user (from LoginHelp) and the balance (xtasks/score/query) into the binding, and
 * the tab's clicks.
 */
public class MineViewModel extends MvmBaseViewModel<IBaseView, MineModel> implements IModelListener {
    private MineFragmentBinding dataBinding;
    private FragmentActivity activity;

    @Override
    public void initModel(Context context) {
        model = new MineModel();
        model.register(this);
    }

    public void setDataBinDing(MineFragmentBinding dataBinding, FragmentActivity activity) {
        this.dataBinding = dataBinding;
        this.activity = activity;
        dataBinding.setListener(this);
    }

    /**
     * The clicks the layout does not bind: settings.
     */
    public void setDataBinding(MineFragmentBinding dataBinding) {
        dataBinding.ivCenterSetting.setOnClickListener(view -> ARouteHelper.routeSkip("/set/Set"));
    }

    /**
     * Nothing of its own to fetch: the user comes through getRefresh (as the login stored it), the
     * balance through getQuery.
     */
    public void getNetData() {
    }

    public void getRefresh() {
        model.getRefresh();
    }

    public void getQuery() {
        model.getQuery();
    }

    public void onClickRunView(View view) {
        AboutActivity.start(activity);
    }

    public void onClickInfoLogin(View view) {
        // isLogin() is true while no user is signed in.
        if (LoginHelp.getInstance().isLogin()) {
            ARouteHelper.routeSkip("/login/weChatLogin");
        }
    }

    public void onInvitationCode(View view) {
        onClickInfoLogin(view);
    }

    public void onClickView(String title, String url) {
        ARouter.getInstance().build("/web/webActivity").withString("url", url).withString("title", title).navigation();
    }

    public void goWithdraw() {
        ARouteHelper.routeSkip("/cash/gradeWithdrawActivity");
    }

    public void onClickCopy(String code) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("inviteCode", code));
        ToastUtil.show(activity, "复制成功");
    }

    @Override
    public void onLoadFinish(BaseModel model, Object data) {
        if (data instanceof QueryBean) {
            dataBinding.setQuery((QueryBean) data);
        } else if (data instanceof UserInfoBean) {
            dataBinding.setUser((UserInfoBean) data);
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String message) {
    }

    @Override
    public void onComplete() {
    }
}
