/*
 * Creates a RecommendTextPicsViewHolder for each new feed row of this kind. Every holder gets the
 * same TrickFeedSeizeAdapter, so it can look up its row view model by position on bind.
 */
package com.pridatra.reader.ui.main.tab.adapter.recommendtp;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.main.tab.adapter.TrickFeedSeizeAdapter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class RecommendTextPicsViewHolderOwner extends ViewHolderOwner {

    private TrickFeedSeizeAdapter adapter;

    public RecommendTextPicsViewHolderOwner(Context context, TrickFeedSeizeAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup viewGroup) {
        RecommendTextPicsViewHolder holder = new RecommendTextPicsViewHolder(viewGroup, adapter);
        return holder;
    }
}
