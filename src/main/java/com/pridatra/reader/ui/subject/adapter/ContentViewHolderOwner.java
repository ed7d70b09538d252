/*
 * Builds essay rows for the multi-seize adapter, handing each new ContentViewHolder the same
 * adapter so every row reads its items from one shared list.
 */
package com.pridatra.reader.ui.subject.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.zalratec.provider.dal.net.http.entity.Essay;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.MultiSeizeAdapter;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class ContentViewHolderOwner extends ViewHolderOwner {

    private final MultiSeizeAdapter<Essay> adapter;

    public ContentViewHolderOwner(Context context, MultiSeizeAdapter<Essay> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        return new ContentViewHolder(parent, adapter);
    }
}
