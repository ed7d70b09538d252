/*
 * Acts as the factory the seize adapter calls to create classify item holders; every holder it
 * creates gets the same CommonMultiSeizeAdapter, which the holder uses at bind time to fetch its
 * TrickFeedClassifyVM by sub-source position.
 */
package com.pridatra.reader.ui.main.adapter.classify.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.adapter.classify.vm.TrickFeedClassifyVM;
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
        return new ClassifyItemViewHolder(parent, adapter);
    }
}
