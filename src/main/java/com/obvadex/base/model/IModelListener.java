package com.obvadex.base.model;

/**
 * Receives what a BaseModel loads.
 */
public interface IModelListener {
    void onLoadFinish(BaseModel model, Object data);

    void onLoadFail(BaseModel model, String message);

    void onComplete();
}
