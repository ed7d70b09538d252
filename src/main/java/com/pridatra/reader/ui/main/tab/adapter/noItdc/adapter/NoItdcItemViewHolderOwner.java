/*
 * Creates the item holders of one horizontal row and keeps a list of them, so a row-level
 * statistics key can be pushed to each one. A holder created after setParentStatistics receives
 * the current key at creation, and holders made earlier are updated by the loop in
 * setParentStatistics.
 */
package com.pridatra.reader.ui.main.tab.adapter.noItdc.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.noItdc.vm.NoItdcVM;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

import java.util.ArrayList;
import java.util.List;

public class NoItdcItemViewHolderOwner extends ViewHolderOwner {
    private CommonMultiSeizeAdapter<NoItdcVM> adapter;
    private String parentStatistics;
    /**
     * Grows by one holder for each createViewHolder call; setParentStatistics walks through it.
     */
    private final List<NoItdcItemViewHolder> holders = new ArrayList<>();

    public NoItdcItemViewHolderOwner(Context context, CommonMultiSeizeAdapter<NoItdcVM> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        NoItdcItemViewHolder holder = new NoItdcItemViewHolder(parent, adapter);
        holder.setParentStatistics(parentStatistics);
        holders.add(holder);
        return holder;
    }

    /**
     * 设置父级的统计事件，用于所有条目
     * @param parentStatistics
     */
    public void setParentStatistics(String parentStatistics) {
        this.parentStatistics = parentStatistics;
        for (NoItdcItemViewHolder holder : holders) {
            holder.setParentStatistics(parentStatistics);
        }
    }
}
