/*
 * Factory that the seize recycler calls to create subject-strip rows. Every SubjectViewHolder it
 * builds receives the same outer TrickFeedSeizeAdapter, from which each holder reads its row VM at
 * bind time.
 */
package com.pridatra.reader.ui.main.adapter.subject;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.main.adapter.TrickFeedSeizeAdapter;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class SubjectViewHolderOwner extends ViewHolderOwner {

    /**
     * Shared with every created holder; it is the source of the TrickFeedVM each row looks up when
     * bound.
     */
    private TrickFeedSeizeAdapter adapter;

    public SubjectViewHolderOwner(Context context, TrickFeedSeizeAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        SubjectViewHolder holder = new SubjectViewHolder(parent, adapter);
        return holder;
    }
}
