/*
 * Creates catalog row holders for a MultiSeizeAdapter of ChapterItem and relays their clicks. Each
 * holder made by createViewHolder gets the shared adapter and this owner as its click listener.
 * onCatalogViewHolderClick passes the source position on to the listener set through
 * setOnCatalogViewHolderOwnerClickListener and drops it when none is set.
 */
package com.pridatra.reader.ui.play.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.zalratec.provider.dal.db.model.ChapterItem;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.MultiSeizeAdapter;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

/**
 * 目录item子控制器
 */
public class CatalogViewHolderOwner extends ViewHolderOwner implements CatalogViewHolder.OnCatalogViewHolderClickListener {
    private final MultiSeizeAdapter<ChapterItem> adapter;
    public CatalogViewHolderOwner(Context context, MultiSeizeAdapter<ChapterItem> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent){
        // Every holder reads its items from the same adapter at bind time.
        CatalogViewHolder catalogViewHolder = new CatalogViewHolder(parent, adapter);
        catalogViewHolder.setOnCatalogViewHolderClickListener(this);
        return catalogViewHolder;
    }

    private OnCatalogViewHolderOwnerClickListener onCatalogViewHolderOwnerClickListener;

    public void setOnCatalogViewHolderOwnerClickListener(OnCatalogViewHolderOwnerClickListener onCatalogViewHolderOwnerClickListener){
        this.onCatalogViewHolderOwnerClickListener = onCatalogViewHolderOwnerClickListener;
    }

    @Override
    public void onCatalogViewHolderClick(int position) {
        if (onCatalogViewHolderOwnerClickListener != null){
            onCatalogViewHolderOwnerClickListener.onCatalogViewHolderOwnerClick(position);
        }
    }

    public interface OnCatalogViewHolderOwnerClickListener{
        void onCatalogViewHolderOwnerClick(int position);
    }
}
