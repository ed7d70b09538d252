/*
 * Binds one row of the outer feed list to a titled, horizontally scrolling strip of subject cards.
 * The constructor builds the inner list once per holder: a CommonRecyclerAdapter hosting a single
 * CommonMultiSeizeAdapter, whose card holders come from SubjectItemViewHolderOwner. Each bind
 * looks up the row's TrickFeedVM from the shared outer TrickFeedSeizeAdapter. It then pushes the
 * title and the wrapped TrickFeedSubject list into the inner adapter. The inner cards read their
 * data back from that same inner adapter by position.
 */
package com.pridatra.reader.ui.main.adapter.subject;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalsaria.xfunc.func.XFunc1R;
import com.pridatra.reader.R;
import com.pridatra.reader.control.view.XHorizontalRecyclerView;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.base.adapter.CommonRecyclerAdapter;
import com.pridatra.reader.ui.main.adapter.TrickFeedSeizeAdapter;
import com.pridatra.reader.ui.main.adapter.subject.adapter.SubjectItemViewHolderOwner;
import com.pridatra.reader.ui.main.adapter.subject.vm.TrickFeedSubjectVM;
import com.pridatra.reader.ui.main.vm.TrickFeedVM;
import com.pridatra.reader.util.ResUtil;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedSubject;
import com.wangjie.seizerecyclerview.BaseViewHolder;
import com.wangjie.seizerecyclerview.SeizePosition;

public class SubjectViewHolder extends BaseViewHolder {

    private final XTextView titleTx;
    private final XHorizontalRecyclerView itemRv;

    private final CommonMultiSeizeAdapter<TrickFeedSubjectVM> itemSeizeAdapter;

    /**
     * The row VM currently shown, compared by reference on each bind. It is null until the first
     * bind, so that bind always fills the strip.
     */
    private TrickFeedVM vm;

    private final TrickFeedSeizeAdapter adapter;

    /**
     * Passed to getItemVMList so that the row's subject entries can be turned into
     * TrickFeedSubjectVM instances for the inner adapter.
     */
    private XFunc1R<TrickFeedSubject, TrickFeedSubjectVM> vmCreatorFunc = t -> new TrickFeedSubjectVM(t);

    public SubjectViewHolder(ViewGroup parent, TrickFeedSeizeAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_subject_rl, parent, false));
        Context context = parent.getContext();

        this.adapter = adapter;

        titleTx = (XTextView) itemView.findViewById(R.id.item_subject_title);
        itemRv = (XHorizontalRecyclerView) itemView.findViewById(R.id.item_subject_rl);
        // RecyclerView的焦点重定向
        itemRv.setFocusRightView(itemRv);
        itemRv.setFocusLeftView(itemRv);
        // RecyclerView的item之间的间隙
        itemRv.setItemSpacing(ResUtil.px2GonX(30));

        CommonRecyclerAdapter itemAdapter = new CommonRecyclerAdapter();
        // The seize adapter holds the card VMs and is the same instance handed to every card
        // holder, which reads its item from it by sub-position.
        itemSeizeAdapter = new CommonMultiSeizeAdapter<>();
        // all items share a single view type
        itemSeizeAdapter.setGetItemType(t -> -214340);
        // The registration key must equal the value returned by setGetItemType above; otherwise no
        // holder owner would match the item type.
        itemSeizeAdapter.addSupportViewHolder(-214340, new SubjectItemViewHolderOwner(context, itemSeizeAdapter));
        itemSeizeAdapter.attachToRecyclerView(itemRv);
        itemAdapter.setSeizeAdapters(itemSeizeAdapter);

        itemRv.setAdapter(itemAdapter);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        // The sub-source position indexes this section of the outer adapter, not the absolute
        // adapter position.
        TrickFeedVM itemVM = adapter.getItem(seizePosition.getSubSourcePosition());

        // The strip is rebuilt only when a different VM object arrives. Rebinding the same object
        // leaves the inner list untouched, so later in-place changes to that VM's subjects are not
        // picked up here.
        if (vm != itemVM) {
            vm = itemVM;
            // set title
            titleTx.setText(itemVM.getModel().getColumnname());
            // set data
            itemSeizeAdapter.setList(itemVM.getItemVMList(TrickFeedSubject.class, vmCreatorFunc));
            itemSeizeAdapter.notifyDataSetChanged();
        }

    }

}
