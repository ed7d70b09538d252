/*
 * Builds a NoItdcViewHolder for each row the outer feed asks for, and passes along the
 * TrickFeedSeizeAdapter so the holder can look up its TrickFeedVM by sub-source position.
 */
package com.pridatra.reader.ui.main.tab.adapter.noItdc;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.main.tab.adapter.TrickFeedSeizeAdapter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class NoItdcViewHolderOwner extends ViewHolderOwner {
    private TrickFeedSeizeAdapter adapter;

    public NoItdcViewHolderOwner(Context context, TrickFeedSeizeAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        NoItdcViewHolder holder = new NoItdcViewHolder(parent, adapter);
        return holder;
    }
}
