/*
 * Builds a PopularViewHolder each time the outer feed needs one, and hands it the
 * TrickFeedSeizeAdapter so it can fetch its row's TrickFeedVM by sub-source position.
 */
package com.pridatra.reader.ui.main.tab.adapter.popular;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.main.tab.adapter.TrickFeedSeizeAdapter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class PopularViewHolderOwner extends ViewHolderOwner {
    private TrickFeedSeizeAdapter adapter;

    public PopularViewHolderOwner(Context context, TrickFeedSeizeAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        PopularViewHolder holder = new PopularViewHolder(parent, adapter);
        return holder;
    }
}
