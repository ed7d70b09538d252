/*
 * Supplies ClassifyViewHolder instances to a seize adapter and passes each one the
 * TrickFeedSeizeAdapter given at construction, so every row it creates reads its TrickFeedVM from
 * that one shared adapter.
 */
package com.pridatra.reader.ui.main.tab.adapter.classify;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.main.tab.adapter.TrickFeedSeizeAdapter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class ClassifyViewHolderOwner extends ViewHolderOwner {
    private TrickFeedSeizeAdapter adapter;
    public ClassifyViewHolderOwner(Context context, TrickFeedSeizeAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        ClassifyViewHolder classifyViewHolder = new ClassifyViewHolder(parent, adapter);
        return classifyViewHolder;
    }
}
