/*
 * Creates IndexesViewHolder rows for a MultiSeizeAdapter of PlayDetailsResponse.Chapter and relays
 * their clicks. createViewHolder gives each holder the shared adapter and registers this owner as
 * its listener. indexesViewHolderClick forwards the source position to the listener set through
 * setOnIndexesViewHolderOwnerClickListener and drops it when none is set.
 */
package com.pridatra.reader.ui.play.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.base.BaseViewHolderOwner;
import com.zalratec.provider.dal.net.http.response.PlayDetailsResponse;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.MultiSeizeAdapter;

/**
 * 目录item子控制器
 */
public class IndexesViewHolderOwner extends BaseViewHolderOwner implements IndexesViewHolder.OnIndexesViewHolderClickListener {
    private final MultiSeizeAdapter<PlayDetailsResponse.Chapter> adapter;
    public IndexesViewHolderOwner(Context context, MultiSeizeAdapter<PlayDetailsResponse.Chapter> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent){
        // Each holder reads its items from this adapter at bind time.
        IndexesViewHolder catalogViewHolder = new IndexesViewHolder(parent, adapter);
        catalogViewHolder.setOnIndexesViewHolderClickListener(this);
        return catalogViewHolder;
    }

    private OnIndexesViewHolderOwnerClickListener onIndexesViewHolderOwnerClickListener;

    public void setOnIndexesViewHolderOwnerClickListener(OnIndexesViewHolderOwnerClickListener onIndexesViewHolderOwnerClickListener){
        this.onIndexesViewHolderOwnerClickListener = onIndexesViewHolderOwnerClickListener;
    }

    @Override
    public void indexesViewHolderClick(int position) {
        if (onIndexesViewHolderOwnerClickListener != null){
            onIndexesViewHolderOwnerClickListener.indexesViewHolderOwnerClick(position);
        }
    }

    public interface OnIndexesViewHolderOwnerClickListener{
        void indexesViewHolderOwnerClick(int position);
    }
}
