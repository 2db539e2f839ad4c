/*
 * Hands the view a list of guide strings as observable LiveData, taken from the GuideModel that
 * createModel builds.
 */
package com.obvadex.main.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.main.model.GuideModel;

import java.util.List;

/**
 * 用户引导使用 View
 */
public class GuideViewModel extends BaseLiveDataViewModel<GuideModel> {
    @Override
    public GuideModel createModel() {
        return new GuideModel();
    }

    public MutableLiveData<List<String>> getGuideList(){
        // Returns the model's own LiveData object, so a view observing it sees the model's later
        // updates.
        return mModel.getGuideList();
    }
}
