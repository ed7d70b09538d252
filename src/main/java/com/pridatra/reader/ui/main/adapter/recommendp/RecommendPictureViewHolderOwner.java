/*
 * Acts as the factory that creates RecommendPictureViewHolder rows for the outer seize list,
 * passing each one the TrickFeedSeizeAdapter it reads row models from by sub-source position.
 */
package com.pridatra.reader.ui.main.adapter.recommendp;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.main.adapter.TrickFeedSeizeAdapter;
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
        return new RecommendPictureViewHolder(parent, adapter);
    }

}
