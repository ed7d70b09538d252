/*
 * Creates ClassifyItemViewHolder for the view type it is registered under, handing every holder
 * the same adapter so each reads its model from that adapter's list by position.
 */
package com.pridatra.reader.ui.main.tab.adapter.classify.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.classify.vm.TrickFeedClassifyVM;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class ClassifyItemViewHolderOwner extends ViewHolderOwner {


    private CommonMultiSeizeAdapter<TrickFeedClassifyVM> adapter;

    public ClassifyItemViewHolderOwner(Context context, CommonMultiSeizeAdapter<TrickFeedClassifyVM> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        ClassifyItemViewHolder holder = new ClassifyItemViewHolder(parent,adapter);
        return holder;
    }
}
