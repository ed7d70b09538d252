/*
 * Creates RecommendTextViewHolder instances for the outer seize adapter. It passes along the
 * TrickFeedSeizeAdapter so each holder can fetch its section's TrickFeedVM by sub-source position
 * when bound.
 */
package com.pridatra.reader.ui.main.tab.adapter.recommendt;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.main.tab.adapter.TrickFeedSeizeAdapter;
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
        RecommendTextViewHolder holder = new RecommendTextViewHolder(parent, adapter);
        return holder;
    }
}
