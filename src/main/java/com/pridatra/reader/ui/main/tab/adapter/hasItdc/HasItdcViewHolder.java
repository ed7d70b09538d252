/*
 * Shows one feed row as a title above a nested horizontal list. The constructor builds the nested
 * chain once: a CommonMultiSeizeAdapter with a single view type served by
 * HasItdcItemViewHolderOwner, attached to itemRv and wrapped in a CommonRecyclerAdapter set on the
 * list. Binding reads the row's TrickFeedVM from the outer adapter and, only when a different
 * object arrives, pushes the title, statistics and converted item list into the nested adapter.
 */
package com.pridatra.reader.ui.main.tab.adapter.hasItdc;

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
import com.pridatra.reader.ui.main.tab.adapter.hasItdc.adapter.HasItdcItemViewHolderOwner;
import com.pridatra.reader.ui.main.tab.adapter.hasItdc.vm.HasItdcVM;
import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedVM;
import com.pridatra.reader.util.ResUtil;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedHasItdc;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

public class HasItdcViewHolder extends BaseViewHolder {
    private final CommonMultiSeizeAdapter<HasItdcVM> itemSeizeAdapter;
    private final XTextView titleTx;
    private final HasItdcItemViewHolderOwner holderOwner;
    private TrickFeedSeizeAdapter adapter;
    private XHorizontalRecyclerView itemRv;
    private TrickFeedVM vm;


    public HasItdcViewHolder(ViewGroup parent, TrickFeedSeizeAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_has_rl, parent, false));
        Context context = parent.getContext();
        this.adapter = adapter;
        titleTx = (XTextView) itemView.findViewById(R.id.item_has_title);
        itemRv = (XHorizontalRecyclerView) itemView.findViewById(R.id.item_has_rl);
        // Left and right focus targets both point at the list itself.
        itemRv.setFocusRightView(itemRv);
        itemRv.setFocusLeftView(itemRv);
        itemRv.setItemSpacing(ResUtil.px2GonX(30));
        CommonRecyclerAdapter itemAdapter = new CommonRecyclerAdapter();
        itemSeizeAdapter = new CommonMultiSeizeAdapter<>();
        holderOwner = new HasItdcItemViewHolderOwner(context, itemSeizeAdapter);
        // Every item in this row uses the same view type
        itemSeizeAdapter.setGetItemType(t -> -214340);
        itemSeizeAdapter.addSupportViewHolder(-214340, holderOwner);
        itemSeizeAdapter.attachToRecyclerView(itemRv);
        itemAdapter.setSeizeAdapters(itemSeizeAdapter);
        itemRv.setAdapter(itemAdapter);

    }

    /**
     * Turns each TrickFeedHasItdc entry into a HasItdcVM when getItemVMList builds the nested
     * list.
     */
    private XFunc1R<TrickFeedHasItdc, HasItdcVM> vmCreatorFunc = (t -> new HasItdcVM(t));

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        TrickFeedVM itemVM = adapter.getItem(seizePosition.getSubSourcePosition());
        // A reference check skips rebinding when the same VM object is bound again, so the nested
        // list is not reset or refreshed; changes inside that object appear only after a different
        // VM is bound.
        if (vm != itemVM) {
            vm = itemVM;
            titleTx.setText(itemVM.getModel().getColumnname());
            // Statistics and the new list are both set before notifyDataSetChanged starts the
            // nested rebind.
            holderOwner.setParentStatistics(itemVM.getModel().getStatistics());
            itemSeizeAdapter.setList(itemVM.getItemVMList(TrickFeedHasItdc.class, vmCreatorFunc));
            itemSeizeAdapter.notifyDataSetChanged();
        }
    }
}
