/*
 * A thin view model that builds a GradeWithdrawRecordModel and hands its record LiveData straight
 * to the activity, adding no logic of its own.
 */
package com.obvadex.integral.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.integral.bean.GradeWithdrawRecordBean;
import com.obvadex.integral.model.GradeWithdrawRecordModel;

import java.util.List;

public class GradeWithdrawRecordViewModel extends
        BaseLiveDataViewModel<GradeWithdrawRecordModel> {

    @Override
    public GradeWithdrawRecordModel createModel() {
        return new GradeWithdrawRecordModel();
    }

    /**
     * Returns whatever LiveData the model supplies, and the caller observes it for the record
     * list.
     */
    public MutableLiveData<List<GradeWithdrawRecordBean>> getWithdrawRecord(){
        return mModel.getWithdrawRecord();
    }


}
