/*
 * View model for the withdrawal page that creates a GradeWithdrawModel and passes both of its
 * calls, the page data load and the withdraw request, through unchanged.
 */
package com.obvadex.integral.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.integral.bean.GradeWithdrawBean;
import com.obvadex.integral.model.GradeWithdrawModel;

public class GradeWithdrawViewModel extends
        BaseLiveDataViewModel<GradeWithdrawModel> {

    @Override
    public GradeWithdrawModel createModel() {
        return new GradeWithdrawModel();
    }

    public MutableLiveData<GradeWithdrawBean> getGradeWithdraw(){
        return mModel.getGradeWithdraw();
    }

    /**
     * The Integer delivered is the result code the activity switches on, where 0 is handled as
     * success.
     */
    public MutableLiveData<Integer> withdraw(int id,String money){
        return mModel.withdraw(id,money);
    }

}
