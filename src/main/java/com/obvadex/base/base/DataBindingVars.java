package com.obvadex.base.base;

import android.util.SparseArray;

import androidx.databinding.ViewDataBinding;

/**
 * The variables a page sets on its binding: BR id to value.
 */
public class DataBindingVars {
    private final SparseArray<Object> bindingParams = new SparseArray<>();

    public DataBindingVars addBindingParam(int variableId, Object object) {
        bindingParams.put(variableId, object);
        return this;
    }

    /**
     * Sets each variable on binding.
     */
    public void setOn(ViewDataBinding binding) {
        for (int i = 0; i < bindingParams.size(); i++) {
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i));
        }
    }
}
