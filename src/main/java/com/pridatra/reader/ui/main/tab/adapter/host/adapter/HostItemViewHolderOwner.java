/*
 * Creates host card holders for a row's inner list and remembers each one, so the row's statistics
 * key can be set on holders made before or after a bind changes it.
 */
package com.pridatra.reader.ui.main.tab.adapter.host.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.host.vm.HostVM;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

import java.util.ArrayList;
import java.util.List;

public class HostItemViewHolderOwner extends ViewHolderOwner {

    private CommonMultiSeizeAdapter<HostVM> adapter;
    private String parentStatistics;
    /**
     * Holders are only ever added, so this list grows with every holder the inner recycler
     * creates.
     */
    private final List<HostItemViewHolder> holders = new ArrayList<>();

    public HostItemViewHolderOwner(Context context, CommonMultiSeizeAdapter<HostVM> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parentRootView) {
        HostItemViewHolder holder = new HostItemViewHolder(parentRootView, adapter);
        // New holders get the current key at once; holders created before any setParentStatistics
        // call start with null.
        holder.setParentStatistics(parentStatistics);
        holders.add(holder);
        return holder;
    }

    /**
     * Updated by HostViewHolder on each new bind; holders that already exist get the new key too.
     */
    public void setParentStatistics(String parentStatistics) {
        this.parentStatistics = parentStatistics;
        for (HostItemViewHolder holder : holders) {
            holder.setParentStatistics(parentStatistics);
        }
    }
}
