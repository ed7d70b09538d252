package com.zalratec.provider.bll.vm;

import android.support.annotation.NonNull;

/**
 * A model as a view shows it; the view type picks the view that holds it.
 */
public class VM<T> {
    private final T model;

    public VM(@NonNull T model) {
        this.model = model;
    }

    public T getModel() {
        return model;
    }

    public int getViewType() {
        return 0;
    }
}
