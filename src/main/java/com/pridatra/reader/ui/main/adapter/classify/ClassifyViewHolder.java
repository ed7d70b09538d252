/*
 * Shows one classify row of the main feed as a horizontal list. The holder builds its nested
 * adapter once, in the constructor. On each bind it looks up its TrickFeedVM in the outer
 * TrickFeedSeizeAdapter and fills the nested list with TrickFeedClassifyVM items. Items with
 * innertype 1 get a ClassifyHeadViewHolder, and items with innertype 2 get a
 * ClassifyItemViewHolder.
 */
package com.pridatra.reader.ui.main.adapter.classify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalsaria.xfunc.func.XFunc1R;
import com.pridatra.reader.R;
import com.pridatra.reader.control.view.XHorizontalRecyclerView;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.base.adapter.CommonRecyclerAdapter;
import com.pridatra.reader.ui.main.adapter.TrickFeedSeizeAdapter;
import com.pridatra.reader.ui.main.adapter.classify.adapter.ClassifyHeadViewHolder;
import com.pridatra.reader.ui.main.adapter.classify.adapter.ClassifyItemViewHolder;
import com.pridatra.reader.ui.main.adapter.classify.vm.TrickFeedClassifyVM;
import com.pridatra.reader.ui.main.vm.TrickFeedVM;
import com.pridatra.reader.util.ResUtil;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedClassify;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;
import com.wangjie.seizerecyclerview.attacher.ViewHolderOwner;

/**
 * ClassifyViewHolder 分类的ViewHolder
 */

public class ClassifyViewHolder extends BaseViewHolder {
    /**
     * The outer adapter, used only to fetch this row's TrickFeedVM by position.
     */
    private TrickFeedSeizeAdapter adapter;
    // 分类
    private XHorizontalRecyclerView itemRv;
    private final CommonMultiSeizeAdapter<TrickFeedClassifyVM> itemSeizeAdapter;
    // 映射当前TrickFeedVM
    private TrickFeedVM vm;
    /**
     * Wraps each TrickFeedClassify model in a TrickFeedClassifyVM when the nested list is built.
     */
    private XFunc1R<TrickFeedClassify, TrickFeedClassifyVM> vmCreatorFunc = o -> new TrickFeedClassifyVM(o);

    public ClassifyViewHolder(ViewGroup parent, TrickFeedSeizeAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_classify_rl, parent, false));
        Context context = parent.getContext();
        this.adapter = adapter;

        itemRv = itemView.findViewById(R.id.item_classify_rl);
        // The row is set as its own right and left focus view.
        itemRv.setFocusRightView(itemRv);
        itemRv.setFocusLeftView(itemRv);
        itemRv.setItemSpacing(ResUtil.px2GonX(30));

        CommonRecyclerAdapter itemAdapter = new CommonRecyclerAdapter();
        itemSeizeAdapter = new CommonMultiSeizeAdapter<>();
        // The nested view type is the model's innertype, and only types 1 and 2 have a registered
        // holder below.
        itemSeizeAdapter.setGetItemType(trickFeedClassifyVM -> trickFeedClassifyVM.getModel().getInnertype());
        itemSeizeAdapter.addSupportViewHolder(1, new ViewHolderOwner(context) { // 头部
            @Override
            public BaseViewHolder createViewHolder(ViewGroup parent) {
                return new ClassifyHeadViewHolder(parent, itemSeizeAdapter, itemRv);
            }
        });
        itemSeizeAdapter.addSupportViewHolder(2, new ViewHolderOwner(context) { // 条目
            @Override
            public BaseViewHolder createViewHolder(ViewGroup parent) {
                return new ClassifyItemViewHolder(parent, itemSeizeAdapter);
            }
        });
        // The seize adapter is attached to the row and then wrapped in a CommonRecyclerAdapter,
        // which is the adapter the RecyclerView itself uses.
        itemSeizeAdapter.attachToRecyclerView(itemRv);
        itemAdapter.setSeizeAdapters(itemSeizeAdapter);

        itemRv.setAdapter(itemAdapter);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        TrickFeedVM itemVM = adapter.getItem(seizePosition.getSubSourcePosition());
        // Compared by reference. Rebinding the same TrickFeedVM skips rebuilding the nested list
        // and calling notifyDataSetChanged, so the row is not reset. A different VM replaces the
        // whole list.
        if (vm != itemVM) {
            vm = itemVM;
            itemSeizeAdapter.setList(itemVM.getItemVMList(TrickFeedClassify.class, vmCreatorFunc));
            itemSeizeAdapter.notifyDataSetChanged();
        }
    }
}
