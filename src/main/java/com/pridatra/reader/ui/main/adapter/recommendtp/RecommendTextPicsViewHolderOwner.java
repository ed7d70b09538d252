/*
 * Creates a RecommendTextPicsViewHolder for each feed row. Every row gets the same
 * TrickFeedSeizeAdapter, so a row can look up its view model by position when it is bound.
 */
package com.pridatra.reader.ui.main.adapter.recommendtp;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.main.adapter.TrickFeedSeizeAdapter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class RecommendTextPicsViewHolderOwner extends ViewHolderOwner{
    private TrickFeedSeizeAdapter adapter;
    public RecommendTextPicsViewHolderOwner(Context context, TrickFeedSeizeAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }
    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        // A new row holder is built on each call; nothing is cached here.
        RecommendTextPicsViewHolder holder = new RecommendTextPicsViewHolder(parent, adapter);
        return holder;
    }
}
