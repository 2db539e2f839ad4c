package com.obvadex.base.viewmodel;

import androidx.lifecycle.ViewModel;

import com.obvadex.base.model.BaseLiveDataModel;

/**
 * A view model that owns one LiveData model, made by createModel when the view model is made.
 */
public abstract class BaseLiveDataViewModel<M extends BaseLiveDataModel> extends ViewModel {
    protected M mModel;

    public BaseLiveDataViewModel() {
        mModel = createModel();
    }

    public abstract M createModel();

    @Override
    public void onCleared() {
        super.onCleared();
        if (mModel != null) {
            mModel.cancel();
        }
    }
}
