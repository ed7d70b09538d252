/*
 * Factory that the inner strip's seize adapter uses to create subject cards. Every
 * SubjectItemViewHolder it builds shares the same CommonMultiSeizeAdapter, so each card can fetch
 * its TrickFeedSubjectVM by sub-position when it is bound.
 */
package com.pridatra.reader.ui.main.adapter.subject.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.adapter.subject.vm.TrickFeedSubjectVM;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class SubjectItemViewHolderOwner extends ViewHolderOwner {

    /**
     * This is the inner adapter that holds the card VMs, not the outer feed adapter.
     */
    private final CommonMultiSeizeAdapter<TrickFeedSubjectVM> adapter;

    public SubjectItemViewHolderOwner(Context context, CommonMultiSeizeAdapter<TrickFeedSubjectVM> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        SubjectItemViewHolder holder = new SubjectItemViewHolder(parent, adapter);
        return holder;
    }
}
