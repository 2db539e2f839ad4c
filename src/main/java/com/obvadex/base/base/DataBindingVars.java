package com.obvadex.base.base;

import android.util.SparseArray;

/**
 * The variables a page sets on its binding: BR id to value.
 */
public class DataBindingVars {
    private final SparseArray<Object> bindingParams = new SparseArray<>();

    public DataBindingVars addBindingParam(int variableId, Object object) {
        bindingParams.put(variableId, object);
        return this;
    }

    public SparseArray<Object> getBindingParams() {
        return bindingParams;
    }
}
