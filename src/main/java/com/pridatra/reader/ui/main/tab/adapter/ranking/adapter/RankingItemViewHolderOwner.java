/*
 * Creates the RankingItemViewHolders for one ranking row's inner list and remembers each one.
 * Because of that list, setParentStatistics can update every holder that already exists, as well
 * as the ones created later. RankingViewHolder makes one owner per row and calls
 * setParentStatistics whenever it binds a new VM.
 */
package com.pridatra.reader.ui.main.tab.adapter.ranking.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.ranking.vm.RankingVM;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

import java.util.ArrayList;
import java.util.List;

public class RankingItemViewHolderOwner extends ViewHolderOwner {
    /**
     * Holds the latest value so that holders created afterwards start with it.
     */
    private String parentStatistics;
    private CommonMultiSeizeAdapter<RankingVM> adapter;
    /**
     * Entries are added in createViewHolder and never removed here, so the list holds every holder
     * this owner has made.
     */
    private final List<RankingItemViewHolder> holders = new ArrayList<>();

    public RankingItemViewHolderOwner(Context context, CommonMultiSeizeAdapter<RankingVM> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        // The owner's current parentStatistics is copied into each new holder; later
        // setParentStatistics calls also reach holders that already exist.
        RankingItemViewHolder holder = new RankingItemViewHolder(parent, adapter);
        holder.setParentStatistics(parentStatistics);
        holders.add(holder);
        return holder;
    }

    /**
     * Both the stored value and each existing holder are updated, so old and new holders log the
     * same parent event.
     */
    public void setParentStatistics(String parentStatistics) {
        this.parentStatistics = parentStatistics;
        for (RankingItemViewHolder holder : holders) {
            holder.setParentStatistics(parentStatistics);
        }
    }
}
