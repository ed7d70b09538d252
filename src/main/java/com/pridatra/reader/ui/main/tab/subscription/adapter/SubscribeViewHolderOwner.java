/*
 * Registered with a seize adapter to build rows for one item type. Each createViewHolder call
 * inflates a new SubscribeViewHolder and hands it the adapter given here, so each holder can fetch
 * its own Subscribe by position.
 */
package com.pridatra.reader.ui.main.tab.subscription.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.zalratec.provider.dal.db.model.Subscribe;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class SubscribeViewHolderOwner extends ViewHolderOwner {
    private CommonMultiSeizeAdapter<Subscribe> adapter;

    public SubscribeViewHolderOwner(Context context, CommonMultiSeizeAdapter<Subscribe> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        return new SubscribeViewHolder(parent, adapter);
    }
}
