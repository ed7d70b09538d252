package com.pridatra.reader.ui.main.tab.adapter.ranking.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.ranking.vm.RankingVM;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class RankingItemViewHolderOwner extends ViewHolderOwner {
    private String parentStatistics;
    private CommonMultiSeizeAdapter<RankingVM> adapter;

    public RankingItemViewHolderOwner(Context context, CommonMultiSeizeAdapter<RankingVM> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        // The owner's current parentStatistics is copied into each new holder; later
        // setParentStatistics calls do not reach holders that already exist.
        RankingItemViewHolder holder = new RankingItemViewHolder(parent, adapter);
        holder.setParentStatistics(parentStatistics);
        return holder;
    }

    public void setParentStatistics(String parentStatistics) {
        this.parentStatistics = parentStatistics;
    }
}
