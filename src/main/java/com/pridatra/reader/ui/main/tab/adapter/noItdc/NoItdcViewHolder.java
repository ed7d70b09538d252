/*
 * Renders one feed row as a title above a horizontal list of entries. The outer
 * TrickFeedSeizeAdapter supplies a TrickFeedVM for each row. On bind, the row's column name
 * becomes the title and its statistics key goes to the shared item-holder owner. Its entries are
 * wrapped as NoItdcVM objects and given to an inner CommonMultiSeizeAdapter, which feeds the
 * nested recycler view.
 */
package com.pridatra.reader.ui.main.tab.adapter.noItdc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalsaria.xfunc.func.XFunc1R;
import com.pridatra.reader.R;
import com.pridatra.reader.control.view.XHorizontalRecyclerView;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.base.adapter.CommonRecyclerAdapter;
import com.pridatra.reader.ui.main.tab.adapter.TrickFeedSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.noItdc.adapter.NoItdcItemViewHolderOwner;
import com.pridatra.reader.ui.main.tab.adapter.noItdc.vm.NoItdcVM;
import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedVM;
import com.pridatra.reader.util.ResUtil;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedNoItdc;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

public class NoItdcViewHolder extends BaseViewHolder {
    private final XHorizontalRecyclerView itemRv;
    private final CommonMultiSeizeAdapter<NoItdcVM> itemSeizeAdapter;
    private final XTextView titleTx;
    private TrickFeedVM vm;
    private TrickFeedSeizeAdapter adapter;
    private final NoItdcItemViewHolderOwner holderOwner;
    /**
     * Turns each TrickFeedNoItdc entry into a NoItdcVM; getItemVMList uses it when it builds the
     * inner list.
     */
    private XFunc1R<TrickFeedNoItdc, NoItdcVM> vmCreatorFunc = model -> new NoItdcVM(model);

    public NoItdcViewHolder(ViewGroup viewGroup,TrickFeedSeizeAdapter adapter) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_no_rl, viewGroup, false));
        Context context = viewGroup.getContext();
        this.adapter = adapter;
        titleTx = itemView.findViewById(R.id.item_no_title);
        itemRv = itemView.findViewById(R.id.item_no_rl);
        // The row names itself as both its left and its right focus target.
        itemRv.setFocusRightView(itemRv);
        itemRv.setFocusLeftView(itemRv);
        // The gap of 30 between entries goes through ResUtil.px2GonX before it is applied.
        itemRv.setItemSpacing(ResUtil.px2GonX(30));
        CommonRecyclerAdapter itemAdapter = new CommonRecyclerAdapter();
        itemSeizeAdapter = new CommonMultiSeizeAdapter<>();
        // One owner serves every item holder of this row, so a statistics key set on it reaches
        // all of them.
        holderOwner = new NoItdcItemViewHolderOwner(context, itemSeizeAdapter);
        // 所有条目使用同一种视图类型
        itemSeizeAdapter.setGetItemType(t -> -214340);
        // The owner is registered under the same code that the type function returns for every
        // entry, which ties all entries to this owner.
        itemSeizeAdapter.addSupportViewHolder(-214340, holderOwner);
        itemSeizeAdapter.attachToRecyclerView(itemRv);
        // The seize adapter sits inside a plain CommonRecyclerAdapter, and that outer adapter is
        // what the recycler view receives.
        itemAdapter.setSeizeAdapters(itemSeizeAdapter);
        itemRv.setAdapter(itemAdapter);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        TrickFeedVM itemVM = adapter.getItem(seizePosition.getSubSourcePosition());
        // Identity check: binding the same TrickFeedVM again skips resetting the title, key and
        // list, so an unchanged row does not rebuild its entries.
        if (vm != itemVM) {
            vm = itemVM;
            titleTx.setText(itemVM.getModel().getColumnname());
            // The key is set before notifyDataSetChanged, so holders created during the refresh
            // pick it up in createViewHolder. Holders that already exist are updated by the
            // owner's loop.
            holderOwner.setParentStatistics(itemVM.getModel().getStatistics());
            itemSeizeAdapter.setList(itemVM.getItemVMList(TrickFeedNoItdc.class, vmCreatorFunc));
            itemSeizeAdapter.notifyDataSetChanged();
        }
    }


}
