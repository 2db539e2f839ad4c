package com.obvadex.base.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.obvadex.base.activity.IBaseView;
import com.obvadex.base.model.BaseModel;

/**
 * A view model of the listener style: subclasses make their model in initModel.
 */
public abstract class MvmBaseViewModel<V extends IBaseView, M extends BaseModel> extends ViewModel implements IMvvmBaseViewModel {
    protected M model;

    public void initModel(Context context) {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (model != null) {
            model.cancel();
        }
    }
}
