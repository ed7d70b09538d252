/*
 * Creates HasItdcViewHolder for the feed adapter, handing each holder the TrickFeedSeizeAdapter it
 * reads its row model from by sub-source position.
 */
package com.pridatra.reader.ui.main.tab.adapter.hasItdc;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.main.tab.adapter.TrickFeedSeizeAdapter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class HasItdcViewHolderOwner extends ViewHolderOwner {

    private TrickFeedSeizeAdapter adapter;

    public HasItdcViewHolderOwner(Context context, TrickFeedSeizeAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        HasItdcViewHolder holder = new HasItdcViewHolder(parent, adapter);
        return holder;
    }
}
