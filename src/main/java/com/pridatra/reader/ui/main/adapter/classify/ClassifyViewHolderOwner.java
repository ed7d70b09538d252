/*
 * Supplies the classify row holder to a seize adapter. Each createViewHolder call builds a new
 * ClassifyViewHolder bound to the outer TrickFeedSeizeAdapter given at construction, which the
 * holder needs to look up its TrickFeedVM when binding.
 */
package com.pridatra.reader.ui.main.adapter.classify;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.main.adapter.TrickFeedSeizeAdapter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

/**
 * ClassifyViewHolderOwner 分类的ViewHolderOwner
 */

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
