/*
 * Factory that builds a new HostViewHolder row for each request, handing every row the same outer
 * feed adapter.
 */
package com.pridatra.reader.ui.main.tab.adapter.host;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.main.tab.adapter.TrickFeedSeizeAdapter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class HostViewHolderOwner extends ViewHolderOwner {

    private TrickFeedSeizeAdapter adapter;

    public HostViewHolderOwner(Context context, TrickFeedSeizeAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parentRootView) {
        // Each row builds its own inner list and adapters, so rows share only this outer adapter.
        HostViewHolder holder = new HostViewHolder(parentRootView, adapter);
        return holder;
    }
}
