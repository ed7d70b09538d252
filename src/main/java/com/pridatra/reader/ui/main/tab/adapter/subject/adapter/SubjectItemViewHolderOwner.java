/*
 * Factory the inner seize adapter calls to create SubjectItemViewHolder cards. It gives each card
 * the same CommonMultiSeizeAdapter that owns it, so at bind time the card can fetch its
 * TrickFeedSubjectVM by sub-source position through getItemSafe.
 */
package com.pridatra.reader.ui.main.tab.adapter.subject.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.subject.vm.TrickFeedSubjectVM;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class SubjectItemViewHolderOwner extends ViewHolderOwner {
    /**
     * This is the same adapter instance that registered this owner, and every card it creates
     * shares it.
     */
    private final CommonMultiSeizeAdapter<TrickFeedSubjectVM> adapter;

    public SubjectItemViewHolderOwner(Context context, CommonMultiSeizeAdapter<TrickFeedSubjectVM> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup viewGroup) {
        SubjectItemViewHolder subjectItemViewHolder = new SubjectItemViewHolder(viewGroup, adapter);
        return subjectItemViewHolder;
    }
}
