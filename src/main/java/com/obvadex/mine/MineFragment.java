/*
 * Shows the mine_fragment layout under the route /user/User. When the fragment first becomes
 * visible, it gives MineViewModel the host Activity and the binding. On each resume, it asks the
 * view model for network data, a refresh and a query, so the data is reloaded every time the
 * fragment returns.
 */
package com.obvadex.mine;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.sdk.bean.RequestInfo;
import com.obvadex.base.fragment.MvvmLazyFragment;
import com.obvadex.mine.databinding.MineFragmentBinding;
import com.obvadex.mine.viewModel.MineViewModel;

@Route(path = "/user/User")
public class MineFragment extends MvvmLazyFragment<MineFragmentBinding, MineViewModel> {


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        viewModel.initModel(getActivity());
        initView();
        initLister();

        RequestInfo requestInfo = new RequestInfo("");

        requestInfo.container = viewDataBinding.myAdContainer;
    }

    private void initView() {
            viewModel.setDataBinDing(viewDataBinding, getBaseActivity());
    }

    private void initLister() {
        viewModel.setDataBinding(viewDataBinding);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment;
    }

    /**
     * 0 is the value of BR._all, the reserved id.
     */
    @Override
    public int getBindingVariable() {
        return 0;
    }


    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so repeated calls return
     * the same instance while the fragment lives.
     */
    @Override
    protected MineViewModel getViewModel() {
        return ViewModelProviders.of(this).get(MineViewModel.class);
    }


    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        viewModel.getNetData();
        viewModel.getRefresh();
        viewModel.getQuery();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
