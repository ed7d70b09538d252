/*
 * Binds one feed row: a column title and a horizontal list of host cards whose data comes from the
 * row's TrickFeedVM. The constructor builds a nested adapter chain (CommonRecyclerAdapter wrapping
 * one CommonMultiSeizeAdapter with one holder owner) and attaches it to the inner list. On bind,
 * the row's statistics key is passed to the holder owner before the list is replaced, so cards
 * bound during the refresh log under the right parent.
 */
package com.pridatra.reader.ui.main.tab.adapter.host;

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
import com.pridatra.reader.ui.main.tab.adapter.host.adapter.HostItemViewHolderOwner;
import com.pridatra.reader.ui.main.tab.adapter.host.vm.HostVM;
import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedVM;
import com.pridatra.reader.util.ResUtil;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedHost;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

public class HostViewHolder extends BaseViewHolder {

    private final XTextView titleTx;
    private XHorizontalRecyclerView itemRv;
    private TrickFeedSeizeAdapter adapter;
    private final CommonMultiSeizeAdapter<HostVM> itemSeizeAdapter;
    private final HostItemViewHolderOwner holderOwner;

    private TrickFeedVM vm;
    /**
     * Turns each TrickFeedHost in the row into a HostVM when getItemVMList builds the inner list.
     */
    private XFunc1R<TrickFeedHost, HostVM> vmCreatorFunc = HostVM::new;

    public HostViewHolder(ViewGroup parent, TrickFeedSeizeAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_host_rl, parent, false));
        Context context = parent.getContext();
        this.adapter = adapter;

        titleTx = (XTextView) itemView.findViewById(R.id.item_host_title);
        itemRv = (XHorizontalRecyclerView) itemView.findViewById(R.id.item_host_rl);
        itemRv.setFocusRightView(itemRv);
        itemRv.setFocusLeftView(itemRv);
        // Item spacing is 30 design pixels, converted through ResUtil.px2GonX.
        itemRv.setItemSpacing(ResUtil.px2GonX(30));

        CommonRecyclerAdapter itemAdapter = new CommonRecyclerAdapter();
        itemSeizeAdapter = new CommonMultiSeizeAdapter<>();
        holderOwner = new HostItemViewHolderOwner(context, itemSeizeAdapter);
        // Every item reports the same type, and the same constant registers the owner below, so
        // the two values must stay equal or no holder is found.
        itemSeizeAdapter.setGetItemType(t -> -214340);
        itemSeizeAdapter.addSupportViewHolder(-214340, holderOwner);
        itemSeizeAdapter.attachToRecyclerView(itemRv);
        itemAdapter.setSeizeAdapters(itemSeizeAdapter);
        itemRv.setAdapter(itemAdapter);
        // Left and right D-pad keys return true and every other key returns false.
        itemRv.setOnRecyclerViewPalaomenListener(keyCode -> {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    return true;
            }
            return false;
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        TrickFeedVM itemVM = adapter.getItem(seizePosition.getSubSourcePosition());
        // Compared by reference: rebinding the same TrickFeedVM instance skips the reload, while a
        // new instance with equal content still resets the title, key and list.
        if (vm != itemVM) {
            vm = itemVM;
            titleTx.setText(itemVM.getModel().getColumnname());
            // Set before setList and notify, so holders created or rebound during the refresh
            // already carry the new key.
            holderOwner.setParentStatistics(itemVM.getModel().getStatistics());
            itemSeizeAdapter.setList(itemVM.getItemVMList(TrickFeedHost.class, vmCreatorFunc));
            itemSeizeAdapter.notifyDataSetChanged();
        }
    }
}
