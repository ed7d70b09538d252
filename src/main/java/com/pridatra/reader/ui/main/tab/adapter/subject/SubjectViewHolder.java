/*
 * Binds one subject column row in the feed: a title and a horizontal list of subject cards. The
 * constructor inflates the row and wires a nested seize adapter with a single view type into the
 * horizontal recycler view. onBindViewHolder looks up this row's TrickFeedVM in the outer
 * TrickFeedSeizeAdapter and rebuilds the inner card list from it. The last bound vm is remembered,
 * so rebinding the same item does not reload the cards.
 */
package com.pridatra.reader.ui.main.tab.adapter.subject;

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
import com.pridatra.reader.ui.main.tab.adapter.subject.adapter.SubjectItemViewHolderOwner;
import com.pridatra.reader.ui.main.tab.adapter.subject.vm.TrickFeedSubjectVM;
import com.pridatra.reader.ui.main.tab.theStory.vm.TrickFeedVM;
import com.pridatra.reader.util.ResUtil;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedSubject;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

/**
 * 专题栏目
 */

public class SubjectViewHolder extends BaseViewHolder {
    private final TrickFeedSeizeAdapter adapter;
    private final XTextView titleTx;
    private final XHorizontalRecyclerView itemRv;
    private final CommonMultiSeizeAdapter<TrickFeedSubjectVM> itemSeizeAdapter;

    private TrickFeedVM                               vm;
    /**
     * getItemVMList calls this for each TrickFeedSubject to wrap it in a TrickFeedSubjectVM for
     * the inner adapter.
     */
    private XFunc1R<TrickFeedSubject, TrickFeedSubjectVM> vmCreatorFunc = TrickFeedSubjectVM::new;

    public SubjectViewHolder(ViewGroup parent, TrickFeedSeizeAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_subject_rl, parent, false));
        final Context context = parent.getContext();
        this.adapter = adapter;
        titleTx = (XTextView) itemView.findViewById(R.id.item_subject_title);
        itemRv = (XHorizontalRecyclerView) itemView.findViewById(R.id.item_subject_rl);
        itemRv.setFocusRightView(itemRv);
        itemRv.setFocusLeftView(itemRv);
        itemRv.setItemSpacing(ResUtil.px2GonX(30));
        CommonRecyclerAdapter itemAdapter = new CommonRecyclerAdapter();
        itemSeizeAdapter = new CommonMultiSeizeAdapter<>();
        // Every card reports the same type, and it must equal the key registered on the next line
        // so that all cards are built by SubjectItemViewHolderOwner.
        itemSeizeAdapter.setGetItemType(trickFeedSubjectVM -> -214340);
        itemSeizeAdapter.addSupportViewHolder(-214340, new SubjectItemViewHolderOwner(context, itemSeizeAdapter));
        itemSeizeAdapter.attachToRecyclerView(itemRv);
        itemAdapter.setSeizeAdapters(itemSeizeAdapter);
        itemRv.setAdapter(itemAdapter);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        TrickFeedVM item = adapter.getItem(seizePosition.getSubSourcePosition());
        // This is an identity check: binding the same VM object again skips the title and list
        // refresh, while a different object with equal content still reloads everything.
        if (vm != item) {
            vm = item;
            titleTx.setText(item.getModel().getColumnname());
            itemSeizeAdapter.setList(vm.getItemVMList(TrickFeedSubject.class, vmCreatorFunc));
            itemSeizeAdapter.notifyDataSetChanged();
        }

    }
}
