/*
 * Creates a new RankingViewHolder for each request. Every holder gets the TrickFeedSeizeAdapter
 * passed at construction and reads its row VM from it on bind.
 */
package com.pridatra.reader.ui.main.tab.adapter.ranking;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.main.tab.adapter.TrickFeedSeizeAdapter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

/**
 * <p>描述：排行榜的宿主</p>
 */
public class RankingViewHolderOwner extends ViewHolderOwner {
    private TrickFeedSeizeAdapter adapter;

    public RankingViewHolderOwner(Context context, TrickFeedSeizeAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        return new RankingViewHolder(parent,adapter);
    }
}
