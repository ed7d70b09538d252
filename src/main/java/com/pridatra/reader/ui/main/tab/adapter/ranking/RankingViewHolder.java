/*
 * Shows one ranking row: a title and a horizontal inner list of ranking cards. The constructor
 * builds a nested chain in which a CommonMultiSeizeAdapter of RankingVM, with a single view type
 * served by RankingItemViewHolderOwner, sits inside a CommonRecyclerAdapter on the inner recycler.
 * On bind, the row's TrickFeedVM comes from the outer TrickFeedSeizeAdapter. Only a VM that
 * differs by identity from the last one refreshes the title, pushes the row statistics to the
 * owner, and replaces and re-notifies the inner list.
 */
package com.pridatra.reader.ui.main.tab.adapter.ranking;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalsaria.xfunc.func.XFunc1R;
import com.pridatra.reader.R;
import com.pridatra.reader.control.view.XHorizontalRecyclerView;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.base.adapter.CommonRecyclerAdapter;
import com.pridatra.reader.ui.main.tab.adapter.TrickFeedSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.ranking.adapter.RankingItemViewHolderOwner;
import com.pridatra.reader.ui.main.tab.adapter.ranking.vm.RankingVM;
import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedVM;
import com.pridatra.reader.util.ResUtil;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRanking;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

/**
 * <p>描述：排行榜的ViewHolder</p>
 */
public class RankingViewHolder extends BaseViewHolder {


    private final XTextView                      titleTx;
    private       XHorizontalRecyclerView        itemRv;
    private       TrickFeedVM                    vm;
    private       TrickFeedSeizeAdapter          adapter;
    /**
     * This constructor reference is handed to getItemVMList to turn each TrickFeedRanking into a
     * RankingVM.
     */
    private       XFunc1R<TrickFeedRanking, RankingVM> vmCreatorFunc    = RankingVM::new;
    private final CommonMultiSeizeAdapter<RankingVM>      itemSeizeAdapter;
    private final RankingItemViewHolderOwner              holderOwner;

    public RankingViewHolder(ViewGroup parent, TrickFeedSeizeAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_ranking_rl, parent, false));
        Context context = parent.getContext();
        this.adapter = adapter;
        titleTx = itemView.findViewById(R.id.item_ranking_title);
        itemRv = itemView.findViewById(R.id.item_ranking_rl);
        itemRv.setItemSpacing(ResUtil.px2GonX(30));
        CommonRecyclerAdapter itemAdapter = new CommonRecyclerAdapter();
        itemSeizeAdapter = new CommonMultiSeizeAdapter<>();
        holderOwner = new RankingItemViewHolderOwner(context, itemSeizeAdapter);
        // Every item maps to the one type constant. The value here and the one registered on the
        // next line must stay equal, or items get a type with no owner.
        itemSeizeAdapter.setGetItemType(t -> -214340);
        itemSeizeAdapter.addSupportViewHolder(-214340, holderOwner);
        itemSeizeAdapter.attachToRecyclerView(itemRv);
        itemAdapter.setSeizeAdapters(itemSeizeAdapter);
        itemRv.setAdapter(itemAdapter);
        // The callback returns true only for the DPAD left and right key codes. Every other key
        // code yields false.
        itemRv.setOnRecyclerViewPalaomenListener(keyEvent -> {
            boolean isInterruptTV = false;
            switch (keyEvent) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    isInterruptTV = true;
                    break;
            }
            return isInterruptTV;
        });
    }


    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        TrickFeedVM itemVM = adapter.getItem(seizePosition.getSubSourcePosition());
        // This is a reference comparison. Rebinding the same VM object skips rebuilding the inner
        // list and the notify call. On the first bind vm is null, so any item passes.
        if (vm != itemVM) {
            vm = itemVM;
            titleTx.setText(itemVM.getModel().getColumnname());
            // Set before the list changes so inner holders, new and earlier ones, get the new value.
            holderOwner.setParentStatistics(itemVM.getModel().getStatistics());
            itemSeizeAdapter.setList(itemVM.getItemVMList(TrickFeedRanking.class, vmCreatorFunc));
            // The notify call makes the inner recycler rebind its holders against the list set
            // just above.
            itemSeizeAdapter.notifyDataSetChanged();
        }
    }
}
