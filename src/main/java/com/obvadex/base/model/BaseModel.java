package com.obvadex.base.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A model of the listener style: it loads, then tells each registered listener the result.
 */
public abstract class BaseModel {
    private final List<IModelListener> listeners = new ArrayList<>();

    protected abstract void load();

    public void register(IModelListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void loadSuccess(Object data) {
        for (IModelListener listener : new ArrayList<>(listeners)) {
            listener.onLoadFinish(this, data);
        }
    }

    public void loadFail(String message) {
        for (IModelListener listener : new ArrayList<>(listeners)) {
            listener.onLoadFail(this, message);
        }
    }

    public void loadComplete() {
        for (IModelListener listener : new ArrayList<>(listeners)) {
            listener.onComplete();
        }
    }

    /**
     * Drops the listeners; subclasses also cancel their requests here.
     */
    public void cancel() {
        listeners.clear();
    }
}
