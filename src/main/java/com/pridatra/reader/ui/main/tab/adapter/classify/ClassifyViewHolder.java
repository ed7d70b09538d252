/*
 * Builds one outer row holding a horizontal list of classify entries and keeps that list in step
 * with the TrickFeedVM bound to the row. The constructor wires a nested CommonMultiSeizeAdapter
 * into the row's XHorizontalRecyclerView through a CommonRecyclerAdapter, and picks a head or item
 * holder for each entry. onBindViewHolder reads the row's TrickFeedVM from the outer adapter and
 * refills the nested list only when that VM object changes.
 */
package com.pridatra.reader.ui.main.tab.adapter.classify;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalsaria.xfunc.func.XFunc1R;
import com.pridatra.reader.R;
import com.pridatra.reader.control.view.XHorizontalRecyclerView;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.base.adapter.CommonRecyclerAdapter;
import com.pridatra.reader.ui.main.tab.adapter.TrickFeedSeizeAdapter;
import com.pridatra.reader.ui.main.tab.adapter.classify.adapter.ClassifyHeadViewHolder;
import com.pridatra.reader.ui.main.tab.adapter.classify.adapter.ClassifyItemViewHolder;
import com.pridatra.reader.ui.main.tab.adapter.classify.vm.TrickFeedClassifyVM;
import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedVM;
import com.pridatra.reader.util.ResUtil;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedClassify;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

public class ClassifyViewHolder extends BaseViewHolder {
    private final CommonMultiSeizeAdapter<TrickFeedClassifyVM> itemSeizeAdapter;
    private XHorizontalRecyclerView itemRv;
    private TrickFeedVM vm;

    /**
     * Outer adapter that owns this row; binding reads the row's TrickFeedVM from it.
     */
    private TrickFeedSeizeAdapter adapter;
    /**
     * Wraps each TrickFeedClassify model in a TrickFeedClassifyVM when the nested list is built.
     */
    private XFunc1R<TrickFeedClassify, TrickFeedClassifyVM> vmCreatorFunc = TrickFeedClassifyVM::new;

    public ClassifyViewHolder(ViewGroup parent, TrickFeedSeizeAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_classify_rl, parent, false));
        Context context = parent.getContext();
        this.adapter = adapter;
        this.itemRv = (XHorizontalRecyclerView)this.itemView.findViewById(R.id.item_classify_rl);
        this.itemRv.setItemSpacing(ResUtil.px2GonX(30));
        CommonRecyclerAdapter itemAdapter = new CommonRecyclerAdapter();
        this.itemSeizeAdapter = new CommonMultiSeizeAdapter<>();
        // The model's inner type picks the holder; only types 1 (head) and 2 (item) are registered
        // below.
        this.itemSeizeAdapter.setGetItemType(it -> {
            return it.getModel().getInnertype();
        });
        this.itemSeizeAdapter.addSupportViewHolder(1, new ViewHolderOwner(context) {
            public BaseViewHolder createViewHolder(ViewGroup viewGroup) {
                // The head holder also receives the row's recycler view.
                return new ClassifyHeadViewHolder(viewGroup, itemSeizeAdapter, itemRv);
            }
        });
        this.itemSeizeAdapter.addSupportViewHolder(2, new ViewHolderOwner(context) {
            public BaseViewHolder createViewHolder(ViewGroup viewGroup) {
                return new ClassifyItemViewHolder(viewGroup, itemSeizeAdapter);
            }
        });
        this.itemSeizeAdapter.attachToRecyclerView(this.itemRv);
        itemAdapter.setSeizeAdapters(new CommonMultiSeizeAdapter[]{this.itemSeizeAdapter});
        this.itemRv.setAdapter(itemAdapter);
        // Consume the right key so focus stays inside the row
        this.itemRv.setOnRecyclerViewPalaomenListener(keyCode -> {
            // Every other key, left included, returns false.
            boolean toSide = false;
            switch(keyCode) {
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    toSide = true;
            }

            return toSide;
        });
    }

    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        TrickFeedVM itemVM = adapter.getItem(seizePosition.getSubSourcePosition());
        // Rebinding the same VM object skips rebuilding the list and the full refresh; any
        // different object rebuilds it, even if its content matches.
        if(this.vm != itemVM) {
            this.vm = itemVM;
            this.itemSeizeAdapter.setList(this.vm.getItemVMList(TrickFeedClassify.class, this.vmCreatorFunc));
            this.itemSeizeAdapter.notifyDataSetChanged();
        }

    }
}
