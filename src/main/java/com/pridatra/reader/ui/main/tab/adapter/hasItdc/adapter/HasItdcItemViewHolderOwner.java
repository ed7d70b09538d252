/*
 * Creates card holders for the horizontal list and keeps a reference to each one, so a new parent
 * statistics key reaches holders that already exist as well as those created later.
 */
package com.pridatra.reader.ui.main.tab.adapter.hasItdc.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.hasItdc.vm.HasItdcVM;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

import java.util.ArrayList;
import java.util.List;

public class HasItdcItemViewHolderOwner extends ViewHolderOwner {

    private CommonMultiSeizeAdapter<HasItdcVM> adapter;
    private String parentStatistics;
    /**
     * Holders are only added, never removed, so this list grows with every holder the recycler
     * asks for.
     */
    private final List<HasItdcItemViewHolder> holders = new ArrayList<>();

    public HasItdcItemViewHolderOwner(Context context, CommonMultiSeizeAdapter<HasItdcVM> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parentRootView) {
        HasItdcItemViewHolder holder = new HasItdcItemViewHolder(parentRootView, adapter);
        // The key is copied at creation; setParentStatistics also updates holders created earlier.
        holder.setParentStatistics(parentStatistics);
        holders.add(holder);
        return holder;
    }

    /**
     * Stores the key for future holders first, then pushes it to every holder made so far.
     */
    public void setParentStatistics(String parentStatistics) {
        this.parentStatistics = parentStatistics;
        for (HasItdcItemViewHolder holder : holders) {
            holder.setParentStatistics(parentStatistics);
        }
    }
}
