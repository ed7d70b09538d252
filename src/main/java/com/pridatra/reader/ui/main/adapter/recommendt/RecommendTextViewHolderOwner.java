/*
 * Creates recommended-text holders for the seize recycler view, giving each one the same
 * TrickFeedSeizeAdapter from which it reads its column VM by sub-source position.
 */
package com.pridatra.reader.ui.main.adapter.recommendt;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.main.adapter.TrickFeedSeizeAdapter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class RecommendTextViewHolderOwner extends ViewHolderOwner {

    private TrickFeedSeizeAdapter adapter;

    public RecommendTextViewHolderOwner(Context context, TrickFeedSeizeAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        RecommendTextViewHolder holder = new RecommendTextViewHolder(parent,adapter);
        return holder;
    }
}
