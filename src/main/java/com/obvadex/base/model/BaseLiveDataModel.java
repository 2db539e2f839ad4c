package com.obvadex.base.model;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A model of the LiveData style: its requests are kept here and disposed when its view model is cleared.
 */
public class BaseLiveDataModel {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    public void cancel() {
        compositeDisposable.clear();
    }
}
