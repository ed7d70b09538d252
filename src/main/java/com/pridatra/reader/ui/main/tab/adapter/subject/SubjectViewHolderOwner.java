/*
 * Factory the seize adapter calls to create SubjectViewHolder rows. It passes the outer
 * TrickFeedSeizeAdapter to each holder so the holder can look up its own TrickFeedVM by position
 * when it is bound.
 */
package com.pridatra.reader.ui.main.tab.adapter.subject;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.main.tab.adapter.TrickFeedSeizeAdapter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public  class SubjectViewHolderOwner extends ViewHolderOwner{
    private TrickFeedSeizeAdapter adapter;
    public SubjectViewHolderOwner(Context context, TrickFeedSeizeAdapter adapter) {
        super(context);
        this.adapter=adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup viewGroup) {
        SubjectViewHolder subjectViewHolder=new SubjectViewHolder(viewGroup,adapter);
        return subjectViewHolder;
    }
}
