package com.pridatra.reader.ui.main.tab.adapter.noItdc.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.noItdc.vm.NoItdcVM;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

/**
 * Creates NoItdcItemViewHolder instances and passes on the parent statistics value held at that
 * moment.
 */
public class NoItdcItemViewHolderOwner extends ViewHolderOwner {
    private CommonMultiSeizeAdapter<NoItdcVM> adapter;
    private String parentStatistics;

    public NoItdcItemViewHolderOwner(Context context, CommonMultiSeizeAdapter<NoItdcVM> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        NoItdcItemViewHolder holder = new NoItdcItemViewHolder(parent, adapter);
        // Only copied at creation; holders that already exist are not updated when the value
        // changes later.
        holder.setParentStatistics(parentStatistics);
        return holder;
    }

    /**
     * 设置父级的统计事件，用于之后创建的条目
     * @param parentStatistics
     */
    public void setParentStatistics(String parentStatistics) {
        this.parentStatistics = parentStatistics;
    }
}
