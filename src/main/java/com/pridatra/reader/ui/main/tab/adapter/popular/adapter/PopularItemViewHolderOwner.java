/*
 * Owner for popular item rows. It keeps the CommonMultiSeizeAdapter of PopularVM that was handed
 * to it at construction and passes the context to the ViewHolderOwner base.
 */
package com.pridatra.reader.ui.main.tab.adapter.popular.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.popular.vm.PopularVM;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

/**
 * <p>描述：热度条目的宿主</p>
 */
public class PopularItemViewHolderOwner extends ViewHolderOwner {
    private CommonMultiSeizeAdapter<PopularVM> adapter;

    public PopularItemViewHolderOwner(Context context, CommonMultiSeizeAdapter<PopularVM> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        return null;
    }
}
