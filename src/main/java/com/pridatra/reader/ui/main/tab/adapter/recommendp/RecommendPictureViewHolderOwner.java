/*
 * Creates RecommendPictureViewHolder instances for the outer seize adapter. It hands each one the
 * TrickFeedSeizeAdapter given at construction, so the holder can look up its section's TrickFeedVM
 * by position when bound.
 */
package com.pridatra.reader.ui.main.tab.adapter.recommendp;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.main.tab.adapter.TrickFeedSeizeAdapter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class RecommendPictureViewHolderOwner extends ViewHolderOwner {
    private TrickFeedSeizeAdapter adapter;

    public RecommendPictureViewHolderOwner(Context context, TrickFeedSeizeAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        RecommendPictureViewHolder holder = new RecommendPictureViewHolder(parent, adapter);
        return holder;
    }
}
