package com.obvadex.mine.ui;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvadex.base.activity.MvvmBaseLiveDataActivity;
import com.obvadex.base.model.BaseModel;
import com.obvadex.base.model.IModelListener;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.common.contract.ApplyUpdataBean;
import com.obvadex.common.updatedialog.UpdateActivityDialog;
import com.obvadex.mine.R;
import com.obvadex.mine.bean.CacheBean;
import com.obvadex.mine.bean.SignBean;
import com.obvadex.mine.databinding.MineActivitySettingBinding;
import com.obvadex.mine.model.SettingModel;
import com.obvadex.utilslibrary.utils.DeviceUtils;

/**
 * 设置：清除缓存、签到提醒、检查更新
 */
@Route(path = "/set/Set")
public class SettingActivity extends MvvmBaseLiveDataActivity<MineActivitySettingBinding, BaseLiveDataViewModel>
        implements IModelListener {
    private final SettingModel model = new SettingModel();

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_setting;
    }

    @Override
    public void initView() {
        mDataBinding.titleBar.setTitle(getString(R.string.mine_setting));
        model.register(this);
        mDataBinding.rlClearCache.setOnClickListener(view -> {
            model.clearCache(this);
            model.getCacheData(this);
        });
        mDataBinding.rlSignRemind.setOnClickListener(view -> model.switchSign(this));
        mDataBinding.rlCheckUpdate.setOnClickListener(view -> SettingModel.applyUpdata(model));
        model.getCacheData(this);
        model.querySign();
    }

    @Override
    public void onLoadFinish(BaseModel model, Object data) {
        if (data instanceof CacheBean) {
            CacheBean cacheBean = (CacheBean) data;
            mDataBinding.tvCacheValue.setText(cacheBean.getCacheValue());
            mDataBinding.tvVersionName.setText(cacheBean.getVersionName());
        } else if (data instanceof SignBean) {
            mDataBinding.tvSignSwitch.setText(((SignBean) data).isSwitchs() ? "已开启" : "已关闭");
        } else if (data instanceof ApplyUpdataBean) {
            ApplyUpdataBean bean = (ApplyUpdataBean) data;
            if (bean.getVersion_code() > DeviceUtils.getAppVersionCode() && !TextUtils.isEmpty(bean.getApk_url())) {
                UpdateActivityDialog.start(this, bean);
            } else {
                ToastUtil.show(this, "已是最新版本");
            }
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void onComplete() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        model.cancel();
    }
}
